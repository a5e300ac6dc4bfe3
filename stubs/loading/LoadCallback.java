// Stand-in for AdMob's AppOpenAd.AppOpenAdLoadCallback.
package loading;

import ads.AdLoadFailure;

public abstract class LoadCallback {
    public void onLoaded(Object ad) {
    }

    public void onLoadFailed(AdLoadFailure failure) {
    }
}
