/*
 * Checks the main sound list: its rows, separators, locks and coin counter, how a drag scrolls it,
 * and what a tap on a tile starts. row, text, icon and tap are helpers shared with other tests;
 * tap returns null when a click starts nothing. A free tile opens ItemActivity with request code
 * 500, a locked one opens BuyActivity with 100, and results sent back rebind the tiles. The stored
 * "json_data" list and the AdsConfig member flag change what a tile opens.
 */
package in.lorlara.airhorns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class MainListTest extends AppTest {

    static View row(Activity screen, int position) {
        return ((ViewGroup) screen.findViewById(R.id.rvSoundList)).getChildAt(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int icon(View view, int id) {
        // Compares the drawable's source resource id through the Robolectric shadow, so the check
        // works without rendering.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static IntentForResult tap(Activity screen, int position) {
        row(screen, position).findViewById(R.id.mainView).performClick();
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    @Test
    public void listShowsTheGroupedSoundsLocksAndCoins() {
        AppUtils.setPrefInt("money", 120);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewGroup list = main.findViewById(R.id.rvSoundList);
        // Every entry in pagedSounds, separators included, is laid out as a child.
        assertEquals(MainActivity.pagedSounds.length(), list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Separator rows have no title view; all other rows do.
            boolean separator = i == 2 || i == 13 || i == 24 || i == 34 || i == 45;
            assertEquals("row " + i, separator, list.getChildAt(i).findViewById(R.id.grid_text) == null);
        }
        assertEquals("Air Horn", text(row(main, 0), R.id.grid_text));
        assertEquals(R.drawable.s1, icon(row(main, 0), R.id.grid_image));
        assertEquals(View.GONE, row(main, 0).findViewById(R.id.rl_lockView).getVisibility());
        assertEquals("Police Siren", text(row(main, 33), R.id.grid_text));
        assertEquals(View.VISIBLE, row(main, 33).findViewById(R.id.rl_lockView).getVisibility());
        // A locked tile shows its lock overlay and is dimmed to half alpha.
        assertEquals(0.5f, row(main, 33).findViewById(R.id.cardView).getAlpha(), 0f);
        assertEquals("120", text(main.getWindow().getDecorView(), R.id.txt_conincount));

        // Coming back to the screen refreshes the coins and the like button.
        AppUtils.setPrefInt("money", 300);
        AppUtils.setDefaultPrefBoolean("isLike", false);
        // Pause then resume re-reads the coin pref and hides the like button once "isLike" is
        // false.
        controller.pause().resume();
        assertEquals("300", text(main.getWindow().getDecorView(), R.id.txt_conincount));
        assertEquals(View.GONE, main.findViewById(R.id.img_like).getVisibility());
    }

    private static void touch(View view, int action, int y) {
        long now = SystemClock.uptimeMillis();
        // x is fixed at 100, down time and event time are the same, and there is no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    @Test
    public void rowsKeepTheirHeightAndADragScrollsTheList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling completes the layout, so heights and bounds are real.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = main.findViewById(R.id.rvSoundList);
        View last = list.getChildAt(list.getChildCount() - 1);
        assertTrue(last.getHeight() > 0);
        // The last row ends beyond twice the visible height, so there is room to scroll.
        assertTrue(last.getBottom() > 2 * list.getHeight());
        assertFalse(list.canScrollVertically(-1));
        assertTrue(list.canScrollVertically(1));

        // A drag up from a tile scrolls by the finger's way and opens nothing.
        touch(list, MotionEvent.ACTION_DOWN, 300);
        touch(list, MotionEvent.ACTION_MOVE, 250);
        touch(list, MotionEvent.ACTION_MOVE, 0);
        // Down at 300, then moves to 250 and 0: the list scrolls by the finger's 300 px of travel.
        assertEquals(300, list.getScrollY());
        // Past either end the list stops there.
        touch(list, MotionEvent.ACTION_MOVE, 900);
        // Moving to 900 would give 300 - 900 = -600, so the scroll stops at 0.
        assertEquals(0, list.getScrollY());
        touch(list, MotionEvent.ACTION_MOVE, -100000);
        touch(list, MotionEvent.ACTION_UP, -100000);
        // A huge upward move stops at the last row's bottom minus the list height, which is the
        // largest possible scroll.
        assertEquals(last.getBottom() - list.getHeight(), list.getScrollY());
        assertFalse(list.canScrollVertically(1));
        // The drag started on a tile, but no screen opened.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void freeTileOpensThePlayer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntentForResult player = tap(main, 0);
        assertEquals(ItemActivity.class.getName(), player.intent.getComponent().getClassName());
        assertEquals(500, player.requestCode);
        assertEquals("Air Horn", player.intent.getStringExtra("title"));
        assertEquals("s1", player.intent.getStringExtra("file"));
        // A free tile passes -1 as "ads".
        assertEquals(-1, player.intent.getIntExtra("ads", 0));
        // Back from the player the tiles are bound again, showing a mark made there.
        AppUtils.setPrefBoolean("s1", true);
        // The result rebinds the tiles, so the heart set in prefs meanwhile now shows.
        shadowOf(main).receiveResult(player.intent, Activity.RESULT_OK, null);
        assertEquals(R.drawable.favorite, icon(row(main, 0), R.id.ivLock));
    }

    @Test
    public void lockedTileOpensTheBuyScreenOnceAndABadAdIndexOpensNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntentForResult buy = tap(main, 33);
        assertEquals(BuyActivity.class.getName(), buy.intent.getComponent().getClassName());
        assertEquals(100, buy.requestCode);
        assertEquals("s30", buy.intent.getStringExtra("name"));
        assertEquals("300", buy.intent.getStringExtra("price"));
        assertEquals(30, buy.intent.getIntExtra("position", -1));
        assertEquals("Police Siren", buy.intent.getStringExtra("SoundItemName"));
        // While the buy screen is pending, a second tap starts nothing.
        assertNull(tap(main, 33));
        shadowOf(main).receiveResult(buy.intent, Activity.RESULT_CANCELED, null);
        // Once its result arrives, the same tile opens the buy screen again.
        assertEquals("s30", tap(main, 33).intent.getStringExtra("name"));

        // A stored list longer than the server's is kept as it is; its first sound has no numeric "a".
        JSONArray sounds = new JSONArray();
        for (int i = 1; i <= 60; i++) {
            // Sixty entries are stored; the first has "a" set to "x" and the others "-1".
            sounds.put(new JSONObject().put("n", "Sound " + i).put("f", "s" + i).put("p", 0).put("s", "fix").put("a", i == 1 ? "x" : "-1"));
        }
        AppUtils.setDefaultPrefString("json_data", sounds.toString());
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The non-numeric "a" makes the first tile open nothing, while the second tile opens s2.
        assertNull(tap(other, 0));
        assertEquals("s2", tap(other, 1).intent.getStringExtra("file"));
    }

    @Test
    public void memberSeesNoLocksAndOpensAnySound() {
        // commit, not apply, so the member flag is stored before MainActivity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("AdsConfig", 0).edit().putBoolean("IsMember", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // For a member, row 33's lock overlay is hidden and a tap opens the player for s30
        // directly.
        assertEquals(View.GONE, row(main, 33).findViewById(R.id.rl_lockView).getVisibility());
        assertEquals("s30", tap(main, 33).intent.getStringExtra("file"));
    }

    @Test
    public void heartOnATileFlipsTheFavourite() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(main, 0).findViewById(R.id.ivLock).performClick();
        assertTrue(AppUtils.isPrefEnabled("s1"));
        assertEquals(R.drawable.favorite, icon(row(main, 0), R.id.ivLock));
        row(main, 0).findViewById(R.id.ivLock).performClick();
        assertFalse(AppUtils.isPrefEnabled("s1"));
        assertEquals(R.drawable.favoritenot, icon(row(main, 0), R.id.ivLock));
        // A locked paid sound cannot be marked by a non-member.
        row(main, 33).findViewById(R.id.ivLock).performClick();
        // The heart on a locked tile leaves "s30" unset for a non-member.
        assertFalse(AppUtils.isPrefEnabled("s30"));
    }
}
