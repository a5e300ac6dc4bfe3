// Stand-in for UMP's consent-form WebView; events to the form's script are dropped.
package forms;

import android.os.Handler;
import android.webkit.WebView;

public class AdWebView extends WebView {
    public AdWebView(AdConfig config, Handler handler, android.support.v4.media.b_2 source) {
        super(AdEventCallback.instance.application);
    }

    public void postEvent(String event, String args) {
    }
}
