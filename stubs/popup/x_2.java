// Stand-in for AppCompat MenuPopup: shows the titles of its menu's visible items in a
// ListPopupWindow; a click runs the item through the menu, then the popup closes.
package popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import java.util.ArrayList;

public abstract class x_2 extends j.x_2 {
    /** Epicenter bounds of the show animation. */
    public Rect q;
    private final Context context;
    private final ListPopupWindow window;
    private o_2 menu;

    public x_2(Context context, int styleAttr, int styleRes) {
        this.context = context;
        window = new ListPopupWindow(context, null, styleAttr, styleRes);
    }

    /**
     * Sets the menu to show.
     */
    public void l(o_2 menu) {
        this.menu = menu;
    }

    public void r(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    public void n(View anchor) {
        window.setAnchorView(anchor);
    }

    /**
     * The presenter callback; the titles-only list has no presenter to tell.
     */
    public void j(b0_2 callback) {
    }

    /**
     * The titles-only list shows no icons.
     */
    @Override
    public void o(boolean forceShowIcon) {
    }

    public void p(int gravity) {
        window.setDropDownGravity(gravity);
    }

    /**
     * The list shows no header title.
     */
    public void s(boolean showTitle) {
    }

    public void q(int horizontalOffset) {
        window.setHorizontalOffset(horizontalOffset);
    }

    public void t(int verticalOffset) {
        window.setVerticalOffset(verticalOffset);
    }

    @Override
    public boolean a() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }

    /**
     * Lists the items visible now, half the screen wide.
     */
    @Override
    public void c() {
        final ArrayList<MenuItem> shown = new ArrayList<>();
        ArrayList<CharSequence> titles = new ArrayList<>();
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            if (item.isVisible()) {
                shown.add(item);
                titles.add(item.getTitle());
            }
        }
        window.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        window.setOnItemClickListener((parent, view, position, id) -> {
            menu.performItemAction(shown.get(position), 0);
            window.dismiss();
        });
        window.setContentWidth(context.getResources().getDisplayMetrics().widthPixels / 2);
        window.setModal(true);
        window.show();
    }
}
