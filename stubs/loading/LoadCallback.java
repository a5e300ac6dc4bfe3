// Stand-in for AdMob's AppOpenAd.AppOpenAdLoadCallback.
package loading;

import com.google.android.gms.ads.LoadAdError;

public abstract class LoadCallback {
    public void onLoaded(Object ad) {
    }

    public void onLoadFailed(LoadAdError failure) {
    }
}
