// Stand-in for AdMob RewardedAd as the daily reward names it (see bq): a load always fails,
// reported on the main thread.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcallback.LoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

public class gq extends bq {
    /** The remote ad. */
    public rp a;

    public static void a(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoadFailed(new LoadAdError(3, "No fill.")));
    }
}
