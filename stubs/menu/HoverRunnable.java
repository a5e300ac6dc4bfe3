// Stand-in for the hover action of AppCompat CascadingMenuPopup (opens a hovered sub-menu); no
// sub-menus cascade here, so it does nothing.
package menu;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import app.handler.MultiTypeHandler;

public class HoverRunnable implements Runnable {
    public HoverRunnable(MultiTypeHandler owner, CascadingMenuPopup.CascadingMenuInfo next, MenuItemImpl item, MenuBuilder menu, int kind) {
    }

    @Override
    public void run() {
    }
}
