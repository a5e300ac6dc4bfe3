/*
 * Button listener for the favourites screen's rate dialog, with the action chosen by mode rather
 * than by the button index. Both paths try to start a view intent, then cancel the dialog, store
 * isLike as false in the default preferences and hide img_like on the activity.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.lorlara.airhorns.FavouriteItems;
import in.lorlara.airhorns.R;

/**
 * Handles the rate dialog buttons. Mode 0 opens the store listing and any other mode opens the
 * feedback form.
 */
public final class FavouritesRateDialogListener implements DialogInterface.OnClickListener {
    /**
     * Used both to start activities and to find img_like, so it must be the screen whose layout
     * contains that view.
     */
    public final FavouriteItems activity;
    public final int mode;

    public FavouritesRateDialogListener(FavouriteItems activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                final String appPackageName = activity.getPackageName();
                try {
                    Uri uri = Uri.parse("market://details?id=" + appPackageName);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // These flags keep the store out of this app's back stack: it opens as its own
                    // document task and leaves no history entry once the user leaves it.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    // Without a store app to handle the market URI, the web listing is opened
                    // instead. If that fails too, the outer catch swallows the error.
                    try {
                        activity.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                } catch (Exception e) {
                    // Any other failure, such as one thrown by the fallback launch, is logged
                    // here, and the cleanup below still runs.
                    e.printStackTrace();
                    String msg = e.getMessage();
                }
                // The dialog is cancelled, isLike cleared and the like icon hidden whether or not
                // an activity actually started.
                dialog.cancel();
                AppUtils.setDefaultPrefBoolean( "isLike", false);
                activity.findViewById(R.id.img_like).setVisibility(View.GONE);

                break;
            default:
                // The form link opens in whatever app handles https view intents.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform"));
                // Needed here because there is no NO_HISTORY or NEW_DOCUMENT set as in mode 0.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // Only ActivityNotFoundException is caught here, so any other exception from
                    // startActivity skips the three cleanup lines below and leaves onClick.
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    String msg = e.getMessage();
                }
                dialog.cancel();
                AppUtils.setDefaultPrefBoolean( "isLike", false);
                activity.findViewById(R.id.img_like).setVisibility(View.GONE);
                break;
        }
    }
}
