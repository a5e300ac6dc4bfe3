// Stand-in for AdMob BaseAdView/AdView: an empty FrameLayout; load() never loads a banner.
package y3;

import android.content.Context;
import android.widget.FrameLayout;

import ads.AdRequestListenerWrapper;
import ads.BannerSize;

public class k_2 extends FrameLayout {
    public k_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerSize size) {
    }

    /** The listener is never called: no banner ever loads. */
    public void setAdListener(b_2 listener) {
    }

    public void load(AdRequestListenerWrapper request) {
    }

    /** Destroy. */
    public void a() {
    }

    public void destroy() {
        a();
    }

    /** Pause. */
    public void c() {
    }
}
