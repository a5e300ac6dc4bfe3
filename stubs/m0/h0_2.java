// Stand-in for androidx.core ViewCompat.Api17Impl (layout direction).
package m0;

import android.view.View;

public class h0_2 {
    public static int d(View view) {
        return view.getLayoutDirection();
    }
}
