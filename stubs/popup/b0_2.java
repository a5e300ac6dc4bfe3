// Stand-in for AppCompat MenuPresenter.Callback: told when a menu closes or a sub-menu opens.
package popup;

import menu.MenuModel;

public interface b0_2 {
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean openMenu(MenuModel subMenu);
}
