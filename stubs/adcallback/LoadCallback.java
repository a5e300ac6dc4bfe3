// Stand-in for AdMob RewardedAdLoadCallback as the daily reward names it.
package adcallback;

import adrequest.LoadError;

public abstract class LoadCallback {
    public void onLoaded(Object ad) {
    }

    public void onLoadFailed(LoadError error) {
    }
}
