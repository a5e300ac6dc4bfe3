/*
 * Keeps a single cached app-open ad and shows it when the app returns to the foreground or when a
 * SplashScreen activity is destroyed. The constructor registers the manager for per-activity
 * callbacks, which track the activity the ad is shown over, and with the process lifecycle, whose
 * start event drives showAdIfAvailable. When no fresh ad is cached, a show request falls back to
 * loading one; members never trigger a load.
 */
package in.lorlara.airhorns.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.dynamic.ObjectWrapper;

import app.ui.AdLifecycleCallback;
import app.ui.AppUtils;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ui2.AppOpenLoadCallback;

import h4.g0_2;

import in.lorlara.airhorns.MyApplication;
import in.lorlara.airhorns.SplashScreen;

import java.util.Date;

import com.google.android.gms.ads.AdRequest;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public AppOpenLoadCallback fullScreenCallback;
    public static boolean isShowingAd = false;
    /**
     * While this stays 0 the elapsed time in isAdAvailable is the whole epoch time, far past the
     * freshness window, so no ad counts as available.
     */
    public long loadTime = 0;
    public final MyApplication application;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.instance.registry.addObserver(this);
    }

    public final void loadAd() {
        try {
            // do not show ad if user is a member
            MyApplication context = application;
            // A still-fresh ad is kept, so repeated foreground events do not request another.
            if (isAdAvailable()) {
                return;
            }
            if (AppUtils.isMember(context)) {
                return;
            }

            fullScreenCallback = new AppOpenLoadCallback(this);
            AdRequest.Builder request = new AdRequest.Builder();
            AppOpenAd.load(application, "ca-app-pub-0000000000000000/0000000000",
                    new AdRequest(request), fullScreenCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isAdAvailable() {
        // A cached ad stays fresh for 1000*60*60*4 = 14,400,000 ms, four hours: one loaded 3 hours
        // ago is shown, one loaded 5 hours ago is treated as absent and a new load starts.
        boolean dateDifference = (new Date().getTime() - loadTime) < (1000 * 60 * 60 * 4);
        return appOpenAd != null && dateDifference;
    }

    public final void showAdIfAvailable() {
        // if an ad is already showing, don't show another ad
        if (!isShowingAd && isAdAvailable()) {
            // isShowingAd is static, so this check is shared by every instance.
            AdLifecycleCallback fullScreenCallback = new AdLifecycleCallback(4, this);

            appOpenAd.b.q = fullScreenCallback;
            // May be null once the current activity has been destroyed.
            final Activity activity = currentActivity;
            try {
                appOpenAd.a.G0(new ObjectWrapper(activity), appOpenAd.b);
            } catch (RemoteException e) {
                // A failed remote call is only logged and the cached ad is kept, so a later start
                // event can try it again.
                g0_2.l("#007 Could not call remote method.", e);
            }
        } else {
            // With nothing fresh to show, this only prepares an ad for a later show attempt.
            loadAd();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // update the current Activity
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Set on both start and resume so the ad targets whichever activity became visible last.
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared only when the current activity itself is destroyed, so the activity started
        // after the splash screen keeps it.
        if (currentActivity == activity) {
            currentActivity = null;
        }
        // when the splash screen closes
        if (!AppUtils.isMember(application)) {
            // Membership is checked here because showAdIfAvailable does not check it itself; only
            // loadAd does.
            if (activity instanceof SplashScreen) {
                showAdIfAvailable();
            }
        }
    }
}
