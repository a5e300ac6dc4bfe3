// Stand-in for AppCompat MenuBuilder.Callback: told when an item of the menu is chosen.
package menu;

import android.view.MenuItem;

public interface MenuSelectionCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuDismissed(MenuModel menu);
}
