/*
 * Runs a self-renewing daily reminder: scheduleAlarm sets an exact wake-up alarm one day ahead
 * that broadcasts back to this receiver, and onReceive posts a low-priority notification that
 * opens MainActivity and then calls scheduleAlarm again. An intent carrying the "thirty_day" extra
 * brings its own message text and does not renew the chain. Each step catches and prints its
 * exceptions instead of passing them on.
 */
package in.lorlara.airhorns.util;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.AlarmManagerCompat;
import androidx.core.app.NotificationCompat;

import in.lorlara.airhorns.MainActivity;
import in.lorlara.airhorns.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AlarmReceiver extends BroadcastReceiver {

    public static void scheduleAlarm(Context context) {
        try {
            Calendar calendar = Calendar.getInstance();
            Date currentTime = calendar.getTime();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // The target is the same clock time on the next calendar day, e.g. called at 18:30 on
            // the 4th it fires at 18:30 on the 5th; adding a day keeps the hour and minute, so
            // across a daylight-saving change the gap is 23 or 25 hours.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
            Date selectedDateTime = calendar.getTime();

            DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm");
            String currentDateTimeString = dateFormat.format(currentTime);
            String alarmDateTimeString = dateFormat.format(selectedDateTime);

            Intent intent = new Intent(context, AlarmReceiver.class);
            // Request code 0 with an extra-free intent gives a PendingIntent matching the one from
            // any earlier call, so AlarmManager replaces the pending alarm rather than adding a
            // second one.
            PendingIntent mAlarmSender = PendingIntent.getBroadcast(context, 0, intent, 0);

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // aaj ki date se 24 ghante baad ki date
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (am != null) {
                    // From API 23 the allow-while-idle variant lets the alarm fire under Doze; in
                    // both branches a null alarm service means nothing is scheduled.
                    AlarmManagerCompat.setExactAndAllowWhileIdle(am, AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mAlarmSender);
                }
            } else {
                if (am != null) {
                    am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mAlarmSender);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            String CHANNEL_ONE_ID = "notify_001";
            String CHANNEL_NAME = "Channel human readable title";
            String message = context.getResources().getString(R.string.collect);

            // The extra's text replaces the default resource message; the intent built by
            // scheduleAlarm never carries it, so daily alarms show the default text.
            if (intent.hasExtra("thirty_day")) {
                message = intent.getStringExtra("thirty_day");
            }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            int importance = NotificationManager.IMPORTANCE_LOW;

            Intent contentIntent = new Intent(context, MainActivity.class);
            contentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // when open the notification
            PendingIntent pContentIntent = PendingIntent.getActivity(context, 0, contentIntent, 0);

            // PRIORITY_MIN ranks the notification before API 26; from API 26 the channel's
            // IMPORTANCE_LOW applies instead.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ONE_ID);
            notificationBuilder.contentTitle = NotificationCompat.Builder.limitCharSequenceLength(context.getResources().getString(R.string.app_name));
            notificationBuilder.contentText = NotificationCompat.Builder.limitCharSequenceLength(message);
            notificationBuilder.contentIntent = pContentIntent;
            notificationBuilder.priority = Notification.PRIORITY_MIN;

            // An exception anywhere in this block before the reschedule step skips it, so the
            // daily chain stops until scheduleAlarm is called again.
            try {
                // only small icon
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    notificationBuilder.notification.icon = R.drawable.s1;
                    notificationBuilder.color = context.getResources().getColor(R.color.colorPrimary);
                } else {
                    notificationBuilder.notification.icon = R.mipmap.ic_launcher_2;
                }

                // for android oreo
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    importance = NotificationManager.IMPORTANCE_LOW;
                    // Creating a channel whose id already exists does not add a second one, so
                    // this runs on every alarm.
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_NAME, importance);
                    notificationManager.createNotificationChannel(notificationChannel);
                    notificationBuilder.channelId = CHANNEL_ONE_ID;
                }
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.build().flags |= Notification.FLAG_AUTO_CANCEL;

                // Id 0 is reused, so each new reminder replaces the previous one if it is still
                // shown.
                notificationManager.notify(0, notificationBuilder.build());

                // schedule the next daily alarm unless this is the thirty-day notification
                if (!intent.hasExtra("thirty_day")) {
                    AlarmReceiver.scheduleAlarm(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
