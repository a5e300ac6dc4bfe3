/*
 * Shows the daily reward dialog: onCreate sets the layout, binds views through bindViews and wires
 * the claim, close and edit-name buttons to RewardDialogClickListener with actionIds 0, 1 and 2.
 * Its public fields are state shared with those listeners: rewardAd is read on claim,
 * notifyEnabled follows the checkbox, and editing keeps the name editor from opening twice. Each
 * method catches and prints its own exceptions, so a missing view leaves the dialog partly wired
 * rather than crashing.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import data.DailyReward;

import in.lorlara.airhorns.MainActivity;
import in.lorlara.airhorns.R;

import app.ui2.JsonRequestTask;

public final class DailyRewardDialog extends Dialog {

    public TextView coinCount;
    public CardView claimButton;
    public DailyReward rewardAd;
    public ImageView closeButton;
    public TextView usernameText;
    public ImageView editNameButton;
    public TextView prizeText;
    public boolean editing = false;
    public CheckBox notifyCheck;
    public boolean notifyEnabled = true;

    public DailyRewardDialog(final MainActivity activity) {
        super(activity);
        // Touches outside the card do not dismiss it, so the dialog closes through its buttons or
        // the back key.
        setCanceledOnTouchOutside(false);
    }

    public final void sendUserName() {
        try {
            if (AppUtils.isNetworkConnected(getContext())) {
                String deviceId = AppUtils.getDeviceId();
                // Sent only with a network connection; offline the new name stays local.
                new JsonRequestTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"UserNameUpdate", "DeviceID", deviceId, "Name", AppUtils.getStringPref("Username", "User")});
            }
        } catch (Exception e) {
            e.printStackTrace();
            getContext();
            e.getMessage();
        }
    }

    public final void bindViews() {
        try {
            coinCount = this.findViewById(R.id.txt_coincount);
            prizeText = this.findViewById(R.id.txt_prise);
            claimButton = this.findViewById(R.id.btn_claim_reward);
            closeButton = this.findViewById(R.id.closeButton);
            usernameText = this.findViewById(R.id.tvUsername);
            editNameButton = this.findViewById(R.id.btnEditName);
            notifyCheck = this.findViewById(R.id.chNotify);
            // The checkbox and notifyEnabled both start from the saved notify_me flag, true by
            // default; the listener is attached afterwards so this initial setChecked does not
            // reach it.
            notifyCheck.setChecked(AppUtils.getPrefBoolean("notify_me", true));
            notifyEnabled = AppUtils.getPrefBoolean("notify_me", true);
            usernameText.setText(getContext().getResources().getString(R.string.hi) + AppUtils.getStringPref("Username", "User"));
            notifyCheck.setOnCheckedChangeListener(new NotifyCheckListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            getContext();
            e.getMessage();
        }
    }

    public final void showReward(int rewardPoint) {
        try {
            // Needs the views bound by onCreate; a rewardPoint of 50 shows "+50" beside the stored
            // money balance.
            coinCount.setText("" + AppUtils.getIntPref("money"));
            prizeText.setText("+" + rewardPoint);
        } catch (Exception e) {
            e.printStackTrace();
            getContext();
            e.getMessage();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // setContentView must come before bindViews, since findViewById returns null until the
        // layout is set.
        setContentView(R.layout.dialog_daily_reward);
        try {
            bindViews();
            closeButton.setOnClickListener(new RewardDialogClickListener(this, 1));
            claimButton.setOnClickListener(new RewardDialogClickListener(this, 0));
            editNameButton.setOnClickListener(new RewardDialogClickListener(this, 2));
        } catch (Exception e) {
            e.printStackTrace();
            getContext();
            e.getMessage();
        }
    }
}
