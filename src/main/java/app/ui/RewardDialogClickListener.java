/*
 * Handles the three daily reward dialog buttons by actionId: 0 claims, 1 closes and any other
 * value opens the name editor. A claim first schedules or cancels the next-day reminder alarm
 * according to notifyEnabled and saves that choice as notify_me. Then, if the dialog carries a
 * DailyReward, it stores its points and date and starts loading a rewarded ad whose result goes to
 * RewardAdLoadCallback. The dialog is dismissed after a claim whether or not an ad load was
 * started.
 */
package app.ui;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.app.AlarmManagerCompat;

import com.google.android.gms.ads.rewarded.RewardedAd;

import data.DailyReward;

import in.lorlara.airhorns.MainActivity;
import in.lorlara.airhorns.R;
import in.lorlara.airhorns.util.AlarmReceiver;

import com.google.android.gms.ads.AdRequest;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class RewardDialogClickListener implements View.OnClickListener {

    public final int actionId;
    public final DailyRewardDialog dialog;

    public RewardDialogClickListener(DailyRewardDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                if (dialog.notifyEnabled) {
                    try {
                        Calendar cal = Calendar.getInstance();
                        Date currentLocalTime = cal.getTime();
                        DateFormat date = new SimpleDateFormat("dd-MMM-yyyy hh:mm");
                        cal.setTimeInMillis(System.currentTimeMillis());
                        // The alarm time is now plus one calendar day, so a claim at 21:40
                        // schedules the reminder for 21:40 the next day.
                        cal.add(Calendar.DAY_OF_YEAR, 1);
                        cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
                        cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
                        Date NotifyTime = cal.getTime();
                        date.format(currentLocalTime);
                        date.format(NotifyTime);
                        Intent intent = new Intent(dialog.getContext(), AlarmReceiver.class);
                        // Request code 0 and an intent for AlarmReceiver identify this alarm; the
                        // cancel branch builds the same pair, so it matches and removes the alarm
                        // set here.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(dialog.getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        AlarmManager myAlarmManager = (AlarmManager) dialog.getContext().getSystemService(dialog.getContext().ALARM_SERVICE);
                        int currentapiVersion = Build.VERSION.SDK_INT;
                        // From API 23 the alarm is set through AlarmManagerCompat; older releases call setExact
                        // with RTC_WAKEUP directly.
                        if (currentapiVersion >= Build.VERSION_CODES.M) {
                            AlarmManagerCompat.setExactAndAllowWhileIdle(myAlarmManager, AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                        } else {
                            myAlarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                        }
                        // notify_me is saved only after the alarm call succeeds; if it throws, the
                        // earlier saved value is kept.
                        AppUtils.setDefaultPrefBoolean("notify_me", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // The preference is cleared first, so it is stored as false even if the
                        // cancel below fails.
                        AppUtils.setDefaultPrefBoolean("notify_me", false);
                        Intent intent = new Intent(dialog.getContext(), AlarmReceiver.class);
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(dialog.getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        AlarmManager myAlarmManager = (AlarmManager) dialog.getContext().getSystemService(dialog.getContext().ALARM_SERVICE);
                        myAlarmManager.cancel(pendingIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Without a DailyReward no points are stored and no ad is requested; the dialog
                // just closes.
                DailyReward rewardAdRef = dialog.rewardAd;
                if (rewardAdRef != null) {
                    AppUtils.setPrefInt("rewardpoint", rewardAdRef.points);
                    // claim.value is cast to String, so it must hold the reward date text.
                    AppUtils.setDefaultPrefString("rewarddate", (String) rewardAdRef.claim.value);
                    MainActivity act = (MainActivity) rewardAdRef.claim.activity;
                    // The progress view stays visible until RewardAdLoadCallback hides it on load
                    // or failure.
                    act.progressView.setVisibility(View.VISIBLE);
                    MainActivity mainAct = (MainActivity) rewardAdRef.claim.activity;
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
                    RewardAdLoadCallback rewardAdCallback = new RewardAdLoadCallback(rewardAdRef);
                    // Loading is asynchronous: dismiss below runs right away and the ad is handled
                    // later in the callback.
                    RewardedAd.load(mainAct, adUnitId, new AdRequest(requestBuilder), rewardAdCallback);
                }
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                // editing stops a second name editor from opening while one is up;
                // NameEditListener clears it after a successful save.
                if (!dialog.editing) {
                    dialog.editing = true;
                    try {
                        Dialog nameDialog = new Dialog(dialog.getContext());
                        nameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        // Not cancelable, so the back key cannot dismiss it and it closes only
                        // through its buttons.
                        nameDialog.setCancelable(false);
                        nameDialog.setContentView(R.layout.editname_dialoge);
                        ImageView closeButton = nameDialog.findViewById(R.id.closeButton);
                        EditText nameEdit = nameDialog.findViewById(R.id.edName);
                        CardView update = nameDialog.findViewById(R.id.update);
                        // The field starts with the current name, or "User" when none is stored.
                        nameEdit.setText(AppUtils.getStringPref("Username", "User"));
                        closeButton.setOnClickListener(new CloseOrFavouriteClickListener(dialog, 2, nameDialog));
                        update.setOnClickListener(new NameEditListener(dialog, nameEdit, nameDialog, 0));
                        nameDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        e.getMessage();
                    }
                }
                break;
        }
    }
}
