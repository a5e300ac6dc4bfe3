/*
 * Checks the settings screen: the stored name and reminder state it shows, the name editor's trim,
 * refusal and close paths, the reminder switch that books or cancels the daily alarm, and leaving
 * the screen. open() builds a fresh activity that reads the current preferences. name() and
 * switchOn() read its widgets, and saveName() types into the editor and submits. State passes
 * between screens only through preferences, so the tests store values and then open new screens to
 * see them.
 */
package in.lorlara.airhorns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.AppUtils;

import com.suke.widget.SwitchButton;

import in.lorlara.airhorns.util.AlarmReceiver;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends AppTest {

    /**
     * Each call builds a new activity, so it reflects whatever preferences are stored at that
     * moment.
     */
    private static MySettings open() {
        return Robolectric.buildActivity(MySettings.class).setup().get();
    }

    private static String name(MySettings settings) {
        return ((TextView) settings.findViewById(R.id.tvname)).getText().toString();
    }

    private static boolean switchOn(MySettings settings) {
        return ((SwitchButton) settings.findViewById(R.id.switch_notifyme)).isChecked();
    }

    /** Opens the name dialog with the edit button, types the text and taps update. */
    private static Dialog saveName(MySettings settings, String text) {
        settings.findViewById(R.id.btnEditName).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edName)).setText(text);
        dialog.findViewById(R.id.update).performClick();
        return dialog;
    }

    @Test
    public void settingsShowStoredNameAndReminderState() {
        MySettings settings = open();
        // With nothing stored, the name shows "User" and the reminder switch starts on.
        assertEquals("User", name(settings));
        assertTrue(switchOn(settings));

        AppUtils.setDefaultPrefString("Username", "Ann");
        AppUtils.setDefaultPrefBoolean("notify_me", false);
        // A new screen picks up the stored name and the switched-off reminder.
        settings = open();
        assertEquals("Ann", name(settings));
        assertFalse(switchOn(settings));
    }

    @Test
    public void editNameShowsAndStoresIt() {
        AppUtils.setDefaultPrefString("Username", "Ann");
        MySettings settings = open();
        settings.findViewById(R.id.btnEditName).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The editor opens filled in with the current name.
        assertEquals("Ann", ((EditText) dialog.findViewById(R.id.edName)).getText().toString());

        ((EditText) dialog.findViewById(R.id.edName)).setText("  Bob ");
        // "  Bob " is stored and shown trimmed, as "Bob".
        dialog.findViewById(R.id.update).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Bob", name(settings));
        assertEquals("Bob", AppUtils.getStringPref("Username", "User"));
        // A new screen shows the stored name.
        assertEquals("Bob", name(open()));
    }

    @Test
    public void blankNameIsRejectedAndCloseKeepsTheName() {
        MySettings settings = open();
        // Both the empty name and a name of spaces only are refused. The dialog stays open with
        // the name_empty error and is dismissed by hand, so each pass opens a fresh editor.
        for (String blank : new String[] {"", "   "}) {
            Dialog dialog = saveName(settings, blank);
            assertTrue(dialog.isShowing());
            assertEquals(settings.getString(R.string.name_empty), ((EditText) dialog.findViewById(R.id.edName)).getError().toString());
            dialog.dismiss();
        }
        assertEquals("User", name(settings));
        // The name preference is never written, so the default null comes back.
        assertNull(AppUtils.getStringPref("Username", null));

        settings.findViewById(R.id.btnEditName).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edName)).setText("Cy");
        // The close button discards the typed "Cy".
        dialog.findViewById(R.id.closeButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("User", name(settings));
        assertNull(AppUtils.getStringPref("Username", null));
    }

    @Test
    public void reminderSwitchBooksAndCancelsTheDailyAlarm() {
        MySettings settings = open();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE));
        SwitchButton toggle = settings.findViewById(R.id.switch_notifyme);

        // The switch starts on, so the first click turns it off and leaves no alarm.
        toggle.performClick();
        assertFalse(AppUtils.getPrefBoolean("notify_me", true));
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        long now = System.currentTimeMillis();
        toggle.performClick();
        assertTrue(AppUtils.getPrefBoolean("notify_me", false));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Once on, the daily alarm wakes the device, may fire while idle, is due one day later and
        // targets AlarmReceiver. The missing thirty_day extra marks it as the daily reminder
        // rather than the thirty-day one.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertTrue(alarm.allowWhileIdle);
        assertEquals(now + TimeUnit.DAYS.toMillis(1), alarm.triggerAtTime, 60_000);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertFalse(shadowOf(alarm.operation).getSavedIntent().hasExtra("thirty_day"));

        // The third click cancels the alarm and stores off, which a new screen then shows.
        toggle.performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(AppUtils.getPrefBoolean("notify_me", true));
        assertFalse(switchOn(open()));
    }

    @Test
    public void backLeavesThroughOnClosed() {
        AudioManager audio = null;
        // Pass 0 leaves by the back button and pass 1 by the system back.
        for (int way = 0; way < 2; way++) {
            MySettings settings = open();
            audio = (AudioManager) settings.getSystemService(Context.AUDIO_SERVICE);
            // The stored volume differs per pass, 2 and then 3, so the second pass cannot succeed
            // on a volume left over from the first.
            AppUtils.setPrefInt("current_volume", 2 + way);
            if (way == 0) {
                settings.findViewById(R.id.btn_back).performClick();
            } else {
                settings.onBackPressed();
            }
            assertTrue(settings.isFinishing());
            // Leaving sets the music stream to the stored current_volume.
            assertEquals(2 + way, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }
}
