// Stand-in for the callbacks of a loaded full-screen ad: its FullScreenContentCallback and its
// reward listener.
package com.google.android.gms.internal.ads;

public class fq {
    public com.google.android.gms.ads.FullScreenContentCallback q;
    public com.google.android.gms.ads.OnUserEarnedRewardListener r;
}
