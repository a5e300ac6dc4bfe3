// Stand-in for the remote-config task that applies settings (kind 0); nothing is stored.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public class SetConfigSettingsTask implements Callable {
    public SetConfigSettingsTask(FirebaseRemoteConfig remoteConfig, int kind, FirebaseRemoteConfigSettings settings) {
    }

    @Override
    public Object call() {
        return null;
    }
}
