package app.ui2;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.internal.ads.db;

import in.lorlara.airhorns.util.AppOpenManager;

import java.util.Date;

import loading.LoadCallback;

public final class AppOpenLoadCallback extends LoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onLoaded(Object appOpenAdObj) {
        // The loaded object must be a db; any other type throws ClassCastException here.
        db ad = (db) appOpenAdObj;
        this.manager.appOpenAd = ad;
        // The load time in epoch milliseconds is stored with the ad so its age can be checked
        // later.
        manager.loadTime = (new Date()).getTime();
    }

    /**
     * Failures are ignored, so any earlier ad and load time stay in place.
     */
    @Override
    public final void onLoadFailed(LoadAdError failure) {
    }
}
