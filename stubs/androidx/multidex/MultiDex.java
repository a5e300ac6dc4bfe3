package androidx.multidex;

import android.content.Context;

// Stand-in for MultiDex: one dex file here, so installing does nothing.
public class MultiDex {
    public static void install(Context context) {
    }
}
