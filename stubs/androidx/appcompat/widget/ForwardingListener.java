// Stand-in for AppCompat ForwardingListener (drag-to-open of overflow buttons); nothing forwards
// here, only the shape for ItemForwardingListener.
package androidx.appcompat.widget;

import android.view.View;

import androidx.appcompat.view.menu.ShowableListMenu;

public abstract class ForwardingListener {
    public ForwardingListener(View src) {
    }

    /**
     * The popup that touches would be forwarded to.
     */
    public abstract ShowableListMenu getPopup();

    /**
     * Called when forwarding starts; true when the popup is showing.
     */
    public abstract boolean onForwardingStarted();
}
