// Stand-in for AdMob AppOpenAd: a load never calls back, so no app-open ad is ever held.
package com.google.android.gms.internal.ads;

import android.content.Context;

import loading.LoadCallback;

public class db {
    /** The remote ad. */
    public rp a;
    /** The full-screen callbacks of this ad. */
    public final fq b = new fq();

    public static void a(Context context, String adUnitId, com.google.android.gms.ads.AdRequest request, LoadCallback callback) {
    }
}
