/*
 * Wraps a menu popup for one anchor view. getPopup builds either a cascading or a standard popup
 * on first use, copies the helper's settings into it and caches it. showPopup reuses or builds
 * that popup, can place it at given offsets with a small epicentre square, and then shows it. The
 * popup's dismiss listener is the helper's own dismiss, which clears the cache and then notifies
 * dismissListener, so the next show builds a fresh popup.
 */
package androidx.appcompat.view.menu;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import in.lorlara.airhorns.R;

/**
 * Builds its popup lazily and caches it until dismiss.
 */
public class MenuPopupHelper {
    public final Context context;
    public final MenuBuilder menu;
    public View anchorView;
    public final boolean overflowMode;
    public final int defStyleAttr;
    public final int defStyleRes;
    /**
     * Read when the popup is built, and again on every showPopup with offsets, where it decides
     * whether x is shifted by the anchor width.
     */
    public int gravity = Gravity.START;
    public boolean forceShowIcon;
    public PopupWindow.OnDismissListener dismissListener;
    public MenuPresenter.Callback presenterCallback;
    /**
     * Created once per helper, so the popup calls back into this helper's dismiss when it closes
     * and the cached popup gets cleared.
     */
    public final PopupWindow.OnDismissListener internalDismissListener = this::dismiss;
    /**
     * Null until getPopup builds it, and null again after dismiss runs on a closed popup;
     * isShowing and dismiss test for null before using it.
     */
    public MenuPopup popup;

    public MenuPopupHelper(int defStyleAttr, int defStyleRes, Context context, View anchorView, MenuBuilder menu, boolean overflowMode) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowMode = overflowMode;
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
    }

    /**
     * Settings are copied into the popup only when it is built, so changes made later apply only
     * after dismiss.
     */
    public final MenuPopup getPopup() {
        if (this.popup == null) {
            MenuPopup menuPopup;
            Context ctx = this.context;
            Display display = ((WindowManager) ctx
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            // The real size includes system decorations, and the smaller side is compared below so
            // the choice is the same in portrait and landscape; e.g. 1080 x 2340 compares 1080.
            display.getRealSize(size);
            // cascading menus only on wide enough screens
            if (Math.min(size.x, size.y) >= this.context.getResources()
                    .getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                menuPopup = new CascadingMenuPopup(this.context, this.anchorView,
                        this.defStyleAttr, this.defStyleRes, this.overflowMode);
            } else {
                menuPopup = new StandardMenuPopup(this.defStyleAttr, this.defStyleRes,
                        this.context, this.anchorView, this.menu, this.overflowMode);
            }
            // Only StandardMenuPopup gets the menu in its constructor; the cascading one gets it here.
            menuPopup.addMenu(this.menu);
            // The popup's dismiss always routes through this helper, which is what clears the
            // cache and reaches dismissListener.
            menuPopup.setOnDismissListener(this.internalDismissListener);
            menuPopup.setAnchorView(this.anchorView);
            menuPopup.setCallback(presenterCallback);
            menuPopup.setForceShowIcon(forceShowIcon);
            menuPopup.setGravity(gravity);
            this.popup = menuPopup;
        }
        return this.popup;
    }

    public final boolean isShowing() {
        boolean result;
        // False when no popup has been built.
        if ((this.popup != null) && (this.popup.isShowing())) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * When the popup is open, this runs twice: the first call closes it and returns, then the
     * popup's listener calls here again while nothing is showing, so the cache is cleared and
     * dismissListener is told exactly once.
     */
    public void dismiss() {
        // A showing popup is closed first; its dismiss listener comes back here.
        if (isShowing()) {
            this.popup.dismiss();
            return;
        }
        // Drops the cached popup so the next show rebuilds it from the current fields.
        this.popup = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * x and y become the popup's horizontal and vertical offsets only when useOffsets is set;
     * otherwise the popup keeps whatever offsets and epicentre it already had.
     */
    public final void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        MenuPopup menuPopup = getPopup();
        menuPopup.setShowTitle(showTitle);
        if (useOffsets) {
            // A horizontal gravity of 5 is RIGHT once START/END is resolved with the anchor's
            // layout direction; then the popup is shifted left by the anchor width.
            if ((Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection()) & 0x7) == 5) {
                // Example: with gravity END in a left-to-right layout and a 200 px wide anchor, x
                // = 300 becomes 100, and the epicentre below is centred on that shifted x.
                x -= this.anchorView.getWidth();
            }
            menuPopup.setHorizontalOffset(x);
            menuPopup.setVerticalOffset(y);
            // Half of 48 dp, e.g. 48 px at density 2.0, giving a 96 px square centred on (x, y).
            int halfSize = (int) (48.0F * this.context.getResources().getDisplayMetrics().density / 2.0F);
            menuPopup.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        menuPopup.show();
    }

    /**
     * Uses the overflow-menu style attribute and no style resource.
     */
    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowMode) {
        this(R.attr.actionOverflowMenuStyle, 0, context, anchorView, menu, overflowMode);
    }
}
