// Stand-in for UMP's consent form (ConsentForm with its controller): only the state the app's
// show code touches. No form is ever loaded here.
package consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import forms.AdFormData;
import forms.AdWebView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class ConsentDialogForm {
    public final AtomicBoolean shown = new AtomicBoolean();
    public Application application;
    public final AtomicReference<Object> lifecycleCallbacks = new AtomicReference<>();
    public final Host host = new Host();
    public AdWebView formView;
    public final AtomicReference<Object> dismissListener = new AtomicReference<>();
    public Dialog dialog;
    /** A forms.AdComponents. */
    public Object components;
    public AdWebView webView;
    /** The forms.AdFormCallbacks of the load. */
    public final AtomicReference<Object> callbacks = new AtomicReference<>();
    public AdFormData formData;

    /** The activity the form is shown over. */
    public static class Host {
        public Activity activity;
    }
}
