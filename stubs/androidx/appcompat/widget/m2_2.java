// Stand-in for AppCompat MenuItemHoverListener (hover over cascading-menu items).
package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.MenuEntry;
import menu.MenuModel;

public interface m2_2 {
    void d(MenuModel menu, MenuItem item);

    void l(MenuModel menu, MenuEntry item);
}
