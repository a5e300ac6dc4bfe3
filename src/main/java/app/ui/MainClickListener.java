/*
 * Routes taps on MainActivity's controls by mode. Mode 0 opens the rate dialog, mode 1 the popup
 * anchored on menuButton, mode 2 a referral dialog, and any other mode the GetMoreCoin screen. The
 * referral dialog's buttons are MainDialogClickListener instances: mode 3 shares the app and mode
 * 4 closes.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.lorlara.airhorns.GetMoreCoin;
import in.lorlara.airhorns.MainActivity;
import in.lorlara.airhorns.R;

public final class MainClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public MainClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (mode) {
                case 0:
            Boolean bBirdDay = false;
            activity.showRateDialog(bBirdDay);
            break;
                case 1:
            try {
                activity.Popup(activity.menuButton);
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
            break;
                case 2:
            try {
                Dialog dialog = new Dialog(activity);

                dialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(0));
                // This dialog, unlike the buy screen's video offer, can be closed with back or an
                // outside tap.
                dialog.setCancelable(true);

                dialog.setContentView(R.layout.referral_dialoge);
                TextView addCoin = dialog.findViewById(R.id.now);

                ImageView close = dialog.findViewById(R.id.closeButton);
                // Both listeners get the new dialog so each can dismiss it; mode 3 shares first
                // and then dismisses.
                addCoin.setOnClickListener(new MainDialogClickListener(activity, dialog, 3));


                close.setOnClickListener(new MainDialogClickListener(activity, dialog, 4));

                dialog.show();
            } catch (Exception e1) {
                e1.printStackTrace();
                e1.getMessage();
            }
            break;
                default:
            Intent intent2 = new Intent(activity, GetMoreCoin.class);
            // Launched for a result rather than with startActivity, so the screen's outcome is
            // reported back to MainActivity.
            activity.activityLauncher.launch(intent2);
            break;
        }
    }
}
