// Stand-in for AdMob's native ad options parcel; the options are ignored.
package com.google.android.gms.internal.ads;

public class og {
    public og(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
            int swipeGestureDirection, boolean tapsAllowed) {
    }
}
