// Stand-in for AdMob AdLoader.Builder: builds a loader that never loads a native ad.
package y3;

import android.content.Context;

import com.google.android.gms.internal.ads.gl;

import f4.e0_2;
import f4.j_2;

public class c_2 {
    private final Context context;
    /** The remote loader builder, a no-op one. */
    public final e0_2 b;

    public c_2(Context context, String adUnitId) {
        this.context = context;
        this.b = (e0_2) new j_2(null, context, adUnitId, new gl()).d(context, false);
    }

    /** Sets the ad listener; it is never called. */
    public void b(b_2 listener) {
    }

    public d_2 a() {
        return new d_2(context, null);
    }
}
