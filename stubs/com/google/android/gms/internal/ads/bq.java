// Stand-in for AdMob RewardedAd: a load always fails, reported on the main thread.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class bq {
    /** The full-screen callbacks of this ad. */
    public final fq c = new fq();

    /** No ad can be served here, so the callback gets a "no fill" error. */
    public static void a(Context context, String adUnitId, com.google.android.gms.ads.AdRequest request, a4.a_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.t(new com.google.android.gms.ads.LoadAdError(3, "No fill.")));
    }

    /** Show; the listener would get the earned reward. */
    public void b(Activity activity, RewardListener listener) {
    }

    /** AdMob RewardItem. */
    public interface RewardItem {
        /** The amount. */
        int a();
    }

    /** AdMob OnUserEarnedRewardListener. */
    public interface RewardListener {
        void onUserEarnedReward(RewardItem item);
    }
}
