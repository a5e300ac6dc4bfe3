// Stand-in for Firebase Remote Config: nothing is fetched and every boolean is false.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    /** Runs config tasks on the calling thread. */
    public final Executor executor = Runnable::run;

    public void fetch() {
    }

    public void activate() {
    }

    public boolean getBoolean(String key) {
        return false;
    }
}
