/*
 * Click listener that closes the dialog it was built with, and its mode decides how. Mode 0 wraps
 * the dismiss in a try/catch that prints any exception. Any other mode calls dismiss unguarded, so
 * an exception there reaches the click dispatcher.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import in.lorlara.airhorns.AchievementBoard;

public final class AchievementBoardClickListener implements View.OnClickListener {
    public final int mode;
    public final AchievementBoard board;
    public final Dialog dialog;
    public AchievementBoardClickListener(AchievementBoard board, Dialog dialog, int mode) {
        this.mode = mode;
        this.board = board;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
                case 0:
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
                default:
            dialog.dismiss();
            break;
        }
    }
}
