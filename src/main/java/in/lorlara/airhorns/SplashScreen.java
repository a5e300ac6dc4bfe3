/*
 * Creates and starts an l2.j_2 object for non-members, logs an analytics event and submits an
 * AdInitTask to the ad request dispatcher's executor. b, q and c test the product ids against
 * adConsent.w() and adConsent.v(). They record matches as the IsMember flag through markMember
 * and, in q and c, as the buymebear and buymebearpint flags. loadWebAd must run on the main
 * thread. It either builds a ConsentDialogForm web view from the pending form and arms a
 * ten-second timer, or, when no form is pending, schedules a DeferredAction through
 * delayNavigation.
 */
package in.lorlara.airhorns;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.b_2;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.activity.j_2;
import androidx.appcompat.widget.g4_2;

import app.ui.AppUtils;
import app.ui.DeferredAction;
import app.ui.SplashConsentListener;

import com.google.firebase.analytics.FirebaseAnalytics;

import web.AdWebClient;

import androidx.appcompat.app.AppCompatActivity;

import forms.AdAccessor;
import forms.AdComponents;
import forms.AdConfig;
import forms.AdEventCallback;
import forms.AdFormCallbacks;
import consent.ConsentDialogForm;
import forms.AdFormData;
import forms.AdFormManager;
import forms.AdHandlers;
import forms.AdProvider;
import forms.AdRequester;
import forms.AdWebView;
import forms.FormLoadError;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;

import tasks.AdInitTask;

import factory.FormFactory;

import request.AdRequestBuilder;

import workers.RequestDispatcher;

public class SplashScreen extends AppCompatActivity implements l2.g_2 {
    public FirebaseAnalytics analytics;
    /**
     * Built when the activity is constructed, so it posts to that thread's looper; delayNavigation
     * schedules on it.
     */
    public final Handler handler = new Handler();

    /**
     * Assigned only in onCreate for non-members. b, q and c all dereference it inside their try,
     * so while it is null each of them writes nothing.
     */
    public l2.j_2 adConsent;
    /**
     * These product ids are matched case-insensitively against w() in the billing
     * callbacks.
     */
    public final String removeAdsProductId = "remove_ads";
    /**
     * Each beer id alone is enough for markMember in q and c.
     */
    public final String beerProductId = "beer";
    public final String beerPintProductId = "beer_pint";
    /**
     * Taken from AdEventCallback in onCreate; the executor of its dispatcher runs the AdInitTask.
     */
    public AdRequester adLoader;
    public consent.ConsentDialogForm adView;

    @Override
    public final void b() {
        // Membership needs "remove_ads" both listed by w() and confirmed by
        // v(). A null entry in the list throws here and skips markMember;
        // c() skips nulls instead.
        try {

            Collection<String> _list = adConsent.w();
            Iterator it = _list.iterator();
            boolean isPurcased = false;
            while (it.hasNext()) {
                // The (String) cast also throws on any non-String entry, which, like a null, ends
                // b() in its catch before markMember.
                if (((String) it.next()).equalsIgnoreCase(removeAdsProductId)) {
                    isPurcased = true;
                }
            }
            boolean sc = false;
            sc = adConsent.v(removeAdsProductId);
            if (isPurcased && sc) {
                markMember();
            }


        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    @Override
    public final void w(String errorMessage, l2.l_2 consentInfo) {
    }

    @Override
    public final void q() {
        // This repeats the "remove_ads" check of b() and adds the two beer products.
        // Each beer flag is rewritten on every call, but membership is only set, never cleared, so
        // a missing purchase leaves an earlier IsMember in place.
        try {
            Collection<String> _list = adConsent.w();
            Iterator it = _list.iterator();
            boolean isPurcased = false;
            while (it.hasNext()) {
                if (((String) it.next()).equalsIgnoreCase(removeAdsProductId)) {
                    isPurcased = true;
                }
            }
            boolean sc = false;
            sc = adConsent.v(removeAdsProductId);
            if (isPurcased && sc) {
                markMember();
            }

            // Unlike remove_ads, beer needs only the v result, with no matching entry in the w()
            // list.
            boolean sc2 = adConsent.v(beerProductId);
            if (sc2) {
                AppUtils.setDefaultPrefBoolean("buymebear", true);
                markMember();
            } else {
                AppUtils.setDefaultPrefBoolean("buymebear", false);
            }

            boolean sc3 = adConsent.v(beerPintProductId);
            if (sc3) {
                AppUtils.setDefaultPrefBoolean("buymebearpint", true);
                markMember();
            } else {
                AppUtils.setDefaultPrefBoolean("buymebearpint", false);
            }


        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    @Override
    public final void c() {
        // The checks match q(), except that null purchase ids are skipped instead
        // of aborting the whole callback.
        try {
            Collection<String> _list = adConsent.w();
            Iterator it = _list.iterator();
            boolean isPurcased = false;
            while (it.hasNext()) {
                // Reading the element into a local lets the null check and the comparison use the
                // same entry; calling next() twice would skip every other one.
                String _next = (String) it.next();
                if (_next != null && _next.equalsIgnoreCase(removeAdsProductId)) {
                    isPurcased = true;
                }
            }
            boolean sc = false;
            sc = adConsent.v(removeAdsProductId);
            if (isPurcased && sc) {
                markMember();
            }


            boolean sc2 = adConsent.v(beerProductId);
            if (sc2) {
                AppUtils.setDefaultPrefBoolean("buymebear", true);
                markMember();
            } else {
                AppUtils.setDefaultPrefBoolean("buymebear", false);
            }

            boolean sc3 = adConsent.v(beerPintProductId);
            if (sc3) {
                AppUtils.setDefaultPrefBoolean("buymebearpint", true);
                markMember();
            } else {
                AppUtils.setDefaultPrefBoolean("buymebearpint", false);
            }

        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    public final void markMember() {
        try {
            // The flag lives in the private "AdsConfig" file; commit writes it synchronously, so
            // the value is stored before markMember returns.
            SharedPreferences settings = getApplicationContext().getSharedPreferences("AdsConfig", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("IsMember", true);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#940919"));
        }

        setContentView(R.layout.activity_splash_screen);


        try {
            // Members skip the billing processor entirely, so adConsent stays null for them.
            if (!AppUtils.isMember(this)) {
                adConsent = new l2.j_2(this, this);
                adConsent.s();
            }
        } catch (Exception e) {
            // The inner return is reached only if printing the first exception itself throws;
            // otherwise onCreate carries on to analytics and ad setup.
            try {
                e.printStackTrace();
                e.getMessage();
            } catch (Exception e1) {
                e1.printStackTrace();
                return;
            }


        }
        try {
            // Initialize Firebase Analytics
            analytics = FirebaseAnalytics.getInstance(this);
            Bundle bundle = new Bundle();
            // Item id and name are both the app name plus " AppOpen", logged as ADD_TO_CART with
            // content type "image".
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getResources().getString(R.string.app_name) + " AppOpen");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, getResources().getString(R.string.app_name) + " AppOpen");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
            analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);

            // enabled is cleared on a first builder, which is passed to the AdRequestBuilder copy
            // constructor; AdInitTask receives that copy.
            AdRequestBuilder build = new AdRequestBuilder();
            build.enabled = false;
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder(build);
            adLoader = (AdRequester) AdEventCallback.get(this).requester.get();
            // Two separate SplashConsentListener instances, both bound to this activity, serve as
            // the done and fail listeners.
            SplashConsentListener onLoadDone = new SplashConsentListener(this);
            SplashConsentListener onLoadFail = new SplashConsentListener(this);

            // Run the request on the dispatcher's executor.
            RequestDispatcher dispatcher = adLoader.dispatcher;
            ((Executor) dispatcher.executor).execute(new AdInitTask(dispatcher, this, adRequestBuilder, onLoadDone, onLoadFail, 3));

        } catch (Exception e) {
            // A failure here leaves analytics or adLoader possibly unset and submits no task;
            // onCreate itself schedules no delayNavigation.
            e.printStackTrace();
        }
    }

    public final void delayNavigation() {
        // DeferredAction(6, this) runs once, 4000 ms after the call; each call adds another run,
        // and none is cancelled here.
        handler.postDelayed(new DeferredAction(6, this), 4000);
    }

    public final void loadWebAd() {
        SplashConsentListener onLoadDone = new SplashConsentListener(this);
        SplashConsentListener onLoadFail = new SplashConsentListener(this);
        AdFormManager formManager = (AdFormManager) AdEventCallback.get(this).formManager.get();
        Handler mainHandler = AdHandlers.mainHandler;
        // The formManager lookup above happens before this check, so it also runs on a wrong
        // thread before the IllegalStateException is thrown.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        AdFormData formData = (AdFormData) formManager.pendingForm.get();
        if (formData == null) {
            // The FormLoadError's build() result is not kept; the only lasting effect of this
            // branch is the run that delayNavigation schedules four seconds later.
            new FormLoadError("No available form can be built.", 3).build();
            delayNavigation();
        } else {
            FormFactory factory = (FormFactory) formManager.factoryProvider.get();
            // The pending form is set on the factory before the controller is obtained from
            // factory.components and that form.
            factory.form = formData;
            ConsentDialogForm controller = (ConsentDialogForm) ((AdProvider) new g4_2((AdEventCallback) factory.components, formData).u).get();
            AdComponents components = (AdComponents) controller.components;
            AdConfig config = (AdConfig) components.configProvider.get();
            Handler formHandler = AdHandlers.mainHandler;
            // Throws NullPointerException before any web view is built if the main handler is
            // absent.
            Objects.requireNonNull(formHandler);
            b_2 source = ((AdAccessor) components.accessor).get();
            AdWebView webView = new AdWebView(config, formHandler, source);
            controller.webView = webView;
            // A colour of 0 is fully transparent. JavaScript is enabled for the form HTML, and
            // AdWebClient wraps this same web view.
            webView.setBackgroundColor(0);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new AdWebClient(webView));
            // The done and fail listeners are stored before any HTML is loaded, so they are in
            // place when loading starts.
            controller.callbacks.set(new AdFormCallbacks(onLoadDone, onLoadFail));
            WebView formView = controller.webView;
            AdFormData shownForm = controller.formData;
            // The form HTML is loaded against its baseUrl as text/html in UTF-8, with no history
            // URL.
            formView.loadDataWithBaseURL(shownForm.baseUrl, shownForm.html, "text/html", "UTF-8", null);
            // Give up on the form if it has not loaded within ten seconds.
            formHandler.postDelayed(new j_2(23, controller), 10000L);
        }
    }
}
