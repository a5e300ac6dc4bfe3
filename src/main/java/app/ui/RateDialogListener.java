/*
 * Answers the rate alert in MainActivity: actionId 0 opens this app's store page and any other
 * value opens a feedback form in the browser. Both paths then cancel the dialog, store isLike as
 * false and hide the img_like view, whether or not the launch worked.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.lorlara.airhorns.MainActivity;
import in.lorlara.airhorns.R;

import org.json.JSONArray;

public final class RateDialogListener implements DialogInterface.OnClickListener {

    public final int actionId;
    public final MainActivity activity;

    public RateDialogListener(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionId) {
            case 0:
                JSONArray pagedSounds1 = MainActivity.pagedSounds;
                activity.getClass();
                try {
                    // The market scheme is tried first; if no app handles it, the http store page
                    // for the same package name is opened instead.
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        activity.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }


                dialog.cancel();
                AppUtils.setDefaultPrefBoolean("isLike", false);
                // img_like must be in the activity's current layout; otherwise findViewById
                // returns null and setVisibility throws.
                activity.findViewById(R.id.img_like).setVisibility(View.GONE);
                break;
            default:
                // Transforming this URI in Intent
                Intent goToMarket1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/forms/d/e/FORM_ID/viewform"));
                // FLAG_ACTIVITY_NEW_TASK starts the browser in its own task; with no browser
                // installed the exception is printed and the dialog still closes.
                goToMarket1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(goToMarket1);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    e.getMessage();
                }

                dialog.cancel();
                AppUtils.setDefaultPrefBoolean("isLike", false);
                activity.findViewById(R.id.img_like).setVisibility(View.GONE);
                break;
        }
    }
}
