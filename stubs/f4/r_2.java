// Stand-in for AdMob's wrapper of a FullScreenContentCallback for the remote ad.
package f4;

public class r_2 {
    public r_2(com.google.android.gms.ads.FullScreenContentCallback callback) {
    }
}
