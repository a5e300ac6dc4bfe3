/*
 * Closes an item dialog: the button with index 0 shares the app first, and any other index only
 * dismisses.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import in.lorlara.airhorns.ItemActivity;

public final class ItemDialogClickListener implements View.OnClickListener {
    public final int index;
    public final ItemActivity activity;
    public final Dialog dialog;

    public ItemDialogClickListener(ItemActivity activity, Dialog dialog, int i) {
        this.index = i;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            default:
                dialog.dismiss();
                break;

            case 0:
                try {
                    AppUtils.shareApp(activity);

                    // Dismiss comes after shareApp, so if sharing throws, the exception is printed
                    // and the dialog stays open.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
