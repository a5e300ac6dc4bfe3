// Stand-in for AdMob MobileAds: initialization does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void a(Context context, Object listener) {
    }
}
