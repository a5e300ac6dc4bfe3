/*
 * Settings screen showing the stored username with an edit button and a notification switch, on
 * top of the banner-ad activity base. onCreate fills the name from the Username preference and the
 * switch from notify_me, sending clicks to SettingsClickListener and toggles to
 * NotificationToggleListener. updateUsername starts a JsonRequestTask with UserNameUpdate when
 * online. scheduleDailyAlarm sets a wakeup alarm one day ahead that fires AlarmReceiver. For
 * non-members, back presses hand a NotificationToggleListener to showAdThenRun.
 */
package in.lorlara.airhorns;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.AppUtils;
import app.ui.NotificationToggleListener;
import app.ui.SettingsClickListener;

import com.suke.widget.SwitchButton;

import app.ui2.BannerAdActivity;
import app.ui2.JsonRequestTask;

import in.lorlara.airhorns.util.AlarmReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MySettings extends BannerAdActivity {
    public SwitchButton notifySwitch;
    public ImageView editNameButton;
    public TextView nameText;
    /**
     * Only onBackPressed reads it, and it stays false for members or if onCreate fails before the
     * check.
     */
    public boolean showAd = false;
    @Override
    public final void onBackPressed() {
        try {
            if (!AppUtils.isMember(MySettings.this)) {
                try {
                    // Unlike the other screens, the action given to showAdThenRun here is a
                    // NotificationToggleListener built on this activity.
                    showAdThenRun(new NotificationToggleListener(this), showAd, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        collapsibleBanner = AppUtils.getRemoteConfigBoolean("Setting");
        setContentView(R.layout.activity_my_settings);
        super.onCreate(savedInstanceState);
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            }
            findViewById(R.id.btn_back).setOnClickListener(new SettingsClickListener(this, 0));
            if (!AppUtils.isMember(MySettings.this)) {
                if (AppUtils.getSecondsSinceShow() >= 30) {
                    showAd = true;
                }
            }

            editNameButton = (ImageView) findViewById(R.id.btnEditName);
            nameText = (TextView) findViewById(R.id.tvname);
            // Falls back to "User", the same default updateUsername sends, so the screen and the
            // request agree when no name is saved.
            nameText.setText(AppUtils.getStringPref("Username", "User"));
            editNameButton.setOnClickListener(new SettingsClickListener(this, 1));

            notifySwitch = (SwitchButton) findViewById(R.id.switch_notifyme);
            // Defaults to true, so the switch starts on before the user has made any choice.
            boolean notifyPref = AppUtils.getPrefBoolean("notify_me", true);
            notifySwitch.setChecked(notifyPref);
            notifySwitch.setOnCheckedChangeListener(new NotificationToggleListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the name from preferences, not from nameText, so the new name must be saved first;
     * when offline nothing is sent and nothing retries.
     */
    public final void updateUsername() {
        try {
            if (AppUtils.isNetworkConnected(MySettings.this)) {
                String deviceId = AppUtils.getDeviceId();
                JsonRequestTask requestTask = new JsonRequestTask();
                // Varargs hold the action name followed by key and value pairs for DeviceID and
                // Name.
                requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "UserNameUpdate", "DeviceID", deviceId,
                        "Name", AppUtils.getStringPref("Username", "User"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    /**
     * Static and given the activity, which serves as the Context for the intent, the PendingIntent
     * and the alarm service.
     */
    public static void scheduleDailyAlarm(MySettings activity) {
        try {
            Calendar timenow = Calendar.getInstance();
            Date time1 = timenow.getTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Adding one day keeps the current hour, minute and second, so a call at 14:05 sets
            // the alarm for 14:05 the next day; the two set calls only write back the same values.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
            Date time2 = calendar.getTime();

            SimpleDateFormat format1 = new SimpleDateFormat("dd-MMM-yyyy hh:mm");
            String nowTime = format1.format(time1);
            String alarmTime = format1.format(time2);

            Intent intent = new Intent(activity, AlarmReceiver.class);
            // Request code 0 with the same intent gives an equal PendingIntent on each call, and
            // AlarmManager replaces an alarm set with an equal PendingIntent, so repeated calls
            // leave one pending alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            // From API 23, setExactAndAllowWhileIdle lets the alarm fire during Doze; older
            // versions use setExact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (alarmManager != null) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                            calendar.getTimeInMillis(), pendingIntent);
                }
            }
            else {
                if (alarmManager != null) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            }
            // notify_me is only written after scheduling, so an exception above leaves it
            // unchanged.
            AppUtils.setDefaultPrefBoolean("notify_me", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // Releases the banner, when one exists, before super.onDestroy.
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onDestroy();
    }
}
