// Stand-in for the measurement "set conditional user property" task: does nothing.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class r0_2 implements Runnable {
    public r0_2(f1_2 client, Bundle property, int kind) {
    }

    @Override
    public void run() {
    }
}
