// Stand-in for AdMob InterstitialAd: a load never calls back, so no interstitial is ever held.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
    }

    /**
     * Does nothing; AdMob's implementation shows the ad.
     */
    public void show(Activity activity) {
    }
}
