// Stand-in for the ad SDK's overlay event: its code and overlay id.
package com.google.android.gms.internal.ads;

public class mv0 {
    public int a;
    public String b;
}
