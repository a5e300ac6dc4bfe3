// Stand-in for AdMob AdLoader: loading does nothing and never calls a listener.
package y3;

import android.content.Context;

public class d_2 {
    public d_2(Context context, Object adLoader) {
    }

    public void a(f_2 request) {
    }
}
