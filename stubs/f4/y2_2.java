// Stand-in for AdMob's AdListener wrapper for the remote loader; the listener is never called.
package f4;

import com.google.android.gms.ads.AdListener;

public class y2_2 {
    public y2_2(AdListener listener) {
    }
}
