// Stand-in for the measurement "log event" task: does nothing.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class a1_2 implements Runnable {
    public a1_2(f1_2 client, String origin, String name, Bundle params, boolean fromApp) {
    }

    @Override
    public void run() {
    }
}
