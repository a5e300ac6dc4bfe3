// Stand-in for AppCompat ShowableListMenu: a menu popup that can be shown.
package androidx.appcompat.view.menu;

public interface ShowableListMenu {
    /**
     * True while the popup is showing.
     */
    boolean isShowing();

    /**
     * Shows the popup.
     */
    void show();
}
