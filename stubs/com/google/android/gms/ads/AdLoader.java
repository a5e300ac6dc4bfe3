// Stand-in for AdMob AdLoader: loading does nothing and never calls a listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.gl;

import f4.e0_2;
import f4.j_2;

public class AdLoader {
    public AdLoader(Context context, Object adLoader) {
    }

    public void loadAd(AdRequest request) {
    }

    /** Builds a loader that never loads a native ad. */
    public static class Builder {
        private final Context context;
        /** The remote loader builder, a no-op one. */
        public final e0_2 b;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.b = (e0_2) new j_2(null, context, adUnitId, new gl()).d(context, false);
        }

        /** Sets the ad listener; it is never called. */
        public void withAdListener(AdListener listener) {
        }

        public AdLoader build() {
            // AdMob's build passes on the remote loader made from the ad unit; this passes null.
            return new AdLoader(context, null);
        }
    }
}
