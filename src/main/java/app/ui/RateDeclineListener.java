/*
 * Decline button of the rate prompt, shared by several screens. It always cancels the prompt, and
 * only the main screen with a TRUE flag goes on to the exit step.
 */
package app.ui;

import android.content.DialogInterface;

import app.dialog.ExitDialog;

import in.lorlara.airhorns.MainActivity;

/**
 * The "No thanks" button of the rate prompt. kind names the screen: 1 FavouriteItems, 2
 * ItemActivity, 3 MainActivity, 4 SoundPlayScore. Every kind cancels the prompt. On the main screen
 * a TRUE flag means the prompt came from the back key, so leaving goes on the way onBackPressed
 * would have gone: through the ad to ExitPage, or the exit dialog for members.
 */
public class RateDeclineListener implements DialogInterface.OnClickListener {
    public final Object host;
    /**
     * A Boolean object, so null counts as false through Boolean.TRUE.equals.
     */
    public final Boolean flag;
    public final int kind;

    public RateDeclineListener(Object host, Boolean flag, int kind) {
        this.host = host;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // Every other kind, or a false or null flag, stops after the cancel.
        if (kind == 3 && Boolean.TRUE.equals(flag)) {
            MainActivity activity = (MainActivity) host;
            try {
                if (!AppUtils.isMember(activity)) {
                    // Non-members see the ad first, and MainActivityCallbacks kind 6 carries the
                    // exit on after it.
                    activity.showAdThenRun(new MainActivityCallbacks(activity, 6), false, false);
                } else {
                    new ExitDialog(activity).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
