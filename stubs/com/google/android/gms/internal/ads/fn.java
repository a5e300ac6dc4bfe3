// Stand-in for AdMob's NativeAd implementation (never created: no native ad loads).
package com.google.android.gms.internal.ads;

public class fn extends com.google.android.gms.ads.nativead.NativeAd {
}
