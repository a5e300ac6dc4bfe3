// Stand-in for AdMob's remote wrapper of a native-ad-loaded listener; the listener is never called.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class gi {
    public gi(int kind, NativeAd.OnNativeAdLoadedListener listener) {
    }
}
