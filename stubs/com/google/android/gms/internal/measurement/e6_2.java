// Stand-in for a merged static helper of the measurement SDK (a result check): does nothing.
package com.google.android.gms.internal.measurement;

public class e6_2 {
    public static void o(Object result) {
    }
}
