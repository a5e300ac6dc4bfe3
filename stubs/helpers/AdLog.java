// Stand-in for AdMob's internal client logger: writes the message to the Android log.
package helpers;

import android.util.Log;

public final class AdLog {
    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
