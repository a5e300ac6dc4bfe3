// Stand-in for AppCompat StandardMenuPopup: the one-level menu popup (see MenuPopup).
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.View;

public class StandardMenuPopup extends MenuPopup {
    public StandardMenuPopup(int styleAttr, int styleRes, Context context, View anchor, MenuBuilder menu, boolean overflowOnly) {
        // overflowOnly is ignored here.
        super(context, styleAttr, styleRes);
        addMenu(menu);
        setAnchorView(anchor);
    }
}
