// Stand-in for AdMob's wrapper of a FullScreenContentCallback for the remote ad.
package f4;

import com.google.android.gms.ads.FullScreenContentCallback;

public class r_2 {
    public r_2(FullScreenContentCallback callback) {
    }
}
