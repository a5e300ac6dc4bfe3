package popup;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.b2_2;
import androidx.appcompat.widget.i_2;

import popup.c_2;
import popup.g0_2;
import popup.x_2;

public final class ItemForwardingListener extends b2_2 {
    public final ActionMenuItemView itemView;

    public ItemForwardingListener(ActionMenuItemView view) {
        super(view);
        this.itemView = view;
    }

    /**
     * True only if the item's handler accepts the item and the popup from b() reports true from
     * a().
     */
    @Override
    public final boolean c() {
        ActionMenuItemView menuItem = this.itemView;
        if (menuItem.A != null) {
            if (menuItem.A.d(menuItem.x)) {
                g0_2 showableMenu = b();
                if ((showableMenu != null) && (showableMenu.a())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final g0_2 b() {
        // Returns null when there is no callback or no overflow popup; the callback must be an
        // i_2, otherwise the cast throws.
        x_2 popup = null;
        c_2 popupCallback;
        if (this.itemView.C != null) {
            popupCallback = this.itemView.C;
            OverflowMenuPopup overflowMenuPopup = ((i_2) popupCallback).a.J;
            if (overflowMenuPopup != null) {
                popup = overflowMenuPopup.getPopup();
            }
        }
        return popup;
    }
}
