/*
 * Fills per-sound score prefs, opens SoundPlayScore and checks that the rows run from the highest
 * time down, with locked sounds left out.
 */
package in.lorlara.airhorns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.ui.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BestTimesTest extends AppTest {

    @Test
    public void bestTimesListUnlockedSoundsHighestFirst() {
        ItemActivity player = PlayerTest.open().get();
        // Holding the horn for 3000 ms records "00:03:0" for Air Horn once the player is left.
        PlayerTest.hold(player.findViewById(R.id.soundView), 3000);
        player.onBackPressed();
        AppUtils.setDefaultPrefString("s28_score", "00:12:3");
        AppUtils.setDefaultPrefString("s10_score", "00:12:4");
        AppUtils.setDefaultPrefString("s7_score", "01:02:0");
        // s32 has the highest time but stays locked, so it is absent from the list; s30 appears
        // only because of unlockSound(30).
        AppUtils.setDefaultPrefString("s32_score", "09:00:0");
        AppUtils.setDefaultPrefString("s30_score", "05:00:0");
        AppUtils.unlockSound(30);

        SoundPlayScore scores = Robolectric.buildActivity(SoundPlayScore.class).setup().get();
        // "00:12:4" sorts above "00:12:3", so the last field breaks ties.
        String[][] expected = {{"Police Siren", "05:00:0"}, {"Call to Arms", "01:02:0"}, {"Cavalry", "00:12:4"},
                {"Party Horn", "00:12:3"}, {"Air Horn", "00:03:0"}};
        for (int i = 0; i < expected.length; i++) {
            View row = MainListTest.row(scores, i);
            assertEquals(expected[i][0], MainListTest.text(row, R.id.grid_text));
            assertEquals(expected[i][1], MainListTest.text(row, R.id.tvScoretime));
        }
        // Row 5 is an unlocked sound that was never played, shown with a zero time.
        assertEquals("00:00:0", MainListTest.text(MainListTest.row(scores, 5), R.id.tvScoretime));
        // 31 rows are bound: every unlocked sound, played or not.
        assertEquals(31, ((android.view.ViewGroup) scores.findViewById(R.id.rvSoundList)).getChildCount());
        assertEquals(View.GONE, scores.findViewById(R.id.nodata).getVisibility());

        scores.findViewById(R.id.btn_back).performClick();
        assertTrue(scores.isFinishing());
    }
}
