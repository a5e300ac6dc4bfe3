package delegate;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

// Stand-in for AppCompat's activity delegate: no action bar menu is used here.
public class AppDelegate {
    public void closeMenu(MenuBuilder menu) {
    }

    /**
     * Gives null here; AppCompat's delegate gives the callback of its window.
     */
    public Window.Callback getWindowCallback() {
        return null;
    }
}
