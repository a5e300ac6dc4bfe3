package in.lorlara.airhorns;

import android.os.Bundle;
import android.webkit.WebView;

import f.n_2;

/**
 * Shows the privacy policy page; back closes it.
 */
public class PrivacyPolicyPage extends n_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("http://app.example/privacypolicy.htm");
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
