/*
 * Drives the like button, the rate prompt and the invite dialogs on the screens that have them,
 * and checks what each answer starts and stores. The helper rate() is shared: it clicks the like
 * button, answers the prompt, runs the main looper and returns the activity the answer started.
 * The tests check three things: which store or form link each answer opens, the fallback to the
 * web page when only a browser can open the store link, and that every invite path shares text
 * containing this device's encoded id.
 */
package in.lorlara.airhorns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import app.ui.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The rate prompts and the invite dialogs of every screen that has them (J15, J16). */
public class PromptTest extends AppTest {

    static final String PACKAGE = "in.lorlara.airhorns";

    /**
     * Each call builds fresh activities: the main screen through MenuTest.main and the other three
     * through LeaveTest.open. The loops below therefore work on screens that no earlier test has
     * touched.
     */
    static Activity[] screens() {
        return new Activity[] {MenuTest.main(), LeaveTest.open(ItemActivity.class), LeaveTest.open(FavouriteItems.class),
                LeaveTest.open(SoundPlayScore.class)};
    }

    /** Taps the like button and then a button of the rate prompt; returns the activity it starts. */
    static Intent rate(Activity screen, int button) {
        // The flag is set again on every call because a positive or neutral answer clears it (see
        // the test below). Without this, later calls in a loop would not start from the liked
        // state.
        AppUtils.setDefaultPrefBoolean("isLike", true);
        // performClick runs the listener even when the view is GONE. The like button becomes GONE
        // after the first positive answer on a screen.
        screen.findViewById(R.id.img_like).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.rate_app_message), shadowOf(prompt).getMessage());
        prompt.getButton(button).performClick();
        // Idling the main looper runs the work the click posted, so the dismissal and any activity
        // start happen before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        // getNextStartedActivity removes the intent it returns. Each call therefore sees only what
        // this answer started, or null if it started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void likeButtonsRateInTheStoreOrTheFeedbackForm() {
        for (Activity screen : screens()) {
            // The negative answer starts nothing and leaves the like flag set.
            assertNull(rate(screen, AlertDialog.BUTTON_NEGATIVE));
            assertTrue(AppUtils.isLiked());
            assertEquals("market://details?id=" + PACKAGE, rate(screen, AlertDialog.BUTTON_POSITIVE).getDataString());
            assertFalse(AppUtils.isLiked());
            assertEquals(View.GONE, screen.findViewById(R.id.img_like).getVisibility());
            // The neutral answer opens the feedback form and, like the positive one, clears the
            // flag.
            assertTrue(rate(screen, AlertDialog.BUTTON_NEUTRAL).getDataString().endsWith("/viewform"));
            assertFalse(AppUtils.isLiked());
        }
    }

    @Test
    public void storeFallsBackToTheWebAndNoThanksOnBackGoesToTheExit() {
        String web = "http://play.google.com/store/apps/details?id=" + PACKAGE;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        // A resolver is registered only for the web URL. With checkActivities(true), Robolectric
        // throws for any intent that nothing resolves, so the store-scheme intent fails and the
        // started intent must be the web one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web, rate(MenuTest.main(), AlertDialog.BUTTON_POSITIVE).getDataString());

        // The fifth screen opened: back asks for a rating first, and "No thanks" goes on to the exit page.
        AppUtils.getPrefs().edit().putInt("ReviewCounter", 4).commit();
        AppUtils.setDefaultPrefBoolean("isLike", true);
        MainActivity main = MenuTest.main();
        main.onBackPressed();
        // Back starts nothing yet, because the rate prompt is showing instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ExitPage.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inviteButtonsShareTheStoreLinkWithThisDevice() {
        Activity[] screens = screens();
        // The device id may still be empty right after the screens start, so this waits up to 5000
        // ms for it, yielding between checks. The expected code below is built from that id.
        long end = SystemClock.uptimeMillis() + 5000;
        while (AppUtils.getDeviceId().isEmpty() && SystemClock.uptimeMillis() < end) {
            Thread.yield();
        }
        String code = "utm_content%3D" + AppUtils.getDeviceId() + "%26";
        // The prefix has 14 characters and the suffix 3, so a length above 20 means the id has at
        // least 4 characters. %3D and %26 are the percent-encoded "=" and "&", so the id must
        // appear as an encoded utm_content parameter.
        assertTrue(code.length() > 20);
        for (Activity screen : screens) {
            screen.findViewById(R.id.btnReffreral).performClick();
            Dialog invite = ShadowDialog.getLatestDialog();
            invite.findViewById(R.id.now).performClick();
            assertFalse(invite.isShowing());
            // The started intent wraps the actual share intent under EXTRA_INTENT, so the text is
            // read from that inner intent.
            Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
            screen.findViewById(R.id.btnReffreral).performClick();
            invite = ShadowDialog.getLatestDialog();
            invite.findViewById(R.id.closeButton).performClick();
            assertFalse(invite.isShowing());
            // Closing the invite dialog with its close button starts nothing.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        // These two screens share directly from btn_share, with no invite dialog in between.
        for (Class<?> type : new Class<?>[] {Leaderboard.class, MyReferral.class}) {
            Activity screen = LeaveTest.open(type);
            screen.findViewById(R.id.btn_share).performClick();
            Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
        }
    }
}
