/*
 * Handles the menu buttons of SoundPlayScore by type: 0 opens a rating dialog, 1 runs the back
 * handling, and any other value opens the referral dialog. Type 0 and the default branch first
 * flag an interstitial on the activity when AppUtils reports enough seconds since the last show.
 * The flag step and the dialog step each sit in their own try, so a failure in one is logged and
 * does not stop the other.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import in.lorlara.airhorns.R;
import in.lorlara.airhorns.SoundPlayScore;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick, and any value other than 0 or 1 means the referral dialog.
     */
    public final int type;
    public final SoundPlayScore activity;

    public MenuClickListener(SoundPlayScore soundPlayScore, int type) {
        this.type = type;
        this.activity = soundPlayScore;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SoundPlayScore soundPlayScore = this.activity;
                
                {
                    soundPlayScore.getClass();
                    try {
                        // The flag is set only above 30 seconds: 45 sets showInterstitial, while
                        // 30 or 0 leaves it as it was. A throw also leaves it unchanged.
                        long secondsSinceShow = AppUtils.getSecondsSinceShow();
                        if (secondsSinceShow != 0 && secondsSinceShow > 30) {
                            soundPlayScore.showInterstitial = true;
                        }
                    } catch (Exception e) {
                        Exception exception = e;
                        exception.printStackTrace();
                    }
                    Boolean bool = Boolean.valueOf(false);
                    // Strings and the icon are read when the button is clicked. Everything from
                    // building to show is caught together, so any failure shows no dialog.
                    try {
                        // Three-button dialog. Negative goes to RateDeclineListener with false and mode
                        // 4, neutral to ScoreRateDialogListener type 1, and positive to type 0.
                        AlertDialog.Builder builder = new AlertDialog.Builder(soundPlayScore);
                        builder.j();
                        builder.P.message = soundPlayScore.getResources().getString(R.string.rate_app_message);
                        builder.P.iconId = R.mipmap.ic_launcher_2;
                        builder.P.negativeButtonText = soundPlayScore.getResources().getString(R.string.no_thanks);
                        builder.P.negativeButtonListener = new RateDeclineListener(soundPlayScore, bool, 4);
                        builder.P.neutralButtonText = soundPlayScore.getResources().getString(R.string.i_hate_it);
                        builder.P.neutralButtonListener = new ScoreRateDialogListener(soundPlayScore, 1);
                        builder.P.positiveButtonText = soundPlayScore.getResources().getString(R.string._5_star);
                        builder.P.positiveButtonListener = new ScoreRateDialogListener(soundPlayScore, 0);
                        builder.create().show();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        e2.getMessage();
                    }
                }
                break;
            case 1:
                // Runs the activity's back handling directly, as the back key would.
                this.activity.onBackPressed();
                break;
            default:
                SoundPlayScore soundPlayScore2 = this.activity;
                soundPlayScore2.getClass();
                try {
                    // Same 30 second check as type 0, done before the referral dialog opens.
                    long secondsSinceShow2 = AppUtils.getSecondsSinceShow();
                    if (secondsSinceShow2 != 0 && secondsSinceShow2 > 30) {
                        soundPlayScore2.showInterstitial = true;
                    }
                } catch (Exception e3) {
                    Exception exception3 = e3;
                    exception3.printStackTrace();
                }
                try {
                    Dialog referral_dialoge = new Dialog(soundPlayScore2);
                    // A ColorDrawable of 0 is fully transparent, so only the layout's own
                    // background is visible.
                    referral_dialoge.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // The back key may close the dialog as well as the close button.
                    referral_dialoge.setCancelable(true);
                    // Content must be set before the findViewById lookups below. A missing view
                    // gives null, and the resulting exception is caught, leaving the dialog
                    // unshown.
                    referral_dialoge.setContentView(R.layout.referral_dialoge);
                    ((TextView) referral_dialoge.findViewById(R.id.now)).setOnClickListener(new DialogButtonListener(soundPlayScore2, referral_dialoge, 0));
                    ((ImageView) referral_dialoge.findViewById(R.id.closeButton)).setOnClickListener(new DialogButtonListener(soundPlayScore2, referral_dialoge, 1));
                    referral_dialoge.show();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                break;
        }
    }
}
