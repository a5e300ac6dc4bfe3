// Stand-in for the measurement "clear conditional user property" task: does nothing.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class s0_2 implements Runnable {
    public s0_2(f1_2 client, String name, String origin, Bundle params, int kind) {
    }

    @Override
    public void run() {
    }
}
