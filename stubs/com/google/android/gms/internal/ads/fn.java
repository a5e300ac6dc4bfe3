// Stand-in for AdMob's NativeAd implementation (never created: no native ad loads).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class fn extends NativeAd {
}
