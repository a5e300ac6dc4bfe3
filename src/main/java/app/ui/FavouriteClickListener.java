/*
 * Handles three buttons of the favourites screen through actionId: 0 builds and shows the
 * rate-the-app alert, 1 acts as back, and any other value shows the referral dialog. Path 0 and
 * the default path first check AppUtils.getSecondsSinceShow and set favouriteItems.needsPermission
 * when it exceeds 30, then build their dialog. Each step has its own try, so a failure in the
 * check still lets the dialog open.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import in.lorlara.airhorns.FavouriteItems;
import in.lorlara.airhorns.R;

public final class FavouriteClickListener implements View.OnClickListener {

    public final FavouriteItems favouriteItems;
    /**
     * Selects the branch in onClick; every value other than 0 and 1 falls to the referral dialog.
     */
    public final int actionId;

    public FavouriteClickListener(FavouriteItems favouriteItems, int actionId) {
        this.actionId = actionId;
        this.favouriteItems = favouriteItems;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                favouriteItems.getClass();
                try {
                    long intPref = AppUtils.getSecondsSinceShow();
                    // Zero and any value up to 30 leave needsPermission untouched; 45, for
                    // example, sets it to true. The flag is only ever set here, never cleared.
                    if (intPref != 0L && intPref > 30L)
                        favouriteItems.needsPermission = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Boolean bool_like = false;
                try {
                    // The alert is built on the favouriteItems activity; any exception while
                    // building or showing it is printed and no dialog appears.
                    AlertDialog.Builder builder = new AlertDialog.Builder(favouriteItems);
                    builder.j();
                    String message = favouriteItems.getResources().getString(R.string.rate_app_message);
                    // Every text and listener is written into the params taken from builder.P,
                    // before builder.create() builds the dialog that is shown.
                    AlertController.AlertParams params = builder.P;
                    params.message = message;
                    // Set the app icon
                    params.iconId = R.mipmap.ic_launcher_2;
                    // Handle the negative button
                    String neutral = favouriteItems.getResources().getString(R.string.no_thanks);
                    RateDeclineListener listener = new RateDeclineListener(favouriteItems, bool_like, 1);
                    AlertController.AlertParams params2 = builder.P;
                    params2.negativeButtonText = neutral;
                    params2.negativeButtonListener = listener;
                    // Handle the neutral button
                    String neutral2 = favouriteItems.getResources().getString(R.string.i_hate_it);
                    // Neutral and positive buttons share FavouritesRateDialogListener with actionId 1 and
                    // 0.
                    FavouritesRateDialogListener neutralAction = new FavouritesRateDialogListener(favouriteItems, 1);
                    AlertController.AlertParams params3 = builder.P;
                    params3.neutralButtonText = neutral2;
                    params3.neutralButtonListener = neutralAction;
                    // Handle the positive button
                    String positive = favouriteItems.getResources().getString(R.string._5_star);
                    FavouritesRateDialogListener positiveAction = new FavouritesRateDialogListener(favouriteItems, 0);
                    AlertController.AlertParams params4 = builder.P;
                    params4.positiveButtonText = positive;
                    params4.positiveButtonListener = positiveAction;
                    // create() reads the four params filled in above, so text or listeners written
                    // after this call would not appear.
                    builder.create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
                break;
            case 1:
                // Delegates to the activity's back handling instead of finishing it directly.
                favouriteItems.onBackPressed();
                break;
            default:
                favouriteItems.getClass();
                try {
                    long intPref = AppUtils.getSecondsSinceShow();
                    if (intPref != 0L && intPref > 30L)
                        favouriteItems.needsPermission = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Dialog dialog = new Dialog(favouriteItems);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    // Cancelable, so the back key can close the referral dialog without either
                    // button.
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.referral_dialoge);
                    TextView btnnow = dialog.findViewById(R.id.now);
                    ImageView btncancel = dialog.findViewById(R.id.closeButton);
                    // Both buttons get DialogDismissListener with the same dialog, told apart by
                    // actionId 0 for now and 1 for close.
                    btnnow.setOnClickListener(new DialogDismissListener(favouriteItems, dialog, 0));
                    btncancel.setOnClickListener(new DialogDismissListener(favouriteItems, dialog, 1));
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
