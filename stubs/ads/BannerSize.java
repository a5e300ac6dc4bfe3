// Stand-in for AdMob AdSize: no banner is ever shown, so a size carries nothing.
package ads;

import android.content.Context;

public class BannerSize {
    public static final BannerSize STANDARD = new BannerSize();

    /** The anchored adaptive banner size for a width in dp. */
    public static BannerSize forWidth(Context context, int width) {
        return new BannerSize();
    }
}
