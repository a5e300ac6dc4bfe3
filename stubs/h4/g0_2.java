// Stand-in for AdMob's internal client logger: writes to the Android log.
package h4;

import android.util.Log;

public final class g0_2 {
    private static final String TAG = "Ads";

    public static void h(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void k(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void l(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
