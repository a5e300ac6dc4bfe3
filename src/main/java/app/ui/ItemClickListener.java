/*
 * Routes clicks from the item screen to one of five actions, chosen by the mode fixed at
 * construction: going back, opening the coin screen for a result, showing a rating dialog, showing
 * a referral dialog, or toggling the favourite state of the current sound. Every branch except
 * back and favourite first calls checkAdEligibility on the activity. The dialog branches hand
 * their buttons to other listeners built with the same activity. Any exception while building a
 * dialog or toggling is printed and swallowed, so a click never propagates it to the caller.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import in.lorlara.airhorns.GetMoreCoin;
import in.lorlara.airhorns.ItemActivity;
import in.lorlara.airhorns.R;

public final class ItemClickListener implements View.OnClickListener {
   /**
    * Picks the branch in onClick: 0 goes back, 1 opens the coin screen, 2 the rating dialog, 3 the
    * referral dialog, and any other value toggles the favourite.
    */
   public final int mode;
   public ItemClickListener(ItemActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   public final ItemActivity activity;

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         this.activity.onBackPressed();
         break;
      case 1:
         this.activity.checkAdEligibility();
         // Started for a result with request code 100, so the result that comes back to this
         // activity carries that code.
         this.activity.startActivityForResult(new Intent(this.activity, GetMoreCoin.class), 100);
         break;
      case 2:
         this.activity.checkAdEligibility();
         ItemActivity _this = this.activity;

         Boolean light = false;
         try {
            AlertDialog.Builder ratingDialog = new AlertDialog.Builder(_this);
            ratingDialog.j();
            String str = _this.getResources().getString(R.string.rate_app_message);
            // The builder's shared AlertParams object P collects the message, icon and all three
            // buttons, and create() builds the dialog from them.
            ratingDialog.P.message = str;
            AlertController.AlertParams params = ratingDialog.P;
            params.iconId = R.mipmap.ic_launcher_2;
            String str2 = _this.getResources().getString(R.string.no_thanks);
            RateDeclineListener actionListener = new RateDeclineListener(_this, light, 2);
            params = ratingDialog.P;
            params.negativeButtonText = str2;
            params.negativeButtonListener = actionListener;
            String str3 = _this.getResources().getString(R.string.i_hate_it);
            // RateDialogClickListener mode 1 handles the dislike button and mode 0 handles the rating
            // button.
            RateDialogClickListener dislikeListener = new RateDialogClickListener(_this, 1);
            params = ratingDialog.P;
            params.neutralButtonText = str3;
            params.neutralButtonListener = dislikeListener;
            String str4 = _this.getResources().getString(R.string._5_star);
            RateDialogClickListener listener = new RateDialogClickListener(_this, 0);
            params = ratingDialog.P;
            params.positiveButtonText = str4;
            params.positiveButtonListener = listener;
            // If any resource lookup or builder step throws first, no dialog appears, because the
            // catch only logs.
            ratingDialog.create().show();
         } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
         }
         break;
      case 3:
         this.activity.checkAdEligibility();
         ItemActivity _this2 = this.activity;

         try {
            Dialog _dialoge = new Dialog(_this2);
            // A ColorDrawable of 0 is fully transparent, so only the referral layout itself is
            // visible instead of the default window background.
            _dialoge.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            _dialoge.setCancelable(true);
            _dialoge.setContentView(R.layout.referral_dialoge);
            TextView later = _dialoge.findViewById(R.id.now);
            // Mode 0 is bound to the view with id now and mode 1 to the close icon; both listeners
            // receive this dialog instance.
            later.setOnClickListener(new ItemDialogClickListener(_this2, _dialoge, 0));
            ImageView closeButton = _dialoge.findViewById(R.id.closeButton);
            closeButton.setOnClickListener(new ItemDialogClickListener(_this2, _dialoge, 1));
            _dialoge.show();
         } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
         }
         break;
      default:
         ItemActivity _this3 = this.activity;

         try {
            // An unset or false flag for the current sound file becomes true, with the favorite
            // drawable tinted red; a true flag becomes false, with the favoritenot drawable tinted
            // black. MULTIPLY mode multiplies the colour over the drawable.
            if (!AppUtils.isPrefEnabled(_this3.soundFile)) {
               _this3.likeSoundIcon.setImageResource(R.drawable.favorite);
               _this3.likeSoundIcon.setColorFilter(ContextCompat.getColor(_this3, R.color.red), PorterDuff.Mode.MULTIPLY);
               AppUtils.setPrefBoolean(_this3.soundFile, true);
            } else {
               _this3.likeSoundIcon.setImageResource(R.drawable.favoritenot);
               AppUtils.setPrefBoolean(_this3.soundFile, false);
               _this3.likeSoundIcon.setColorFilter(ContextCompat.getColor(_this3, R.color.black), PorterDuff.Mode.MULTIPLY);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

}
