// Stand-in for Kotlin's Intrinsics: the non-null parameter check.
package com.google.android.gms.internal.ads;

public class if1 {
    public static void f(String paramName, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
