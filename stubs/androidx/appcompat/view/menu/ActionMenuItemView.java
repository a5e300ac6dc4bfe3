// Stand-in for AppCompat ActionMenuItemView (an action-bar menu item); the app has no action bar,
// so only the fields that ItemForwardingListener reads exist.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ActionMenuItemView extends AppCompatTextView {
    public MenuBuilder.ItemInvoker itemInvoker;
    public MenuItemImpl itemData;
    public PopupCallback popupCallback;

    public ActionMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Supplies an action item's popup.
     */
    public abstract static class PopupCallback {
    }
}
