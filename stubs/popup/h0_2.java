// Stand-in for AppCompat StandardMenuPopup: the one-level menu popup (see popup.x_2).
package popup;

import android.content.Context;
import android.view.View;

public class h0_2 extends x_2 {
    public h0_2(int styleAttr, int styleRes, Context context, View anchor, o_2 menu, boolean overflowOnly) {
        super(context, styleAttr, styleRes);
        l(menu);
        n(anchor);
    }
}
