// Stand-in for AppCompat ForwardingListener (drag-to-open of overflow buttons); nothing forwards
// here, only the shape for popup.ItemForwardingListener.
package androidx.appcompat.widget;

import android.view.View;

import popup.g0_2;

public abstract class b2_2 {
    public b2_2(View src) {
    }

    /**
     * The popup that touches would be forwarded to.
     */
    public abstract g0_2 b();

    /**
     * Called when forwarding starts; true when the popup is showing.
     */
    public abstract boolean c();
}
