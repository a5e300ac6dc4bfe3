// Stand-in for AppCompat ActionMenuItemView.PopupCallback (supplies an action item's popup).
package popup;

public abstract class c_2 {
}
