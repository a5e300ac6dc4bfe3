// Stand-in for AppCompat CascadingMenuPopup (wide screens): shown like the standard popup, without
// cascading sub-menus; keeps the hover handler and shown-menu list that MultiTypeHandler reads.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CascadingMenuPopup extends MenuPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List shownMenus = new ArrayList();

    public CascadingMenuPopup(Context context, View anchor, int styleAttr, int styleRes, boolean overflowOnly) {
        super(context, styleAttr, styleRes);
        setAnchorView(anchor);
    }

    /**
     * One menu shown by a cascading popup.
     */
    public static class CascadingMenuInfo {
        public MenuBuilder menu;
    }
}
