// Stand-in for AppCompat CascadingMenuPopup: shown like the standard popup, without cascading
// sub-menus; keeps the hover handler and shown-menu list that MultiTypeHandler reads.
package menu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import popup.x_2;

public abstract class CascadingMenu extends x_2 {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List shownMenus = new ArrayList();

    public CascadingMenu(Context context, int styleAttr, int styleRes) {
        super(context, styleAttr, styleRes);
    }
}
