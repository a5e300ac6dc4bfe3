/*
 * A base activity that counts each time it is created and, for users who are not members and have
 * a network connection, adds an adaptive banner ad to the layout's banner container. showAdThenRun
 * is the shared gate used before an action: it updates a back-press counter kept in preferences,
 * then either shows the app-open ad held in MyApplication or runs the caller's AdCloseCallback
 * right away. Subclasses set collapsibleBanner before calling super.onCreate to ask for a
 * collapsible banner. Most steps catch their own exceptions, so an ad failure never stops the
 * activity.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import in.lorlara.airhorns.MyApplication;
import in.lorlara.airhorns.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AppUtils;
import ui.AdEventListener;

public abstract class BannerAdActivity extends AppCompatActivity {

    public RelativeLayout adContainer;
    public AdView adView;
    public boolean collapsibleBanner = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every onCreate adds one to "ReviewCounter", so rotating the screen or recreating the
        // activity raises the count as well.
        try {
            SharedPreferences.Editor editor = AppUtils.getPrefs().edit();
            int count = 0;
            try {
                count = AppUtils.getPrefs().getInt("ReviewCounter", 0);
            } catch (NullPointerException ex) {
                ex.printStackTrace();
                ex.getMessage();
            }
            editor.putInt("ReviewCounter", (int) (count + 1));
            editor.commit();
        } catch (NullPointerException e) {
            e.printStackTrace();
            e.getMessage();
        }

        MyApplication app = (MyApplication) getApplicationContext();
        try {
            if (!AppUtils.isMember(this)) {
                if (AppUtils.isNetworkConnected(this)) {
                    // The banner is only built when the subclass layout contains the adViewBanner
                    // container; a layout without it gets no ad and no error.
                    if (findViewById(R.id.adViewBanner) != null) {
                        adContainer = (RelativeLayout) findViewById(R.id.adViewBanner);
                        adContainer.setVisibility(View.VISIBLE);
                        adView = new AdView(this);
                        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                        AdView adView1 = adView;
                        AdSize adSize;
                        try {
                            Display display = getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics = new DisplayMetrics();
                            display.getMetrics(outMetrics);

                            float widthPixels = outMetrics.widthPixels;
                            float density = outMetrics.density;

                            // Converts the screen width from pixels to dp for the adaptive size.
                            // For example, 1080 px at density 2.75 gives 392 dp.
                            int adWidth = (int) (widthPixels / density);
                            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If reading the display fails, the fixed standard banner size is used
                            // instead.
                            adSize = AdSize.BANNER;
                        }
                        adView1.setAdSize(adSize);

                        AdEventListener abs = new AdEventListener(1);
                        adView.setAdListener(abs);
                        // The collapsible flag is read here, after super.onCreate returns, so a
                        // subclass must set it before that call for it to take effect.
                        if (collapsibleBanner) {
                            Bundle bd = new Bundle();
                            // The "collapsible" extra set to "bottom" asks the ad service to
                            // anchor the collapsible banner at the bottom of the screen.
                            bd.putString("collapsible", "bottom");
                            AdRequest.Builder builder = new AdRequest.Builder();
                            builder.addExtras(bd);
                            adView.loadAd(new AdRequest(builder));
                        } else {
                            adView.loadAd(buildAdRequest());
                        }
                        if (adContainer != null) {
                            adContainer.addView(adView);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a plain ad request with no extras. It is static so other code can build the same
     * request without an instance.
     */
    public static AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        return new AdRequest(builder);
    }

    // central function to decide between showing the ad and running the callback directly
    public final void showAdThenRun(AdCloseCallback callback, boolean reward, boolean secondaryPlaceHolder) {
        try {

            // The counter is read, passed to incrementBackPressCounter, and then read again, so
            // the check below uses the value after that update.
            int backPressCounter = AppUtils.getPrefs().getInt("BackpressedCounter", 0);
            AppUtils.incrementBackPressCounter(backPressCounter);
            backPressCounter = AppUtils.getPrefs().getInt("BackpressedCounter", 0);

            boolean temp = false;
            // An ad becomes due on a reward request or once the counter reaches 4. For example,
            // with reward false and a counter of 3 after the update, the callback runs directly.
            if (reward || backPressCounter >= 4) {
                temp = true;
            }
            String g = String.valueOf(temp);

            if (temp && !AppUtils.isMember(this)) {

                boolean validAdAvailable = (MyApplication.appOpenAd != null);

                if (validAdAvailable) {
                    double diff = AppUtils.getMinutesSinceLoad();

                    Long diffL = (long) diff;
                    // The ad is only shown if the minutes since it loaded, truncated to a whole
                    // number, are below 60. A value of 59.9 counts as 59 and passes.
                    if (diffL < 60) {

                        AppUtils.incrementBackPressCounter(-1);
                        AppUtils.adjustVolume("down", this);

                        try {
                            String strDateFormat = "dd/MM/yyyy HH:mm:ss";
                            SimpleDateFormat dateFormat = new SimpleDateFormat(strDateFormat);
                            String formattedDate = dateFormat.format(Calendar.getInstance().getTime());

                            SharedPreferences.Editor editor = AppUtils.getPrefs().edit();
                            // Records when the ad was shown as a "dd/MM/yyyy HH:mm:ss" string
                            // under "ShowTime"; if formatting or saving fails, the ad is still
                            // shown.
                            editor.putString("ShowTime", formattedDate);
                            editor.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.getMessage();
                        }

                        // On this path the callback is not run here. It is stored in
                        // MyApplication.interstitialAd, and the placeholder flag is stored in
                        // adsEnabled, before show is called.
                        MyApplication.interstitialAd = callback;
                        MyApplication.adsEnabled = secondaryPlaceHolder;

                        MyApplication.appOpenAd.show(BannerAdActivity.this);

                    } else {
                        // A stale ad is not shown: the callback runs right away, then the cached
                        // ad and callback are cleared and a new load starts.
                        callback.onClosed();
                        MyApplication.appOpenAd = null;
                        MyApplication.interstitialAd = null;
                        MyApplication.loadAd();
                    }
                } else {
                    callback.onClosed();
                    MyApplication.loadAdIfEnabled();
                }
            } else {
                callback.onClosed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
