// Stand-in for the Firebase app: one instance; its component container gives the remote-config component.
package y6;

import android.content.Context;

public class g_2 {
    static final g_2 instance = new g_2();

    /** Component container. */
    public final Components d = new Components();

    /** Initialises the app: nothing to do. */
    public static g_2 e(Context context) {
        return instance;
    }

    public static g_2 b() {
        return instance;
    }

    /** Checks the app is not deleted. */
    public void a() {
    }

    public static class Components {
        final u7.k_2 remoteConfig = new u7.k_2();

        /** The component of the given type; remote config is the only one. */
        public Object a(Class<?> type) {
            return remoteConfig;
        }
    }
}
