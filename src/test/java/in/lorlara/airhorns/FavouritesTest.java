/*
 * Marks sounds as favourites, both through the player and through boolean prefs named by file. It
 * then checks that FavouriteItems lays them out two to a row, opens unlocked ones in the player
 * and unmarks them in place. A locked favourite is listed but opens nothing, and with no
 * favourites only the empty view shows.
 */
package in.lorlara.airhorns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import app.ui.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class FavouritesTest extends AppTest {

    /**
     * Each row holds two cells: k / 2 picks the row and k % 2 the column, so k = 1 is row 0, right
     * cell.
     */
    static View cell(FavouriteItems favourites, int k) {
        return ((ViewGroup) MainListTest.row(favourites, k / 2)).getChildAt(k % 2);
    }

    @Test
    public void favouritesListTheMarkedSoundsOpenAndUnmarkThem() {
        ItemActivity player = PlayerTest.open().get();
        // The heart in the player both sets the "s1" pref and swaps its icon.
        player.findViewById(R.id.ivLikesound).performClick();
        assertTrue(AppUtils.isPrefEnabled("s1"));
        assertEquals(R.drawable.favorite, shadowOf(player.likeSoundIcon.getDrawable()).getCreatedFromResId());
        // s7 is marked directly through prefs, with no visit to the player.
        AppUtils.setPrefBoolean("s7", true);

        FavouriteItems favourites = Robolectric.buildActivity(FavouriteItems.class).setup().get();
        ViewGroup grid = favourites.findViewById(R.id.rvSoundList);
        // Two favourites fill a single row.
        assertEquals(1, grid.getChildCount());
        assertEquals("Air Horn", MainListTest.text(cell(favourites, 0), R.id.grid_text));
        assertEquals("Call to Arms", MainListTest.text(cell(favourites, 1), R.id.grid_text));
        assertEquals(View.GONE, favourites.findViewById(R.id.nodata).getVisibility());

        cell(favourites, 0).findViewById(R.id.mainView).performClick();
        IntentForResult started = shadowOf(favourites).getNextStartedActivityForResult();
        assertEquals(ItemActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("s1", started.intent.getStringExtra("file"));
        // Request code 500, the same as a tap in the main list.
        assertEquals(500, started.requestCode);

        // On this screen ivLock acts as the heart: it clears the pref and shows the empty heart
        // while the cell stays in place.
        cell(favourites, 1).findViewById(R.id.ivLock).performClick();
        assertFalse(AppUtils.isPrefEnabled("s7"));
        assertEquals(R.drawable.favoritenot, MainListTest.icon(cell(favourites, 1), R.id.ivLock));

        favourites.findViewById(R.id.btn_back).performClick();
        assertTrue(favourites.isFinishing());
    }

    @Test
    public void noFavouritesShowsTheEmptyViewAndALockedOneOpensNothing() {
        FavouriteItems empty = Robolectric.buildActivity(FavouriteItems.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.nodata).getVisibility());
        assertEquals(0, ((ViewGroup) empty.findViewById(R.id.rvSoundList)).getChildCount());

        // s30 is Police Siren, which is still locked for a non-member.
        AppUtils.setPrefBoolean("s30", true);
        FavouriteItems favourites = Robolectric.buildActivity(FavouriteItems.class).setup().get();
        assertEquals("Police Siren", MainListTest.text(cell(favourites, 0), R.id.grid_text));
        cell(favourites, 0).findViewById(R.id.mainView).performClick();
        assertNull(shadowOf(favourites).getNextStartedActivityForResult());
    }
}
