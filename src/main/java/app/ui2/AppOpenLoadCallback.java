/*
 * Receives the result of an app-open ad load and stores it on the given AppOpenManager. A
 * successful load saves the ad together with the time it arrived. A failed load changes nothing,
 * so the manager keeps whatever ad and time it already had.
 */
package app.ui2;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.appopen.AppOpenAd;

import in.lorlara.airhorns.util.AppOpenManager;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(Object appOpenAdObj) {
        // The loaded object must be an AppOpenAd; any other type throws ClassCastException here.
        AppOpenAd ad = (AppOpenAd) appOpenAdObj;
        this.manager.appOpenAd = ad;
        // The time is stored as milliseconds since the epoch, taken at the moment the ad arrives
        // rather than when the load was requested.
        manager.loadTime = (new Date()).getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError failure) {
    }
}
