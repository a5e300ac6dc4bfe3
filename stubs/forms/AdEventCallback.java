// Stand-in for UMP's component graph: the consent information and the form loader of the app.
package forms;

import android.content.Context;

public class AdEventCallback {
    static AdEventCallback instance;

    public final Context application;
    /** Gives the AdRequester. */
    public final AdProvider requester;
    /** Gives the AdFormManager. */
    public final AdProvider formManager;

    public AdEventCallback(Context application) {
        this.application = application;
        AdRequester consentInformation = new AdRequester();
        AdFormManager manager = new AdFormManager();
        requester = () -> consentInformation;
        formManager = () -> manager;
    }

    public static synchronized AdEventCallback get(Context context) {
        if (instance == null) {
            instance = new AdEventCallback(context.getApplicationContext());
        }
        return instance;
    }
}
