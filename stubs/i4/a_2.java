// Stand-in for AdMob InterstitialAd: a load never calls back, so no interstitial is ever held.
package i4;

import android.app.Activity;
import android.content.Context;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, com.google.android.gms.ads.AdRequest request, b_2 callback) {
    }

    /** Show. */
    public void b(Activity activity) {
    }
}
