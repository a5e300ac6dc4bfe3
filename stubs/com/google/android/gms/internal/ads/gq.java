// Stand-in for AdMob RewardedAd as the daily reward names it (see bq): a load always fails,
// reported on the main thread.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcallback.LoadCallback;
import adrequest.LoadError;
import adrequest.Request;

public class gq extends bq {
    /** The remote ad. */
    public rp a;

    public static void a(Context context, String adUnitId, Request request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoadFailed(new LoadError(3, "No fill.")));
    }
}
