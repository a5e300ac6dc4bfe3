// Stand-in for AppCompat MenuPopup: shows the titles of its menu's visible items in a
// ListPopupWindow; a click runs the item through the menu, then the popup closes.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import java.util.ArrayList;

public abstract class MenuPopup implements ShowableListMenu {
    /** Epicenter bounds of the show animation. */
    public Rect epicenterBounds;
    private final Context context;
    private final ListPopupWindow window;
    private MenuBuilder menu;

    public MenuPopup(Context context, int styleAttr, int styleRes) {
        this.context = context;
        window = new ListPopupWindow(context, null, styleAttr, styleRes);
    }

    /**
     * Sets the menu to show.
     */
    public void addMenu(MenuBuilder menu) {
        this.menu = menu;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    public void setAnchorView(View anchor) {
        window.setAnchorView(anchor);
    }

    /**
     * The presenter callback; the titles-only list has no presenter to tell.
     */
    public void setCallback(MenuPresenter.Callback callback) {
    }

    /**
     * Shows item icons even in an overflow list; the titles-only list shows no icons.
     */
    public void setForceShowIcon(boolean forceShowIcon) {
    }

    public void setGravity(int gravity) {
        window.setDropDownGravity(gravity);
    }

    /**
     * The list shows no header title.
     */
    public void setShowTitle(boolean showTitle) {
    }

    public void setHorizontalOffset(int horizontalOffset) {
        window.setHorizontalOffset(horizontalOffset);
    }

    public void setVerticalOffset(int verticalOffset) {
        window.setVerticalOffset(verticalOffset);
    }

    @Override
    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }

    /**
     * Lists the items visible now, half the screen wide.
     */
    @Override
    public void show() {
        final ArrayList<MenuItem> shown = new ArrayList<>();
        ArrayList<CharSequence> titles = new ArrayList<>();
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            // Disabled items are listed like enabled ones, unlike AppCompat, which greys them out;
            // a click on one does nothing, because performItemAction refuses it.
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
        // The width is fixed, unlike AppCompat, which measures the item views to size the list.
        window.setContentWidth(context.getResources().getDisplayMetrics().widthPixels / 2);
        window.setModal(true);
        window.show();
    }
}
