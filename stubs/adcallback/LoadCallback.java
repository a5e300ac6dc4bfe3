// Stand-in for AdMob RewardedAdLoadCallback as the daily reward names it.
package adcallback;

import com.google.android.gms.ads.LoadAdError;

public abstract class LoadCallback {
    public void onLoaded(Object ad) {
    }

    public void onLoadFailed(LoadAdError error) {
    }
}
