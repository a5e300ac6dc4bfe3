// Stand-in for the measurement ad-unit-exposure task (kind 0 begin, 1 end): does nothing.
package com.google.android.gms.internal.measurement;

public class u0_2 implements Runnable {
    public u0_2(f1_2 client, String adUnitId, int kind) {
    }

    @Override
    public void run() {
    }
}
