// Stand-in for AdMob's remote wrapper of a native-ad-loaded listener; the listener is never called.
package com.google.android.gms.internal.ads;

public class gi {
    public gi(int kind, m4.b_2 listener) {
    }
}
