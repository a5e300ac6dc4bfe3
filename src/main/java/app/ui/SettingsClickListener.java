/*
 * Handles clicks on the settings screen: mode 0 goes back and any other mode opens a name-editing
 * dialog. Before the dialog opens, showAd is set when more than 30 seconds have passed since the
 * last show. The dialog's name field is prefilled with the stored Username, or User when none is
 * stored. Its close icon goes to a listener holding the dialog, and its update card to one holding
 * both the dialog and the name field.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import in.lorlara.airhorns.MySettings;
import in.lorlara.airhorns.R;

public final class SettingsClickListener implements View.OnClickListener {
   public final int mode;

   public SettingsClickListener(MySettings settings, int mode) {
      this.mode = mode;
      this.settings = settings;
   }

   public final MySettings settings;

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         this.settings.onBackPressed();
         break;
      default:
         MySettings _this = this.settings;

         try {
            long secondsSinceShow = AppUtils.getSecondsSinceShow();
            // The zero check keeps a result of 0 from counting; for example, 31 sets showAd and 30
            // does not.
            if (secondsSinceShow != 0L && secondsSinceShow > 30L) {
               _this.showAd = true;
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         try {
            Dialog name_dialog = new Dialog(_this);
            name_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Because the dialog is not cancelable, back presses and taps outside it leave it
            // open.
            name_dialog.setCancelable(false);
            name_dialog.setContentView(R.layout.editname_dialoge);
            final ImageView closeButton = name_dialog.findViewById(R.id.closeButton);
            final TextView edName = name_dialog.findViewById(R.id.edName);
            final CardView update_bt = name_dialog.findViewById(R.id.update);
            edName.setText(AppUtils.getStringPref("Username", "User"));
            closeButton.setOnClickListener(new CloseOrFavouriteClickListener(_this, 4, name_dialog));
            // Mode 1 of NameEditListener is given the name field and the dialog together.
            update_bt.setOnClickListener(new NameEditListener(_this, edName, name_dialog, 1));
            name_dialog.show();
         } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
         }
      }

   }

}
