// Stand-in for the callbacks of a loaded full-screen ad: its FullScreenContentCallback and its
// reward listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class fq {
    public FullScreenContentCallback q;
    public OnUserEarnedRewardListener r;
}
