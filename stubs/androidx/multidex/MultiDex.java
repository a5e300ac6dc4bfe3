package c1;

import android.content.Context;

// Stand-in for MultiDex: one dex file here, so installing does nothing.
public class b_2 {
    public static void d(Context context) {
    }
}
