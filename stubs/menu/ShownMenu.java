// Stand-in for AppCompat CascadingMenuPopup.CascadingMenuInfo: one menu shown by a cascading popup.
package menu;

public class ShownMenu {
    public MenuModel menu;
}
