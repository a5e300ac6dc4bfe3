/*
 * Handles the buttons of MainActivity's dialogs, each instance holding the dialog it closes. The
 * billing branches dismiss before any check, so the dialog closes even when a check returns early.
 * They go through activity.billingHelper and call z only when u() returns true. The SKU must also
 * not be covered already, which modes 0 and 1 check with v(sku) and mode 6 with isPremium.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import in.lorlara.airhorns.MainActivity;

/**
 * Modes 0, 1 and 6 call billingHelper.z with beerSKU, beerPintSKU or bearSKU. Mode 3 shares
 * the app, and every other mode only dismisses.
 */
public final class MainDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public final Dialog dialog;
    public MainDialogClickListener(MainActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
                case 0:
            try {
                dialog.dismiss();

                // A stored true "buymebear" flag skips billing entirely; a missing flag defaults
                // to false and lets the tap through.
                if (AppUtils.getPrefBoolean("buymebear", false)) {

                    return;
                }
                l2.j_2 iabHelper = activity.billingHelper;
                String sku = activity.beerSKU;
                // A null helper ends the click quietly, with the dialog already gone.
                if (iabHelper == null) return;
                if (activity.billingHelper.u() && !activity.billingHelper.v(sku)) {
                    activity.billingHelper.z(activity, sku);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
                case 1:
            try {
                dialog.dismiss();

                // Same flow as mode 0, with its own preference flag and beerPintSKU.
                if (AppUtils.getPrefBoolean("buymebearpint", false)) {

                    return;
                }
                l2.j_2 iabHelper = activity.billingHelper;
                String sku = activity.beerPintSKU;
                if (iabHelper == null) return;
                if (activity.billingHelper.u() && !activity.billingHelper.v(sku)) {
                    activity.billingHelper.z(activity, sku);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
                case 2:
            // dismiss the dialog
            dialog.dismiss();
            break;
                case 3:
            try {
                // Sharing runs before dismiss, so if it throws, the catch leaves the dialog open.
                AppUtils.shareApp(activity);
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
                case 4:
            dialog.dismiss();
            break;
                case 5:
            dialog.dismiss();
            break;
                case 6:
            try {
                dialog.dismiss();
                // Mode 6 has no preference check and no early return; it relies on nested
                // conditions and isPremium instead of v.
                l2.j_2 iabHelper = activity.billingHelper;
                if (iabHelper != null) {
                    if (iabHelper.u()) {
                        if (!activity.isPremium) {
                            activity.billingHelper.z(activity, activity.bearSKU);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
            break;
                case 7:
            dialog.dismiss();
            break;
                case 8:
            dialog.dismiss();
            break;
                default:
            // Any mode outside 0 to 8 dismisses inside a try, so an exception is printed rather
            // than thrown.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            break;
        }
    }
}
