// Stand-in for AdMob's MobileAds singleton: holds the request configuration, no settings client.
package f4;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;

public class i2_2 {
    private static final i2_2 instance = new i2_2();

    public final Object e = new Object();
    public b1_2 f;
    public RequestConfiguration g = new RequestConfiguration(-1, -1, null, new ArrayList<>());

    public static i2_2 c() {
        return instance;
    }
}
