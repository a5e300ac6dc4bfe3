// Stand-in for the hover action of AppCompat CascadingMenuPopup (opens a hovered sub-menu); no
// sub-menus cascade here, so it does nothing.
package menu;

import app.handler.MultiTypeHandler;

public class HoverRunnable implements Runnable {
    public HoverRunnable(MultiTypeHandler owner, ShownMenu next, MenuEntry item, MenuModel menu, int kind) {
    }

    @Override
    public void run() {
    }
}
