// Stand-in for AppCompat ShowableListMenu: a menu popup that can be shown.
package popup;

public interface g0_2 {
    /**
     * True while the popup is showing.
     */
    boolean a();

    /**
     * Shows the popup.
     */
    void c();
}
