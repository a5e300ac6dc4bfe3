package delegate;

import android.view.Window;

import menu.MenuModel;

// Stand-in for AppCompat's activity delegate: no action bar menu is used here.
public class AppDelegate {
    public void closeMenu(MenuModel menu) {
    }

    public Window.Callback getWindowCallback() {
        return null;
    }
}
