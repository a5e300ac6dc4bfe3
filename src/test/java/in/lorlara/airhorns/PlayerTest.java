/*
 * Drives ItemActivity's AirHornView with synthetic touches while the main-looper clock is paused,
 * so each test controls time exactly. open registers a 60-second media entry for the s1 resource
 * so ShadowMediaPlayer can play it. touch presses or releases the view's centre, idle advances the
 * clock, and frames also redraws the view every 50 ms. The media player, the coin count and the
 * playing flag are static on AirHornView, and scores and switches live in preferences, so all of
 * them carry over between activities within a test.
 */
package in.lorlara.airhorns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.AppUtils;

import in.lorlara.airhorns.customeView.AirHornView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

public class PlayerTest extends AppTest {
    /**
     * The URI of the raw resource s1, which must match the player's data source exactly.
     */
    static final String S1 = "android.resource://in.lorlara.airhorns/" + R.raw.s1;

    /** Opens the player of the Air Horn, whose sound the phone knows. */
    static ActivityController<ItemActivity> open() {
        // Gives the shadow player a duration of 60000 ms and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(S1), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent().putExtra("title", "Air Horn").putExtra("file", "s1").putExtra("ads", -1);
        ActivityController<ItemActivity> controller = Robolectric.buildActivity(ItemActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static void touch(AirHornView horn, int action) {
        long now = SystemClock.uptimeMillis();
        // The down and up times are the current uptime, and the point is the view's centre.
        horn.dispatchTouchEvent(MotionEvent.obtain(now, now, action, horn.getWidth() / 2f, horn.getHeight() / 2f, 0));
    }

    static void idle(long millis) {
        // Moves the paused clock forward and runs every task that falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The screen draws the horn every 50 ms or so for the given time. */
    static void frames(AirHornView horn, long millis) {
        // The canvas is sized to the view so draw() behaves as it does on screen.
        Canvas canvas = new Canvas(Bitmap.createBitmap(horn.getWidth(), horn.getHeight(), Bitmap.Config.ARGB_8888));
        for (long end = SystemClock.uptimeMillis() + millis; SystemClock.uptimeMillis() < end; ) {
            // The last step is clamped so the total equals millis; 3000 ms, for example, is 60
            // steps of 50.
            idle(Math.min(50, end - SystemClock.uptimeMillis()));
            horn.draw(canvas);
        }
    }

    static State state() {
        return shadowOf(AirHornView.mediaPlayer).getState();
    }

    static void hold(AirHornView horn, long millis) {
        touch(horn, MotionEvent.ACTION_DOWN);
        idle(millis);
        touch(horn, MotionEvent.ACTION_UP);
    }

    @Test
    public void holdingTheHornSoundsItRunsTheTimerAndEarnsCoins() {
        AppUtils.setPrefInt("money", 40);
        ItemActivity item = open().get();
        AirHornView horn = item.findViewById(R.id.soundView);
        touch(horn, MotionEvent.ACTION_DOWN);
        frames(horn, 3000);
        assertEquals(State.STARTED, state());
        assertEquals(DataSource.toDataSource(S1), shadowOf(AirHornView.mediaPlayer).getDataSource());
        // The timer reads minutes:seconds:tenths, and after about 3 s it is 00:02:9 or 00:03:0,
        // depending on where the last frame falls.
        assertTrue(item.timerView.getText().toString().matches("00:0(2:9|3:0)"));
        // Starting from 40, holding for three seconds must add more than 2 coins.
        assertTrue(AirHornView.money > 42);
        touch(horn, MotionEvent.ACTION_UP);
        assertEquals(State.STOPPED, state());
        assertEquals("00:03:0", item.scoreText.getText().toString());
        frames(horn, 1000);
        // One more second of frames brings the stored coin preference level with the static count.
        assertEquals(AirHornView.money, AppUtils.getIntPref("money"));
        item.findViewById(R.id.btn_back).performClick();
        // The back button saves the best time under s1_score and closes the screen.
        assertEquals("00:03:0", AppUtils.getStringPref("s1_score", ""));
        assertTrue(item.isFinishing());
    }

    @Test
    public void onlyABetterTimeIsKept() {
        AppUtils.setDefaultPrefString("s1_score", "00:02:5");
        ItemActivity item = open().get();
        AirHornView horn = item.findViewById(R.id.soundView);
        assertEquals("00:02:5", item.scoreText.getText().toString());
        // Against a best of 00:02:5, a hold of 2000 ms is worse and ignored, while 2600 ms
        // replaces it with 00:02:6. A hold of 62000 ms becomes 01:02:0, and a following 3000 ms
        // hold cannot beat that.
        hold(horn, 2000);
        assertEquals("00:02:5", item.scoreText.getText().toString());
        hold(horn, 2600);
        assertEquals("00:02:6", item.scoreText.getText().toString());
        hold(horn, 62000);
        assertEquals("01:02:0", item.scoreText.getText().toString());
        hold(horn, 3000);
        assertEquals("01:02:0", item.scoreText.getText().toString());
    }

    @Test
    public void loopKeepsSoundingUntilTheSecondRelease() {
        ItemActivity item = open().get();
        AirHornView horn = item.findViewById(R.id.soundView);
        // The loop switch is stored in the isloop preference.
        item.loopSwitch.performClick();
        assertTrue(AppUtils.getPrefBoolean("isloop", false));
        // With loop on, the first release keeps the sound going, and the next release stops it.
        hold(horn, 500);
        idle(500);
        assertEquals(State.STARTED, state());
        hold(horn, 500);
        assertEquals(State.STOPPED, state());
        // Turning the loop off stops a sound that still runs.
        hold(horn, 0);
        item.loopSwitch.performClick();
        assertEquals(State.STOPPED, state());
        assertFalse(AppUtils.getPrefBoolean("isloop", true));

        // A stored isloop of true makes a new player start with the switch checked and the view
        // looping.
        AppUtils.setDefaultPrefBoolean("isloop", true);
        ItemActivity again = open().get();
        assertTrue(again.loopSwitch.isChecked());
        assertTrue(ItemActivity.soundView.looping);
    }

    @Test
    public void playAfterSoundsTheHornAfterTheChosenDelay() {
        ItemActivity item = open().get();
        AirHornView horn = item.findViewById(R.id.soundView);
        int[] choices = {R.id.choice_1, R.id.choice_2, R.id.choice_3, R.id.choice_4, R.id.choice_5, R.id.choice_6};
        for (int choice : choices) {
            // Play-after also turns the loop on and opens the row of delay choices.
            item.afterSwitch.performClick();
            assertTrue(item.loopSwitch.isChecked());
            assertEquals(View.VISIBLE, item.expandableLayout.getVisibility());
            TextView label = item.findViewById(choice);
            label.performClick();
            // Labels read like "5 s", which gives 4900 ms of idling with no sound and then a start
            // after the last 100 ms.
            idle(Integer.parseInt(label.getText().toString().replace(" s", "")) * 1000 - 100);
            assertFalse(AirHornView.playing);
            idle(100);
            assertEquals(State.STARTED, state());
            // Releasing stops the sound and resets both switches and the choice row.
            touch(horn, MotionEvent.ACTION_UP);
            assertEquals(State.STOPPED, state());
            assertFalse(item.afterSwitch.isChecked());
            assertFalse(item.loopSwitch.isChecked());
            assertEquals(View.GONE, item.expandableLayout.getVisibility());
        }
        // Turning play-after off drops the pending start.
        item.afterSwitch.performClick();
        item.findViewById(R.id.choice_1).performClick();
        // Turning play-after off right after choosing a delay must drop the start, so nothing
        // plays even six seconds later.
        item.afterSwitch.performClick();
        idle(6000);
        assertFalse(AirHornView.playing);
    }

    @Test
    public void volumeBarSetsTheMusicVolumeAndIcon() {
        ItemActivity item = open().get();
        SeekBar bar = item.findViewById(R.id.seekbar);
        AudioManager audio = (AudioManager) item.getSystemService(AudioManager.class);
        // The bar starts at the music stream's volume, and moving it sets that volume and swaps
        // the speaker icon.
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), bar.getProgress());
        bar.setProgress(0);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.ic_volume_off_black_24dp, MainListTest.icon(item.getWindow().getDecorView(), R.id.ivvoume));
        bar.setProgress(bar.getMax());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.ic_volume_up_black_24dp, MainListTest.icon(item.getWindow().getDecorView(), R.id.ivvoume));
    }

    @Test
    public void pointLevelDialogShowsOnResume() {
        // With 1200 points stored, resuming the player shows the level dialog with the p1k image.
        AppUtils.setPrefInt("PointAchivment", 1200);
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(R.drawable.p1k, MainListTest.icon(dialog.getWindow().getDecorView(), R.id.ivlevel));
    }
}
