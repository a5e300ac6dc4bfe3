// Stand-in for the callbacks of a loaded full-screen ad: its FullScreenContentCallback and its
// reward listener.
package com.google.android.gms.internal.ads;

public class fq {
    public a5.b_2 q;
    public y3.o_2 r;
}
