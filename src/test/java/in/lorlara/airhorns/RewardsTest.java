/*
 * Covers the daily-reward popup, the achievement board and the level popups. Each reads its
 * counters from shared preferences that the tests set or inspect directly. startDay() starts the
 * main screen and waits past the popup's 2 s delay, keeping the activity in the main field. That
 * field is what dailyAlarm(), which finds the daily reminder by request code 0, and the later
 * payout calls depend on. imageOf() and greyed() read the board's tier images through Robolectric
 * shadows to tell whole, partly grey and not-offered tiers apart.
 */
package in.lorlara.airhorns;

import static in.lorlara.airhorns.CoinsTest.text;
import static in.lorlara.airhorns.CoinsTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.ui.AppUtils;
import app.ui.DailyRewardDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

/** J10 the daily reward (MAIN-33, DAY-01..06) and J11 achievements and levels (ACH-01..03, SH-02). */
public class RewardsTest extends AppTest {

    /**
     * Set by startDay. Both dailyAlarm and the tests that call onUserEarnedReward depend on it.
     */
    private MainActivity main;
    private AchievementBoard board;

    /** Starts the main screen; returns the popup that opens 2 s later, or null. */
    private DailyRewardDialog startDay() {
        Dialog before = ShadowDialog.getLatestDialog();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two waits add up to 2100 ms. The first, 1900 ms, proves nothing opens early, and the
        // second crosses the 2 s mark. Dialogs are compared by identity because ShadowDialog keeps
        // the latest dialog across starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertSame(before, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return ShadowDialog.getLatestDialog() != before ? (DailyRewardDialog) ShadowDialog.getLatestDialog() : null;
    }

    /** The daily reminder (request code 0; the 30-day one has others). */
    private ScheduledAlarm dailyAlarm() {
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // Only the daily reminder uses code 0. The method returns null when that reminder is
            // not booked, and the reminder-off check relies on this.
            if (shadowOf(alarm.operation).getRequestCode() == 0) {
                return alarm;
            }
        }
        return null;
    }

    @Test
    public void newDayPopupRenamesAndClaims() {
        AppUtils.setDefaultPrefString("Username", "Ann");
        // Money is set to 70 so that the coin count can be told apart from the prize of 50.
        AppUtils.setPrefInt("money", 70);
        DailyRewardDialog daily = startDay();
        // The first start of a new day counts it, which makes the day count 1.
        assertEquals(1, AppUtils.getIntPref("DailyAchivment"));
        assertEquals("Hi, Ann", text(daily.usernameText));
        assertEquals("+50", text(daily.prizeText));
        assertEquals("70", text(daily.coinCount));

        // Edit name: an empty name is refused, a new one is stored and greeted.
        daily.editNameButton.performClick();
        EditText name = (EditText) view(R.id.edName);
        // A name of spaces only is refused with an error. The name " Bo " below is trimmed before
        // it is stored.
        name.setText("  ");
        view(R.id.update).performClick();
        assertEquals(main.getString(R.string.name_empty), name.getError().toString());
        name.setText(" Bo ");
        view(R.id.update).performClick();
        // The latest dialog here is the name editor, not the daily popup.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Bo", AppUtils.getStringPref("Username", ""));
        assertEquals("Hi, Bo", text(daily.usernameText));

        // Claim: stores the reward and the day, books tomorrow's reminder, asks for the video.
        long now = System.currentTimeMillis();
        daily.claimButton.performClick();
        assertFalse(daily.isShowing());
        assertEquals(50, AppUtils.getIntPref("rewardpoint"));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), AppUtils.getStringPref("rewarddate", ""));
        assertTrue(AppUtils.getPrefBoolean("notify_me", false));
        // 24 × 3600 × 1000 = 86 400 000 ms after the claim, within a 60 s tolerance.
        assertEquals(now + 24 * 3600 * 1000L, dailyAlarm().triggerAtTime, 60_000L);
        // The progress view is visible after the claim and hidden once the looper runs, and money
        // stays 70. The claim alone adds no coins; those arrive through onUserEarnedReward, as the
        // next test shows.
        assertEquals(View.VISIBLE, main.progressView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.progressView.getVisibility());
        assertEquals(70, AppUtils.getIntPref("money"));
    }

    @Test
    public void closeEditorReminderOffSameDayAndPayout() {
        // Close stores nothing, so the next start opens the popup again.
        startDay().closeButton.performClick();
        assertEquals("", AppUtils.getStringPref("rewarddate", ""));
        DailyRewardDialog daily = startDay();
        // The second start on the same day, without a claim, does not count the day again.
        assertEquals(1, AppUtils.getIntPref("DailyAchivment"));

        // The name editor opens once; its close lets the edit button open it again.
        daily.editNameButton.performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        // A second click while the editor is open opens no new dialog.
        daily.editNameButton.performClick();
        assertSame(nameDialog, ShadowDialog.getLatestDialog());
        view(R.id.closeButton).performClick();
        assertFalse(nameDialog.isShowing());
        // Closing the editor resets the editing flag, which is what lets the edit button open the
        // editor again.
        assertFalse(daily.editing);

        // Reminder unticked: the claim cancels the daily alarm.
        daily.notifyCheck.performClick();
        daily.claimButton.performClick();
        assertFalse(AppUtils.getPrefBoolean("notify_me", true));
        assertNull(dailyAlarm());

        // The same day after a claim: no popup, no count.
        int days = AppUtils.getIntPref("DailyAchivment");
        // null means no new dialog appeared within the 2.1 s window.
        assertNull(startDay());
        assertEquals(days, AppUtils.getIntPref("DailyAchivment"));

        // Where the video pays: the reward becomes coins and points, and the day count's level
        // shows until it is closed: level 1 (1 day), then level 2 (5 days).
        main.pendingReward = 50;
        main.onUserEarnedReward();
        assertEquals(50, AppUtils.getIntPref("PointAchivment"));
        assertEquals("50", text(main.findViewById(R.id.txt_conincount)));
        assertEquals(main.getString(R.string.d_level1), text(view(R.id.tvmessage)));
        view(R.id.closeButton).performClick();
        main.onUserEarnedReward();
        // Level 1 was already closed, so the second payout opens no dialog and the latest is still
        // the closed one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Raising the day count to 5 reaches the daily level 2.
        AppUtils.setPrefInt("DailyAchivment", 5);
        main.onUserEarnedReward();
        assertEquals(main.getString(R.string.d_level2), text(view(R.id.tvmessage)));
        view(R.id.closeButton).performClick();
        // Closing stores the level's flag, which keeps that level from showing again.
        assertTrue(AppUtils.getPrefBoolean("d_level2", false));
    }

    /** The tier's own image, or -1 once redrawn partly grey. */
    private int imageOf(int id) {
        // Robolectric records the resource a drawable came from. A bitmap drawn by the code
        // reports -1 instead.
        return shadowOf(((ImageView) board.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Whether the top rows of the tier's 120-pixel image were drawn grey (as the shadow records). */
    private boolean greyed(int id, int rows) {
        // The shadow bitmap's description records the greyed area, so its height in rows is read
        // from that text.
        return shadowOf(((BitmapDrawable) ((ImageView) board.findViewById(id)).getDrawable()).getBitmap())
                .getDescription().contains("width 120 and height " + rows + " with ColorMatrixColorFilter");
    }

    @Test
    public void boardGreysTiersByProgressShowsCountsAndLeaves() {
        // The counters are stored before the board is built, because the board reads them when it
        // is created.
        AppUtils.setPrefInt("DailyAchivment", 3);
        AppUtils.setPrefInt("PointAchivment", 250);
        AppUtils.setPrefInt("ReferralAchivment", 7);
        AppUtils.setPrefInt("UnlockAchivment", 20);
        board = Robolectric.buildActivity(AchievementBoard.class).setup().get();
        // 3 of 5 days: tier 1 whole, the top 40% of tier 5 grey, tier 20 not offered yet.
        assertEquals(R.drawable.daily1, imageOf(R.id.ivD1));
        // 3 of 5 days leaves 2/5 = 40% to go, and 40% of 120 is 48 grey rows.
        assertTrue(greyed(R.id.ivD5, 48));
        assertEquals(R.drawable.next, imageOf(R.id.ivD20));
        assertFalse(board.findViewById(R.id.ivD20).hasOnClickListeners());
        // 250 of 1000 points: 75% grey. 7 of 20 referrals: 65% of tier 20. 20 unlocks: all whole.
        assertTrue(greyed(R.id.ivP1, 90));
        // 13 of the 20 referrals are still missing: 65% of 120 = 78 rows.
        assertTrue(greyed(R.id.ivR20, 78));
        assertEquals(R.drawable.unl20, imageOf(R.id.ivU20));

        board.findViewById(R.id.ivD5).performClick();
        // Tapping a tier shows the stored count for its kind.
        assertEquals("Daily rewards collected: 3", text(view(R.id.tvmessage)));
        view(R.id.btnOk).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        board.findViewById(R.id.btn_back).performClick();
        // The back button finishes the board.
        assertTrue(board.isFinishing());
    }

    @Test
    public void levelsFollowThresholdsAndShowOnce() {
        // The indices below are the asserted mapping: 999 points gives 0 and 20 000 gives 3, 1
        // referral gives 1, 19 unlocks give 2, 4 days give 1, and an unknown kind gives 0.
        assertEquals(0, AppUtils.getLevelIndex("point", 999));
        assertEquals(3, AppUtils.getLevelIndex("point", 20000));
        assertEquals(1, AppUtils.getLevelIndex("refer", 1));
        assertEquals(2, AppUtils.getLevelIndex("unlock", 19));
        assertEquals(1, AppUtils.getLevelIndex("daily", 4));
        assertEquals(0, AppUtils.getLevelIndex("other", 50));

        // The main screen shows the point level on resume until it is closed, then not again.
        AppUtils.setPrefInt("PointAchivment", 5000);
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        // 5000 points reaches point level 2, whose popup shows on resume.
        Dialog level = ShadowDialog.getLatestDialog();
        assertEquals(start.get().getString(R.string.p_level2), text(view(R.id.tvmessage)));
        view(R.id.closeButton).performClick();
        assertTrue(AppUtils.getPrefBoolean("p_level2", false));
        // Only the level reached is marked as shown, so p_level1 stays unset.
        assertFalse(AppUtils.getPrefBoolean("p_level1", false));
        start.pause().resume();
        // Resuming again runs the level check, but the stored p_level2 flag stops a new dialog.
        assertSame(level, ShadowDialog.getLatestDialog());
    }
}
