// Stand-in for androidx.core ViewCompat.requestApplyInsets.
package compat;

import android.view.View;

public class ViewSupport {
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
