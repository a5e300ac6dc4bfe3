/*
 * Reacts to the consent form's loading on behalf of SplashScreen. A loaded form is stored on the
 * screen. If adLoader's status equals 2, the form is shown in a full-screen, translucent,
 * non-cancellable Dialog whose dismiss listener is a SplashNavigator. Any other status, and any
 * form error, goes to delayNavigation. Show failures build a FormLoadError and then call
 * navigateOnStart, so the screen still moves on.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.google.android.ump.FormError;

import consent.ConsentDialogForm;
import forms.FormLoadError;
import consent.FormLifecycleCallbacks;
import forms.AdHandlers;

import consentapi.FormErrorListener;
import consentapi.FormLoadListener;

import in.lorlara.airhorns.SplashScreen;

public final class SplashConsentListener implements FormErrorListener, FormLoadListener {
    public final SplashScreen screen;

    public SplashConsentListener(SplashScreen splashScreen) {
        screen = splashScreen;
    }

    @Override
    public final void onFormLoaded(ConsentDialogForm form) {
        SplashScreen splashScreen = screen;
        splashScreen.adView = form;
        String.valueOf(splashScreen.adLoader.getStatus());
        if (splashScreen.adLoader.getStatus() == 2) {
            ConsentDialogForm consentForm = splashScreen.adView;
            SplashNavigator navigator = new SplashNavigator(this);
            Handler mainHandler = AdHandlers.mainHandler;
            // Showing must happen on the main looper; otherwise this throws before the form is
            // marked shown.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            FormLoadError error;
            // compareAndSet makes showing one-shot. A second attempt on the same form finds shown
            // already true and takes the error path.
            if (!consentForm.shown.compareAndSet(false, true)) {
                error = new FormLoadError("ConsentForm#show can only be invoked once.", 3);
            } else {
                FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(consentForm, splashScreen);
                // The callbacks are registered with the application and also kept on the form, so
                // the form holds the registered instance.
                consentForm.application.registerActivityLifecycleCallbacks(callbacks);
                consentForm.lifecycleCallbacks.set(callbacks);
                consentForm.host.activity = splashScreen;
                Dialog dialog = new Dialog(splashScreen, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(consentForm.formView);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // -1 is MATCH_PARENT in both dimensions and color 0 is transparent, so the
                    // form view covers the screen over the translucent theme.
                    window.setLayout(-1, -1);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    // The navigator is installed as dismiss listener before show, so it is in
                    // place when the dialog appears.
                    consentForm.dismissListener.set(navigator);
                    dialog.show();
                    consentForm.dialog = dialog;
                    consentForm.formView.postEvent("UMP_messagePresented", "");
                    return;
                }
                error = new FormLoadError("Activity with null windows is passed in.", 3);
            }
            // Both failure cases end here. The error is built and navigation continues, so a
            // failed show does not leave the splash waiting.
            error.build();
            navigator.navigateOnStart();
        } else {
            splashScreen.delayNavigation();
        }
    }

    @Override
    public final void onFormError(FormError error) {
        screen.delayNavigation();
    }
}
