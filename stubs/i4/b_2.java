// Stand-in for AdMob InterstitialAdLoadCallback.
package i4;

public abstract class b_2 {
    /** Loaded. */
    public void u(Object ad) {
    }

    /** Failed to load. */
    public void t(com.google.android.gms.ads.LoadAdError error) {
    }
}
