// Stand-in for AdMob AdListener: every callback is a no-op that subclasses may override.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called when an ad fails to load (never, here: no ad ever loads). */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
