// Stand-in for AppCompat ActionMenuItemView (an action-bar menu item); the app has no action bar,
// so only the fields that popup.ItemForwardingListener reads exist.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import menu.MenuEntry;

import popup.c_2;

public class ActionMenuItemView extends AppCompatTextView {
    public ItemInvoker A;
    public MenuEntry x;
    public c_2 C;

    public ActionMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs a menu item (MenuBuilder.ItemInvoker).
     */
    public interface ItemInvoker {
        boolean d(MenuEntry item);
    }
}
