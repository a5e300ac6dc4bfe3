/*
 * Receives the outcome of an interstitial ad load and publishes it through the static
 * MyApplication.appOpenAd field, which a failed load resets to null. On success it also records
 * the load time in preferences under "LoadTime" and then attaches a new AdLifecycleCallback to the
 * loaded ad, skipping that step when the ad's remote handle is null.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.ak;

import in.lorlara.airhorns.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public final void onAdLoaded(Object ad) {
        MyApplication.appOpenAd = (InterstitialAd) ad;
        try {
            // The time is stored as day/month/year with a 24-hour clock in the default locale, so
            // any reader of "LoadTime" has to parse it with this same pattern.
            SimpleDateFormat sdf = new SimpleDateFormat ( "dd/MM/yyyy HH:mm:ss" );
            Calendar c = Calendar.getInstance();
            String notificationTime = sdf.format (c.getTime());
            SharedPreferences.Editor localeDitor = AppUtils.getPrefs().edit();
            localeDitor.putString("LoadTime", notificationTime);
            // commit writes synchronously, so the load time is persisted before the callback is
            // attached below.
            localeDitor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            String s = e.getMessage();
        }
        InterstitialAd loadedAd = MyApplication.appOpenAd;
        AdLifecycleCallback callback = new AdLifecycleCallback(3, this);
        ak getad = (ak) loadedAd;

        // Attach the event callback to the loaded ad through its remote interface
        try {
            f4.i0_2 remote = getad.c;
            if (remote != null) {
                remote.B1(new f4.r_2(callback));
            }
        } catch (RemoteException e) {
            h4.g0_2.l("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        MyApplication.appOpenAd = null;
    }

}
