// Stand-in for AdMob RewardedAd: a load always fails, reported on the main thread.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.fq;
import com.google.android.gms.internal.ads.rp;

public class RewardedAd {
    /** The full-screen callbacks of this ad. */
    public final fq c = new fq();
    /** The remote ad. */
    public rp a;

    /** No ad can be served here, so the callback gets a "no fill" error. */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // Ignores the ad unit and request; AdMob sends them and may load an ad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }

    /** The listener would get the earned reward. */
    public void show(Activity activity, RewardListener listener) {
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
