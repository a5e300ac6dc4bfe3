// Stand-in for AdMob NativeAd.OnNativeAdLoadedListener: the callback of a loaded native ad.
package m4;

import com.google.android.gms.internal.ads.fn;

public interface b_2 {
    void c(fn nativeAd);
}
