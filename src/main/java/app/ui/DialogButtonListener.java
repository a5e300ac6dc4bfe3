/*
 * Handles clicks on the buttons of a dialog shown over SoundPlayScore: type 0 shares the app and
 * then closes the dialog, and any other type only closes it.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import in.lorlara.airhorns.SoundPlayScore;

public final class DialogButtonListener implements View.OnClickListener {
    public final int type;
    public final SoundPlayScore activity;
    public final Dialog dialog;

    public DialogButtonListener(SoundPlayScore activity, Dialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                try {
                    // If sharing throws, the dismiss below is skipped and the dialog stays open.
                    AppUtils.shareApp(this.activity);
                    this.dialog.dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
