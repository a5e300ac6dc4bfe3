/*
 * Handles the settings screen's notification switch and its ad close callback. Each switch change
 * first sets showAd when more than 30 seconds have passed since the last show. When the switch is
 * checked it schedules the daily alarm. When unchecked it stores notify_me as false and cancels
 * the alarm broadcast.
 */
package app.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.suke.widget.SwitchButton;

import in.lorlara.airhorns.MySettings;
import in.lorlara.airhorns.util.AlarmReceiver;

import app.ui2.AdCloseCallback;

public final class NotificationToggleListener implements SwitchButton.OnCheckedChangeListener, AdCloseCallback {
   public NotificationToggleListener(MySettings settings) {
      this.settings = settings;
   }

   public final MySettings settings;

   @Override
   public final void onClosed() {
      AppUtils.adjustVolume("reset", this.settings);
      this.settings.finish();
   }

   @Override
   public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
      MySettings _this = this.settings;
      try {
         long secondsSinceShow = AppUtils.getSecondsSinceShow();
         // A result of zero is excluded: 45 sets showAd, while 20 or 0 leaves it as it was.
         if (secondsSinceShow != 0L && secondsSinceShow > 30L) {
            _this.showAd = true;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (isChecked) {
            MySettings.scheduleDailyAlarm(_this);
         } else {
            try {
               AppUtils.setDefaultPrefBoolean("notify_me", false);
               Intent alarmIntent = new Intent(_this, AlarmReceiver.class);
               // AlarmManager.cancel only removes alarms whose PendingIntent matches this one, so
               // the receiver class and request code 0 must agree with those used when the alarm
               // was set.
               PendingIntent pendingIntent = PendingIntent.getBroadcast(_this, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
               AlarmManager alarmManager = (AlarmManager) _this.getSystemService("alarm");
               alarmManager.cancel(pendingIntent);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
