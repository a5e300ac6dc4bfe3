package popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import in.lorlara.airhorns.R;

import popup.b0_2;
import popup.h0_2;
import popup.i_2;
import popup.o_2;
import popup.x_2;
import popup.y_2;

import java.util.WeakHashMap;

import m0.y0_2;

/**
 * Builds its popup lazily and caches it until dismiss.
 */
public class OverflowMenuPopup {
    public final Context context;
    public final o_2 menu;
    public View anchorView;
    public final boolean overflowMode;
    public final int defStyleAttr;
    public final int defStyleRes;
    public int gravity = Gravity.START;
    public boolean overlapAnchor;
    public PopupWindow.OnDismissListener dismissListener;
    public b0_2 menuAdapter;
    public final y_2 touchListener = new y_2(0, this);
    public x_2 popup;

    public OverflowMenuPopup(int defStyleAttr, int defStyleRes, Context context, View anchorView, o_2 menu, boolean overflowMode) {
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
    public final x_2 getPopup() {
        if (this.popup == null) {
            x_2 menuPopup;
            Context ctx = this.context;
            Display display = ((WindowManager) ctx
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            // cascading menus only on wide enough screens
            if (Math.min(size.x, size.y) >= this.context.getResources()
                    .getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                menuPopup = new i_2(this.context, this.anchorView,
                        this.defStyleAttr, this.defStyleRes, this.overflowMode);
            } else {
                menuPopup = new h0_2(this.defStyleAttr, this.defStyleRes,
                        this.context, this.anchorView, this.menu, this.overflowMode);
            }
            // Only h0_2 gets the menu in its constructor; i_2 receives it here.
            menuPopup.l(this.menu);
            menuPopup.r(this.touchListener);
            menuPopup.n(this.anchorView);
            menuPopup.j(menuAdapter);
            menuPopup.o(overlapAnchor);
            menuPopup.p(gravity);
            this.popup = menuPopup;
        }
        return this.popup;
    }

    public final boolean isShowing() {
        boolean result;
        // False when no popup has been built.
        if ((this.popup != null) && (this.popup.a())) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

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

    public final void showAt(int x, int y, boolean useOffsets, boolean forceMenuDismiss) {
        x_2 menuPopup = getPopup();
        menuPopup.s(forceMenuDismiss);
        if (useOffsets) {
            // reading this field initialises the y0_2 class
            WeakHashMap viewMap = y0_2.a;
            // A horizontal gravity of 5 is RIGHT once START/END is resolved with the anchor's
            // layout direction; then the popup is shifted left by the anchor width.
            if ((Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection()) & 0x7) == 5) {
                x -= this.anchorView.getWidth();
            }
            menuPopup.q(x);
            menuPopup.t(y);
            // Half of 48 dp, e.g. 48 px at density 2.0, giving a 96 px square centred on (x, y).
            int halfSize = (int) (48.0F * this.context.getResources().getDisplayMetrics().density / 2.0F);
            menuPopup.q = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        menuPopup.c();
    }

    /**
     * Uses the overflow-menu style attribute and no style resource.
     */
    public OverflowMenuPopup(Context context, o_2 menu, View anchorView, boolean overflowMode) {
        this(R.attr.actionOverflowMenuStyle, 0, context, anchorView, menu, overflowMode);
    }
}
