package androidx.appcompat.view.menu;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ForwardingListener;

public final class ItemForwardingListener extends ForwardingListener {
    public final ActionMenuItemView itemView;

    public ItemForwardingListener(ActionMenuItemView view) {
        super(view);
        this.itemView = view;
    }

    /**
     * True only if the item's invoker accepts the item and the popup from getPopup() is showing.
     */
    @Override
    public final boolean onForwardingStarted() {
        ActionMenuItemView menuItem = this.itemView;
        if (menuItem.itemInvoker != null) {
            if (menuItem.itemInvoker.invokeItem(menuItem.itemData)) {
                ShowableListMenu showableMenu = getPopup();
                if ((showableMenu != null) && (showableMenu.isShowing())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final ShowableListMenu getPopup() {
        // Returns null when there is no callback or no overflow popup; the callback must be an
        // ActionMenuPopupCallback, otherwise the cast throws.
        MenuPopup popup = null;
        ActionMenuItemView.PopupCallback popupCallback;
        if (this.itemView.popupCallback != null) {
            popupCallback = this.itemView.popupCallback;
            MenuPopupHelper overflowMenuPopup = ((ActionMenuPresenter.ActionMenuPopupCallback) popupCallback).presenter.overflowPopup;
            if (overflowMenuPopup != null) {
                popup = overflowMenuPopup.getPopup();
            }
        }
        return popup;
    }
}
