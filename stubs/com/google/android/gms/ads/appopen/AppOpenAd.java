// Stand-in for AdMob AppOpenAd: a load never calls back, so no app-open ad is ever held.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.fq;
import com.google.android.gms.internal.ads.rp;

public class AppOpenAd {
    /** The remote ad. */
    public rp a;
    /** The full-screen callbacks of this ad. */
    public final fq b = new fq();

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(Object ad) {
        }

        public void onAdFailedToLoad(LoadAdError failure) {
        }
    }
}
