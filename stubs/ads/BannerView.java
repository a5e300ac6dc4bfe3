// Stand-in for AdMob AdView under the name the banner screens use (see y3.k_2).
package ads;

import android.content.Context;

public class BannerView extends y3.k_2 {
    public BannerView(Context context) {
        super(context);
    }
}
