// Stand-in for the Firebase app: one instance; its component container gives the remote-config component.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class FirebaseApp {
    static final FirebaseApp instance = new FirebaseApp();
    public final ComponentContainer componentContainer = new ComponentContainer();

    /** Nothing to do. */
    public static FirebaseApp initializeApp(Context context) {
        return instance;
    }

    public static FirebaseApp getInstance() {
        // Returns the instance even before initializeApp, where Firebase throws
        // IllegalStateException.
        return instance;
    }

    public void checkNotDeleted() {
    }

    public static class ComponentContainer {
        final RemoteConfigComponent remoteConfig = new RemoteConfigComponent();

        /** The component of the given type; remote config is the only one. */
        public Object get(Class<?> type) {
            return remoteConfig;
        }
    }
}
