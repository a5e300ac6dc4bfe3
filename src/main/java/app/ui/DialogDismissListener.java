/*
 * Click handler that closes a dialog shown from the favourites screen, sharing the app first when
 * mode is 0.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import in.lorlara.airhorns.FavouriteItems;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final FavouriteItems activity;
    public final int mode;

    public DialogDismissListener(FavouriteItems activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 dismisses only after shareApp returns, so if sharing throws the dialog stays
        // open; every other mode just dismisses.
        switch (mode) {
            case 0:
                try {
                    AppUtils.shareApp(activity);
                    dialog.dismiss();
                    // hide dialog
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                dialog.dismiss();
        }
    }
}
