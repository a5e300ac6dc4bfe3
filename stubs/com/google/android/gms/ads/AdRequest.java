// Stand-in for AdMob AdRequest: carries nothing, since no request is ever sent.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        /** Network extras (e.g. the collapsible-banner flag); no request is sent, so they are dropped. */
        public void addExtras(Bundle extras) {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
