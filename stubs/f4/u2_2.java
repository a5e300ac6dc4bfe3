// Stand-in for AdMob's parcel of a request configuration.
package f4;

public class u2_2 {
    public u2_2(com.google.android.gms.ads.RequestConfiguration configuration) {
    }
}
