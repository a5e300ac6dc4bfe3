// Stand-in for AdMob's client-API task that creates a native AdLoader builder: it makes a
// builder that registers nothing and never loads an ad.
package f4;

import android.content.Context;

import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.ads.og;

public class j_2 {
    public j_2(android.support.v4.media.b_2 clientApi, Context context, String adUnitId, gl adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new e0_2() {
            @Override
            public void t0(gi listener) {
            }

            @Override
            public void F3(y2_2 adListener) {
            }

            @Override
            public void S3(og options) {
            }

            @Override
            public Object b() {
                return new m2_2(new n2_2());
            }
        };
    }
}
