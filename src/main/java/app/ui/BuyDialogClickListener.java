/*
 * One click listener class serves every button of the buy screen's dialogs, with mode naming the
 * button and dialog the window it closes. Mode 3 opens a second, non-cancellable dialog whose
 * close and video buttons reuse this class with modes 0 and 1. From there the chain either returns
 * to the buy dialog or starts a rewarded-ad load handled by AdLoadCallback. Modes 6 and 7 open
 * external pages, clear the isLike preference and finish the activity. The rest close and finish.
 * Every branch dismisses its dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import in.lorlara.airhorns.BuyActivity;
import in.lorlara.airhorns.R;

public final class BuyDialogClickListener implements View.OnClickListener {
    /**
     * Values 2, 4, 5 and anything outside 0 to 7 all do the same thing: dismiss and finish.
     */
    public final int mode;
    public final BuyActivity activity;
    public final Dialog dialog;
    public BuyDialogClickListener(BuyActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
                case 0:
            dialog.dismiss();
            // Reopens the buy dialog for the same item and price after the video offer is closed
            // without watching.
            activity.showBuyDialog(activity.itemName,  activity.price);
            break;
                case 1:
            // Shown before the load; AdLoadCallback hides it when the ad arrives or fails, and the
            // offline branch below hides it at once.
            activity.progressContainer.setVisibility(View.VISIBLE);
            try {
                if (AppUtils.isNetworkConnected(activity)) {
                    AdRequest.Builder adRequest = new AdRequest.Builder();
                    // Mode 0 makes AdLoadCallback treat its target as this BuyActivity.
                    RewardedAd.load(
                            activity,
                            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                            new AdRequest(adRequest), new AdLoadCallback(activity, 0));
                } else {
                    activity.progressContainer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
            // Dismissed once the load call returns, not when the ad arrives, so the progress
            // overlay is the only feedback while loading.
            dialog.dismiss();
            break;
                case 2:
            dialog.dismiss();
            activity.finish();
            break;
                case 3:
            int coin = AppUtils.getIntPref("money");
            dialog.dismiss();
            // Offer a rewarded video to earn coins
            try {
                Dialog adDialog = new Dialog(activity);
                // Transparent window background, so only the layout's own shape is drawn.
                adDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Not cancellable, so back or an outside tap cannot close it; only its close or
                // video button can.
                adDialog.setCancelable(false);
                adDialog.setContentView(R.layout.dialog_adload);
                ImageView close = adDialog.findViewById(R.id.closeButton);
                CardView videoAd = adDialog.findViewById(R.id.lv_videoad);
                // Both buttons capture adDialog rather than this listener's dialog, which was
                // already dismissed above.
                close.setOnClickListener(new BuyDialogClickListener(activity, adDialog, 0));
                videoAd.setOnClickListener(new BuyDialogClickListener(activity, adDialog, 1));
                adDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
            break;
                case 4:
            dialog.dismiss();
            activity.finish();
            break;
                case 5:
            dialog.dismiss();
            activity.finish();
            break;
                case 6:
            RewardedAd ad=activity.adHandle;
            try {
                // Tries the store app's market scheme first; if no activity handles it, falls back
                // to the store's web page.
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // NO_HISTORY keeps the store page off the back stack, and MULTIPLE_TASK with
                    // NEW_DOCUMENT opens it as a separate task.
                    myAppLinkToMarket.addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY
                                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    activity.startActivity(myAppLinkToMarket);

                } catch (ActivityNotFoundException e) {
                    activity.startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                            "http://play.google.com/store/apps/details?id="
                                                    + activity.getPackageName())));
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();

            }
            // Reached even when both intents fail, because the outer catch swallows the error and
            // execution continues here.
            AppUtils.setDefaultPrefBoolean("isLike", false);
            dialog.dismiss();
            activity.finish();
            break;
                case 7:
            // Opens a feedback form in an external app, which needs NEW_TASK.
            Intent myAppLinkToMarket = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                            "https://forms.example/feedback"));
            myAppLinkToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no app can open the form, the exception is printed and the flow still clears
            // isLike and finishes.
            try {
                activity.startActivity(myAppLinkToMarket);

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                String errorMessage = e.getMessage();
            }
            AppUtils.setDefaultPrefBoolean("isLike", false);
            dialog.dismiss();
            activity.finish();
            break;
                default:
            dialog.dismiss();
            activity.finish();
            break;
        }
    }
}
