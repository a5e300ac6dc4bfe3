// Stand-in for Kotlin's ContinuationInterceptor.Key.
package com.google.android.gms.internal.ads;

import coroutine.context.Key;

public class ri1 implements Key {
    public static final ri1 x = new ri1();
}
