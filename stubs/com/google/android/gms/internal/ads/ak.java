// Stand-in for AdMob's InterstitialAd implementation (never created: no interstitial loads).
package com.google.android.gms.internal.ads;

import f4.i0_2;

public class ak extends i4.a_2 {
    public i0_2 c;
}
