// Stand-in for AdMob's AdListener wrapper for the remote loader; the listener is never called.
package f4;

public class y2_2 {
    public y2_2(com.google.android.gms.ads.AdListener listener) {
    }
}
