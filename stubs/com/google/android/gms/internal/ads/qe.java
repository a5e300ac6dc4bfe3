// Stand-in for the ad SDK's flag constants.
package com.google.android.gms.internal.ads;

public class qe {
    public static final Object o9 = new Object();
}
