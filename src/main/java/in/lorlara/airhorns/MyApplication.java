/*
 * Application class that sets up shared services at process start and loads interstitial ads.
 * onCreate stores the context in AppUtils and this object in the static instance, then initialises
 * Firebase. For non-members it also loads an interstitial and creates an AppOpenManager, and it
 * ends by running the AdIdTask. The static loaders read instance, so they only work once onCreate
 * has set it.
 */
package in.lorlara.airhorns;

import android.content.Context;

import app.ui.AdConfigUpdater;
import app.ui.AdIdTask;
import app.ui.AppUtils;
import app.ui.InterstitialLoadCallback;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;

import app.ui2.AdCloseCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import in.lorlara.airhorns.util.AppOpenManager;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.FirebaseApp;

public class MyApplication extends MultiDexApplication {
    /**
     * Checked by loadAdIfEnabled; when false, that method loads nothing.
     */
    public static boolean adsEnabled = true;
    public static AdCloseCallback interstitialAd;
    public static InterstitialAd appOpenAd;

    public static MyApplication instance;
    /**
     * Loads only when online, with the result going to InterstitialLoadCallback; any exception,
     * including a null instance, is printed and swallowed.
     */
    public static void loadAd() {
        try {
            if (AppUtils.isNetworkConnected(instance.getApplicationContext())) {
                InterstitialAd.load(instance.getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialLoadCallback());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The membership check runs outside any try, so a call before instance is set throws.
     */
    public static void loadAdIfEnabled() {
        if (!AppUtils.isMember(instance.getApplicationContext())) {
            if (adsEnabled) {
                loadAd();
            }
        }
    }

    /**
     * Built during construction, before onCreate, and executed at the end of onCreate.
     */
    public final AdIdTask startupTask = new AdIdTask(this);

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        AppUtils.setContext(this);

        // Must be set before loadAd below, which reads instance.
        instance = this;

        MobileAds.a(this, new AdConfigUpdater());

        FirebaseApp.initializeApp(this);

        if (!AppUtils.isMember(this)) {
            loadAd();
            new AppOpenManager(this);
        }

        startupTask.execute();
    }
}
