// Stand-in for the measurement string-getter helper that the shrinker put in androidx.activity:
// no analytics here, so every value is unknown.
package androidx.activity;

import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.f1_2;

public class h_2 {
    public static String t(f1_2 api, e0_2 receiver, int selector, long timeoutMs) {
        return null;
    }
}
