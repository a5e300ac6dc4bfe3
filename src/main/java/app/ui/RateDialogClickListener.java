/*
 * Handles the two buttons of the rating dialog on ItemActivity. Index 0 opens the app's store
 * listing, trying the market URI first and the store's web page if no app takes it. Any other
 * index opens a web feedback form. Either way the dialog is cancelled, the isLike preference is
 * cleared and the like image is hidden.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.lorlara.airhorns.ItemActivity;
import in.lorlara.airhorns.R;
import in.lorlara.airhorns.customeView.AirHornView;

public final class RateDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final ItemActivity activity;

    public RateDialogClickListener(ItemActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (index) {
            default:
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(
                        "https://docs.google.com/forms/d/e/FEEDBACK_FORM_ID/viewform"));
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(viewIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    e.getMessage();
                }
                dialogInterface.cancel();
                AppUtils.setDefaultPrefBoolean("isLike", false);
                activity.findViewById(R.id.img_like).setVisibility(View.GONE);
                break;
            case 0:
                AirHornView airHornView = ItemActivity.soundView;
                try {
                    Uri market = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", market);
                    // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with
                    // MULTIPLE_TASK opens it as a separate task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        // This is the fallback for when no app handles the market scheme. If this
                        // start also fails, the outer catch prints it and the cleanup still
                        // follows.
                        activity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
                dialogInterface.cancel();
                AppUtils.setDefaultPrefBoolean("isLike", false);
                activity.findViewById(R.id.img_like).setVisibility(View.GONE);
                break;
        }
    }
}
