// Stand-in for AppCompat MenuPopupHelper: OverflowMenuPopup under the field and method names that
// MainActivity uses.
package popup;

import android.content.Context;
import android.view.View;

public class a0_2 extends OverflowMenuPopup {
    /** Force-show icons (OverflowMenuPopup.overlapAnchor). */
    public boolean h;
    /** The anchor (OverflowMenuPopup.anchorView). */
    public View f;
    /** The built popup (OverflowMenuPopup.popup), null before the first show. */
    public j.x_2 j_3;

    public a0_2(int styleAttr, int styleRes, Context context, View anchor, o_2 menu, boolean overflowOnly) {
        super(styleAttr, styleRes, context, anchor, menu, overflowOnly);
        f = anchor;
    }

    public final boolean b() {
        return isShowing();
    }

    public final void d(int x, int y, boolean useOffsets, boolean showTitle) {
        overlapAnchor = h;
        anchorView = f;
        showAt(x, y, useOffsets, showTitle);
        j_3 = popup;
    }
}
