/*
 * Covers how each screen closes on back and when an interstitial shows first. open builds any
 * screen with the extras ItemActivity needs, backs reads the shared back counter, time writes
 * timestamps in the format the ad-timing prefs use, and member turns on the AdsConfig flag. The
 * interstitial is placed in MyApplication.appOpenAd and its show is only recorded, so a test can
 * tell whether back showed an ad or closed the screen.
 */
package in.lorlara.airhorns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import app.dialog.ExitDialog;
import app.ui.AdLifecycleCallback;
import app.ui.AppUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Leaving the screens through the interstitial rules, and leaving the app (J23, J24). */
public class LeaveTest extends AppTest {

    /**
     * Every screen with a banner; AdsTest walks the same list.
     */
    static final Class<?>[] SCREENS = {AchievementBoard.class, FavouriteItems.class, Leaderboard.class,
            MyReferral.class, SoundPlayScore.class, TopUser.class, MySettings.class, ItemActivity.class};

    @SuppressWarnings("unchecked")
    static Activity open(Class<?> type) {
        // Every screen gets the s1 file and title, which ItemActivity needs and the other screens
        // ignore.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("file", "s1").putExtra("title", "Air Horn");
        return Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
    }

    static int backs() {
        return AppUtils.getPrefs().getInt("BackpressedCounter", 0);
    }

    static String time(long secondsAgo) {
        // Timestamps are back-dated by secondsAgo, so 40 gives a show time that is 40 s old.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - secondsAgo * 1000));
    }

    static void member() {
        // commit, not apply, so the flag is written before the next screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("AdsConfig", 0).edit().putBoolean("IsMember", true).commit();
    }

    @Test
    public void backClosesEveryScreen() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Pass 0: a non-member with no volume saved, 1: one with 3 saved, 2: a member. Non-members
        // leave through the close action (the saved volume back, else the volume kept; one more
        // back counted); members go straight back.
        for (int pass = 0; pass < 3; pass++) {
            if (pass == 1) {
                AppUtils.setPrefInt("current_volume", 3);
            } else if (pass == 2) {
                member();
            }
            for (Class<?> type : SCREENS) {
                int before = backs();
                // The volume is reset to 10 before each screen so that any change made while
                // leaving shows up.
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
                Activity screen = open(type);
                screen.onBackPressed();
                assertTrue(type.getName(), screen.isFinishing());
                // Pass 1 restores the saved 3; passes 0 and 2 keep 10.
                assertEquals(type.getName(), pass == 1 ? 3 : 10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
                // Only non-members add one to the back counter.
                assertEquals(pass == 2 ? before : before + 1, backs());
            }
        }
    }

    @Test
    public void aFreshInterstitialShowsOnTheFourthBackOrAfterThirtySeconds() {
        List<Activity> shown = new ArrayList<>();
        // Records which activity the ad was shown on instead of showing anything.
        InterstitialAd ad = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                shown.add(activity);
            }
        };
        // An ad loaded 60 s ago still counts as fresh.
        AppUtils.setDefaultPrefString("LoadTime", time(60));
        MyApplication.appOpenAd = ad;
        // With 2 backs already counted, the next back is the third.
        AppUtils.setPrefInt("BackpressedCounter", 2);
        Activity third = open(TopUser.class);
        third.onBackPressed();
        // Third back: no ad, and the screen closes at once.
        assertTrue(third.isFinishing());
        Activity fourth = open(TopUser.class);
        fourth.onBackPressed();
        assertEquals(List.of(fourth), shown);
        assertFalse(fourth.isFinishing());
        // The fourth back shows the ad, keeps the screen open until the ad is dismissed and resets
        // the counter to 0.
        assertEquals(0, backs());
        // Showing stamps "ShowTime" with the current time.
        assertTrue(AppUtils.getSecondsSinceShow() < 5 && !AppUtils.getPrefs().getString("ShowTime", "").isEmpty());
        // Dismissal finishes the waiting screen and clears the used ad.
        new AdLifecycleCallback(3, null).onAdDismissedFullScreenContent();
        assertTrue(fourth.isFinishing());
        assertNull(MyApplication.appOpenAd);

        // The last ad was shown 40 s ago: the first back shows the next one.
        AppUtils.setDefaultPrefString("ShowTime", time(40));
        MyApplication.appOpenAd = ad;
        Activity late = open(SoundPlayScore.class);
        late.onBackPressed();
        assertEquals(late, shown.get(1));
        assertFalse(late.isFinishing());

        // An ad loaded an hour ago is dropped and the screen closes at once.
        AppUtils.setDefaultPrefString("LoadTime", time(3600));
        AppUtils.setDefaultPrefString("ShowTime", time(40));
        Activity stale = open(AchievementBoard.class);
        stale.onBackPressed();
        assertTrue(stale.isFinishing());
        assertNull(MyApplication.appOpenAd);
        // Still only the two earlier shows.
        assertEquals(2, shown.size());
    }

    @Test
    public void backOnTheMainScreenLeavesThroughTheExitPageOrTheExitDialog() {
        MainActivity main = MenuTest.main();
        main.onBackPressed();
        // A non-member's back opens ExitPage, and both its rate and later buttons close it.
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitPage.class.getName(), exit.getComponent().getClassName());
        ExitPage page = Robolectric.buildActivity(ExitPage.class, exit).setup().get();
        page.findViewById(R.id.rl_rateus).performClick();
        assertTrue(page.isFinishing());
        page = Robolectric.buildActivity(ExitPage.class, exit).setup().get();
        page.findViewById(R.id.rl_later).performClick();
        assertTrue(page.isFinishing());

        member();
        main = MenuTest.main();
        main.onBackPressed();
        // A member gets ExitDialog over the main screen instead of a new screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof ExitDialog && prompt.isShowing());
        prompt.findViewById(R.id.rl_rateus).performClick();
        // Rate dismisses the dialog, but the main screen stays.
        assertFalse(prompt.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_later).performClick();
        // Later closes the main screen.
        assertTrue(main.isFinishing());
    }
}
