// Stand-in for AdMob's InterstitialAd implementation (never created: no interstitial loads).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import f4.i0_2;

public class ak extends InterstitialAd {
    public i0_2 c;
}
