// Stand-in for the Firebase remote-config component.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
    final FirebaseRemoteConfig config = new FirebaseRemoteConfig();

    public FirebaseRemoteConfig getDefault() {
        return config;
    }
}
