/*
 * Drives the main screen's popup menu under Robolectric and checks where each row leads. Each test
 * builds a MainActivity, clicks btnMenu, picks a row from the newest ListPopupWindow, and then
 * inspects either the activity the click started or the dialog it showed. Started intents sit in
 * the activity shadow's queue, and every getNext call removes one, so the asserts must read them
 * in the order the clicks were made. Membership and preferences live in AppUtils and carry across
 * screens within a test, which is why the purchase test can restart the main screen and see a
 * member.
 */
package in.lorlara.airhorns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import app.ui.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

/** The main screen's popup menu and the two purchase dialogs (J13, J14). */
public class MenuTest extends AppTest {

    /**
     * setup() runs the activity through create, start and resume; idling the main looper then runs
     * any posted work, so the screen is settled before the first click.
     */
    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Returns whatever popup window the shadow saw last, so each call must follow a fresh click on
     * btnMenu or it would hand back a stale window.
     */
    static ListPopupWindow openMenu(MainActivity main) {
        main.findViewById(R.id.btnMenu).performClick();
        return ShadowListPopupWindow.getLatestListPopupWindow();
    }

    /**
     * Opens a new menu for every pick. The return value is simply the latest dialog shown
     * anywhere, so for rows that start an activity it can be an older dialog, and callers ignore
     * it there.
     */
    static Dialog pick(MainActivity main, int item) {
        openMenu(main).performItemClick(item);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Casts without checking, so an id that is absent or is not a TextView fails with an exception
     * rather than an assertion.
     */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void eachMenuItemOpensItsScreen() {
        MainActivity main = main();
        // A non-member sees twelve rows; after the purchase below the member menu has eleven.
        assertEquals(12, openMenu(main).getListView().getCount());
        // screens and codes are parallel arrays indexed by menu position: for example, position 2
        // must start AchievementBoard with request code 200.
        Class<?>[] screens = {FavouriteItems.class, SoundPlayScore.class, AchievementBoard.class, TopUser.class,
                Leaderboard.class, MyReferral.class, MySettings.class};
        int[] codes = {900, 2000, 200, 300, 800, 700, 600};
        for (int i = 0; i < codes.length; i++) {
            openMenu(main).performItemClick(i);
            // Popping the for-result queue means each iteration sees only the activity its own
            // click started.
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
            assertEquals(codes[i], started.requestCode);
        }
        // Positions 7 and 8 show dialogs instead of screens; isShown is true only when the button
        // is visible inside a showing window.
        assertTrue(pick(main, 7).findViewById(R.id.btnupgrade).isShown());
        assertTrue(pick(main, 8).findViewById(R.id.btnBear).isShown());
        pick(main, 9);
        // The share row wraps its intent in a chooser, so only the chooser action is checked.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        pick(main, 10);
        assertEquals("market://search?q=pub:Example+Studio", shadowOf(main).getNextStartedActivity().getDataString());
        pick(main, 11);
        assertEquals("http://app.example/privacypolicy.htm", shadowOf(main).getNextStartedActivity().getDataString());

        // No store and no browser: "more apps" does nothing, the policy item says so in a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, startActivity fails for intents nothing can resolve. The
        // store row then swallows this, and no toast has appeared anywhere in this test, so the
        // latest toast is still null.
        pick(main, 10);
        assertNull(ShadowToast.getLatestToast());
        pick(main, 11);
        // The policy row reports the failure to the user in a toast that mentions a browser.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("browser"));
    }

    @Test
    public void dismissClosesTheShownMenu() {
        MainActivity main = main();
        // Builds the popup by hand from setas_menu, anchored on btnMenu, so dismissal is tested
        // apart from the main screen's own click handler.
        MenuBuilder menu = new MenuBuilder(main);
        new MenuInflater(main).inflate(R.menu.setas_menu, menu);
        MenuPopupHelper helper = new MenuPopupHelper(main, menu, main.findViewById(R.id.btnMenu), false);
        // Shown with no offsets and no title.
        helper.showPopup(0, 0, false, false);
        ListPopupWindow window = ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue(window.isShowing());
        // dismiss must close both the underlying window and the helper's own showing state; both
        // are checked.
        helper.dismiss();
        assertFalse(window.isShowing());
        assertFalse(helper.isShowing());
    }

    @Test
    public void boughtBeerMakesTheUserAMember() {
        MainActivity main = main();
        Dialog removeAds = pick(main, 7);
        // With no store price known, the label is the upgrade text plus two trailing spaces and
        // nothing after them.
        assertEquals(main.getString(R.string.upgrate_to_pro) + "  ", text(removeAds, R.id.tvprice));
        removeAds.findViewById(R.id.btnupgrade).performClick();
        assertFalse(removeAds.isShowing());
        Dialog beer = pick(main, 8);
        // Not bought and no price known: neither "thanks" nor a price.
        assertEquals("", text(beer, R.id.btnBear) + text(beer, R.id.btnBearPint));
        // Tapping the beer button on a non-member closes the dialog but starts nothing and grants
        // no membership.
        beer.findViewById(R.id.btnBear).performClick();
        assertFalse(beer.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(AppUtils.isMember(main));

        // The store completes the purchase: the main screen restarts for a member.
        l2.j_2.recordPurchase("beer");
        // A single recorded purchase flips three things at once: the member flag, the buymebear
        // preference, and the finishing main screen.
        assertTrue(AppUtils.isMember(main) && AppUtils.getPrefBoolean("buymebear", false) && main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent is fed into a fresh activity, which is then built as a member would
        // see it.
        MainActivity member = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // Members get no ad view and one fewer menu row, so position 7 now opens the beer dialog.
        assertNull(member.adView);
        assertEquals(11, openMenu(member).getListView().getCount());
        beer = pick(member, 7);
        // Once bought, the two beer fields together read "thanks" and the unlock line is hidden;
        // tapping the button then starts nothing.
        assertEquals(main.getString(R.string.thanks), text(beer, R.id.btnBear) + text(beer, R.id.btnBearPint));
        assertEquals(View.GONE, beer.findViewById(R.id.tvunlock).getVisibility());
        beer.findViewById(R.id.btnBear).performClick();
        assertNull(shadowOf(member).getNextStartedActivity());

        l2.j_2.recordPurchase("remove_ads");
        // A later remove_ads purchase is stored as the Sku in the PurchaseInfo preferences and
        // finishes the member screen as well.
        assertEquals("remove_ads", member.getSharedPreferences("PurchaseInfo", 0).getString("Sku", null));
        assertTrue(member.isFinishing());
    }
}
