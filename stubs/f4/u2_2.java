// Stand-in for AdMob's parcel of a request configuration.
package f4;

import com.google.android.gms.ads.RequestConfiguration;

public class u2_2 {
    public u2_2(RequestConfiguration configuration) {
    }
}
