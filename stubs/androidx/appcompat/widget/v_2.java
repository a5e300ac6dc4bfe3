// Stand-in for AppCompat PopupMenu: creates the menu and routes its item clicks through
// MultiTypeHandler, which passes them to the click listener kept in u.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

import app.handler.MultiTypeHandler;

import j.o_2;

public class v_2 {
    public final Context q;
    public final o_2 r;
    /** The item click listener (MainActivityCallbacks), read by MultiTypeHandler. */
    public Object u;

    public v_2(Context context, View anchor) {
        q = context;
        r = new o_2(context);
        r.setCallback(new MultiTypeHandler(0, this));
    }
}
