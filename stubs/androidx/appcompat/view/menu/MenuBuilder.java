// Stand-in for AppCompat MenuBuilder: a working android.view.Menu (filled by the framework
// MenuInflater) that runs a chosen item through the item's listener or the menu callback.
package androidx.appcompat.view.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;

public class MenuBuilder implements Menu {
    public final Context context;
    private final ArrayList<MenuItemImpl> items = new ArrayList<>();
    private Callback callback;

    public MenuBuilder(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Runs an enabled item: its own click listener first, otherwise the menu callback. True when
     * one of them handled it.
     */
    public boolean performItemAction(MenuItem item, int flags) {
        if (item == null || !item.isEnabled()) {
            return false;
        }
        // Unlike AppCompat, an item's intent is never started when neither listener nor callback
        // handles it, and a handled item does not close the menu.
        MenuItem.OnMenuItemClickListener listener = ((MenuItemImpl) item).clickListener;
        if (listener != null && listener.onMenuItemClick(item)) {
            return true;
        }
        return callback != null && callback.onMenuItemSelected(this, item);
    }

    @Override
    public MenuItem add(CharSequence title) {
        return add(0, 0, 0, title);
    }

    @Override
    public MenuItem add(int titleRes) {
        return add(0, 0, 0, titleRes);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return add(groupId, itemId, order, context.getString(titleRes));
    }

    /**
     * Items stay sorted by order; items of equal order keep the order they were added in.
     */
    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        MenuItemImpl entry = new MenuItemImpl(context, groupId, itemId, order, title);
        int index = items.size();
        while (index > 0 && items.get(index - 1).getOrder() > order) {
            index--;
        }
        items.add(index, entry);
        return entry;
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        return addSubMenu(0, 0, 0, title);
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        return addSubMenu(0, 0, 0, titleRes);
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return addSubMenu(groupId, itemId, order, context.getString(titleRes));
    }

    /**
     * The app's menus are flat, so sub-menus are not supported.
     */
    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        throw new UnsupportedOperationException("sub-menus are not supported");
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        // No items are added and 0 is returned, unlike AppCompat, which adds an item for each
        // activity that resolves the intent.
        return 0;
    }

    @Override
    public void removeItem(int id) {
        items.remove(findItem(id));
    }

    @Override
    public void removeGroup(int groupId) {
        items.removeIf(entry -> entry.getGroupId() == groupId);
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public void setGroupCheckable(int groupId, boolean checkable, boolean exclusive) {
        for (MenuItemImpl entry : items) {
            if (entry.getGroupId() == groupId) {
                // exclusive is ignored, unlike AppCompat, where checking one item of an exclusive
                // group unchecks the others.
                entry.setCheckable(checkable);
            }
        }
    }

    @Override
    public void setGroupVisible(int groupId, boolean visible) {
        for (MenuItemImpl entry : items) {
            if (entry.getGroupId() == groupId) {
                entry.setVisible(visible);
            }
        }
    }

    @Override
    public void setGroupEnabled(int groupId, boolean enabled) {
        for (MenuItemImpl entry : items) {
            if (entry.getGroupId() == groupId) {
                entry.setEnabled(enabled);
            }
        }
    }

    @Override
    public boolean hasVisibleItems() {
        for (MenuItemImpl entry : items) {
            if (entry.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MenuItem findItem(int id) {
        for (MenuItemImpl entry : items) {
            if (entry.getItemId() == id) {
                return entry;
            }
        }
        return null;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int index) {
        return items.get(index);
    }

    /**
     * The popup showing this menu closes itself after an item runs.
     */
    @Override
    public void close() {
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        // No shortcut ever matches here, and isShortcutKey also always gives false, unlike
        // AppCompat, which looks items up by their shortcut keys.
        return false;
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        return performItemAction(findItem(id), flags);
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
    }

    /**
     * Told when an item of the menu is chosen.
     */
    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuDismissed(MenuBuilder menu);
    }

    /**
     * Runs a menu item.
     */
    public interface ItemInvoker {
        boolean invokeItem(MenuItemImpl item);
    }
}
