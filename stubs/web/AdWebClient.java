// Stand-in for UMP's consent-form WebViewClient.
package web;

import android.webkit.WebViewClient;

import forms.AdWebView;

public class AdWebClient extends WebViewClient {
    public AdWebClient(AdWebView webView) {
    }
}
