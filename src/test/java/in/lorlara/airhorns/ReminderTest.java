/*
 * Checks the two reminder alarms and what they post. The daily one has request code 0 and is
 * toggled from the settings switch. The thirty-day one is booked on every main-screen start, and
 * its code is kept in the "pendingintent" preference. Shadows of the alarm and notification
 * services are fetched before each test. fire() sends the single pending alarm to its receiver and
 * returns the posted notification, and codes() lists the booked request codes so the tests can
 * compare sets of alarms.
 */
package in.lorlara.airhorns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.ui.AppUtils;

import in.lorlara.airhorns.util.AlarmReceiver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

public class ReminderTest extends AppTest {

    /**
     * Set in services() before every test, because each test gets a new application.
     */
    private Application app;
    private ShadowAlarmManager alarms;
    private NotificationManager manager;
    private ShadowNotificationManager notes;

    @Before
    public void services() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notes = shadowOf(manager);
    }

    /** Fires the only pending alarm as the system would and lets the receiver run. */
    private Notification fire() {
        // The test requires exactly one booked alarm, so callers must have cancelled or never
        // booked the other.
        List<ScheduledAlarm> pending = alarms.getScheduledAlarms();
        assertEquals(1, pending.size());
        alarms.fireAlarm(pending.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        // Every reminder posts under id 0. A second firing therefore replaces the first
        // notification instead of adding one.
        return notes.getNotification(0);
    }

    /** The request codes of the scheduled alarms, in the order they go off. */
    private List<Integer> codes() {
        // The request code is read back from each alarm's PendingIntent, which lets the tests tell
        // the two reminders apart.
        return alarms.getScheduledAlarms().stream().map(alarm -> shadowOf(alarm.operation).getRequestCode()).toList();
    }

    @Test
    public void eachMainScreenStartReplacesTheThirtyDayAlarmBesideTheDailyOne() {
        // now is taken before setup. The 60 000 ms tolerance below covers the time the start
        // takes. Thirty days is 2 592 000 000 ms.
        long now = System.currentTimeMillis();
        Robolectric.buildActivity(MainActivity.class).setup();
        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(List.of(1), codes());
        assertEquals(now + TimeUnit.DAYS.toMillis(30), alarm.triggerAtTime, 60_000);
        assertTrue(alarm.allowWhileIdle);
        assertEquals("Hurry! get new sound.", shadowOf(alarm.operation).getSavedIntent().getStringExtra("thirty_day"));
        // The preference holds the request code of the thirty-day alarm currently booked.
        assertEquals(1, AppUtils.getIntPref("pendingintent"));

        // The daily reminder (code 0), switched off and on, leaves the 30-day alarm alone.
        MySettings settings = Robolectric.buildActivity(MySettings.class).setup().get();
        // The switch starts on, so the first click turns it off and books nothing. The second
        // click turns it back on and books code 0.
        settings.findViewById(R.id.switch_notifyme).performClick();
        assertEquals(List.of(1), codes());
        settings.findViewById(R.id.switch_notifyme).performClick();
        // Code 0 comes first because it fires after one day, before the thirty-day alarm.
        assertEquals(List.of(0, 1), codes());

        Robolectric.buildActivity(MainActivity.class).setup();
        // The second start replaces code 1 with code 2, one above the stored code, while the daily
        // alarm stays.
        assertEquals(List.of(0, 2), codes());
        assertEquals(2, AppUtils.getIntPref("pendingintent"));
    }

    @Test
    public void dailyAlarmPostsTheCollectNotificationAndBooksTheNextDay() {
        MySettings settings = Robolectric.buildActivity(MySettings.class).setup().get();
        // Two clicks, as above, end with the daily reminder on.
        settings.findViewById(R.id.switch_notifyme).performClick();
        settings.findViewById(R.id.switch_notifyme).performClick();
        long now = System.currentTimeMillis();

        Notification note = fire();
        assertEquals("notify_001", note.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("notify_001").getImportance());
        assertEquals(app.getString(R.string.app_name), note.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.collect), note.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((note.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(Notification.PRIORITY_MIN, note.priority);
        assertEquals(R.drawable.s1, note.getSmallIcon().getResId());

        // Firing the daily alarm books the next one a day later, 86 400 000 ms after now.
        assertEquals(now + TimeUnit.DAYS.toMillis(1), alarms.peekNextScheduledAlarm().triggerAtTime, 60_000);
        fire();
        assertEquals(1, alarms.getScheduledAlarms().size());
        // After a second firing there is still one alarm and one notification, because the repost
        // under id 0 replaces the first.
        assertEquals(1, notes.size());

        // The third click switches the reminder off, which cancels the booked daily alarm.
        settings.findViewById(R.id.switch_notifyme).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void thirtyDayAlarmPostsItsTextAndBooksNothing() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // fire() can succeed here only because a main start on fresh preferences books the
        // thirty-day alarm alone.
        Notification note = fire();
        assertEquals("Hurry! get new sound.", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The thirty-day alarm is not booked again after it fires.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void tappingTheNotificationOpensTheMainScreen() throws Exception {
        // The receiver is called directly with a bare intent. Sending the notification's content
        // intent records the started activity on the application's shadow.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        notes.getNotification(0).contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
