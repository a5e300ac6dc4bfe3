// Stand-in for AppCompat PopupMenu: creates the menu and routes its item clicks through
// MultiTypeHandler, which passes them to the click listener kept in menuItemClickListener.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

import app.handler.MultiTypeHandler;

import androidx.appcompat.view.menu.MenuBuilder;

public class PopupMenu {
    public final Context context;
    public final MenuBuilder menu;
    /** The item click listener (MainActivityCallbacks), read by MultiTypeHandler. */
    public Object menuItemClickListener;

    public PopupMenu(Context context, View anchor) {
        this.context = context;
        menu = new MenuBuilder(context);
        menu.setCallback(new MultiTypeHandler(0, this));
    }
}
