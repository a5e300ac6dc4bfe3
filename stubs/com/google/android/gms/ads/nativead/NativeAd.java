// Stand-in for AdMob NativeAd: the type of a loaded native ad (none ever loads here).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.fn;

public abstract class NativeAd {
    /** The callback of a loaded native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(fn nativeAd);
    }
}
