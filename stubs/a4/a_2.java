// Stand-in for AdMob's RewardedAdLoadCallback: u = onAdLoaded, t = onAdFailedToLoad.
package a4;

public abstract class a_2 {
    public void u(Object ad) {
    }

    public void t(com.google.android.gms.ads.LoadAdError error) {
    }
}
