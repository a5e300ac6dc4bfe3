/*
 * One listener class covering two callbacks: native ad loads and install referrer setup. owner and
 * arg are cast differently in each callback, so an instance has to be registered only for the
 * interface its kind names.
 */
package nativead;

import android.view.View;

import app.ui.ServerTask;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.fn;

import in.lorlara.airhorns.MainActivity;

/**
 * Kinds 8 (ExitPage) and 9 (ItemActivity) show a loaded native ad in the screen's template view
 * (arg). Kind 10 is the install-referrer listener of ServerTask type 1 (owner), with the referrer
 * client as arg: once connected it reads the referrer, registers this install with the inviter's
 * device id (utm_content) and the install source (utm_source), and closes the client.
 */
public class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener, InstallReferrerStateListener {
    public final Object owner;
    public final Object arg;
    public final int kind;

    public NativeAdBinder(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded(fn nativeAd) {
        // The template is made visible only once an ad has loaded, and a default style is applied
        // before the ad is bound.
        TemplateView template = (TemplateView) arg;
        template.setVisibility(View.VISIBLE);
        template.setStyles(new NativeTemplateStyle());
        template.setNativeAd(nativeAd);
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerClient client = (InstallReferrerClient) arg;
        // 0 is the success response; any other code skips reading and only closes the client.
        if (responseCode == 0) {
            try {
                MainActivity activity = ((ServerTask) owner).activity;
                // The referrer is a query-style string split on & into key=value parts, e.g.
                // utm_source=a&utm_content=b gives two entries for getParamValue to search.
                String[] params = client.getInstallReferrer().getInstallReferrer().split("&");
                String referralCode = MainActivity.getParamValue(activity, "utm_content", params);
                String remarks = MainActivity.getParamValue(activity, "utm_source", params);
                activity.registerReferral(activity, referralCode, remarks);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs for every response code and after any caught failure, so the connection is always
        // released once setup has finished.
        client.endConnection();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
