/*
 * Rate dialog buttons for the SoundPlayScore screen. type 0 tries the store page of this app's own
 * package and falls back to the web page. Any other type opens the feedback form. Both then cancel
 * the dialog, store isLike as false and hide img_like on the activity.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import in.lorlara.airhorns.R;
import in.lorlara.airhorns.SoundPlayScore;

/**
 * Handles the rating dialog's buttons. Type 0 opens the app's store page, and any other type opens
 * a feedback form.
 */
public final class ScoreRateDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Supplies the package name, starts the intents and owns img_like.
     */
    public final SoundPlayScore activity;

    public ScoreRateDialogListener(SoundPlayScore soundPlayScore, int type) {
        this.type = type;
        this.activity = soundPlayScore;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                int i2 = SoundPlayScore.DEFAULT_INDEX;
                this.activity.getClass();
                try {
                    // Built from the running package name, so both the store URI and the fallback
                    // always point at this app's own listing.
                    Uri parse = Uri.parse("market://details?id=" + this.activity.getPackageName());
                    Intent intent2 = new Intent("android.intent.action.VIEW", parse);
                    intent2.addFlags(1208483840);
                    // The market scheme needs a store app. Without one, the web page for the same
                    // package is tried. If that also fails, the outer catch logs it and the dialog
                    // is still cancelled.
                    try {
                        this.activity.startActivity(intent2);
                    } catch (ActivityNotFoundException e) {
                        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
                    }
                } catch (Exception e2) {
                    // Catches anything from building the URI or from either launch, including
                    // ActivityNotFoundException from the fallback, so the cleanup below always
                    // runs for type 0.
                    e2.printStackTrace();
                    e2.getMessage();
                }
                // Both types end the same way whether or not a launch worked. The dialog closes,
                // isLike is stored as false and the like image is hidden.
                dialogInterface.cancel();
                AppUtils.setDefaultPrefBoolean("isLike", false);
                // 8 is View.GONE, so the image also stops taking up space in the layout.
                this.activity.findViewById(R.id.img_like).setVisibility(8);
                break;
            default:
                // The form opens in whatever app handles https view intents.
                Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse("https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform"));
                intent3.addFlags(268435456);
                // Only ActivityNotFoundException is caught here, so the cleanup below still runs
                // when no app can open the form.
                try {
                    this.activity.startActivity(intent3);
                } catch (ActivityNotFoundException e3) {
                    e3.printStackTrace();
                    e3.getMessage();
                }
                dialogInterface.cancel();
                AppUtils.setDefaultPrefBoolean("isLike", false);
                this.activity.findViewById(R.id.img_like).setVisibility(8);
                break;
        }
    }
}
