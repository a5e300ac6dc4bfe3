// Stand-in for AppCompat CascadingMenuPopup (wide screens): shows its menu like the standard popup.
package popup;

import android.content.Context;
import android.view.View;

import menu.CascadingMenu;

public class i_2 extends CascadingMenu {
    public i_2(Context context, View anchor, int styleAttr, int styleRes, boolean overflowOnly) {
        super(context, styleAttr, styleRes);
        n(anchor);
    }
}
