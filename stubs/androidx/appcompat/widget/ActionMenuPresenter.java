// Stand-in for AppCompat ActionMenuPresenter: only its overflow popup helper and the popup callback
// that gives it.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.MenuPopupHelper;

public class ActionMenuPresenter {
    public MenuPopupHelper overflowPopup;

    public static class ActionMenuPopupCallback extends ActionMenuItemView.PopupCallback {
        public ActionMenuPresenter presenter;
    }
}
