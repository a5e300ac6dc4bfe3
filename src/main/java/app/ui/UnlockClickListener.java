/*
 * Spends coins to unlock a sound from the buy screen. A click reads the "money" balance and acts
 * only when it covers the price. It then subtracts the price, increments UnlockAchivment, unlocks
 * the sound at the activity's "position" extra (0 if absent), dismisses and opens the rating
 * dialog. A short balance does nothing; 120 coins at price 100 leave 20.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import in.lorlara.airhorns.BuyActivity;

public final class UnlockClickListener implements View.OnClickListener {
    public final BuyActivity activity;
    public final int price;
    public final Dialog dialog;
    public final String unlockKey;
    public UnlockClickListener(BuyActivity activity, int price, Dialog dialog, String unlockKey) {
        this.activity = activity;
        this.price = price;
        this.dialog = dialog;
        this.unlockKey = unlockKey;
    }
    @Override
    public final void onClick(View v) {
        try {
            int coin = AppUtils.getIntPref("money");
            if (coin >= price) {
                AppUtils.setPrefInt("money",(coin - price));
                int unlockAchievment = AppUtils.getIntPref("UnlockAchivment");
                unlockAchievment = unlockAchievment + 1;
                AppUtils.setPrefInt("UnlockAchivment",unlockAchievment);
                AppUtils.unlockSound(activity.getIntent().getIntExtra("position",0));
                dialog.dismiss();
                activity.showRatingDialog(unlockKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
