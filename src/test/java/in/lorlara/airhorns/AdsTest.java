/*
 * Checks that every screen runs its ad code yet shows no ad, and that the update listener starts
 * the store flow only for one reported state. The first test walks the main list, each screen in
 * LeaveTest.SCREENS, the item screen and the exit page. The second feeds UpdateCheckListener
 * hand-built AppUpdateInfo values and reads the last intent-sender request the activity recorded.
 */
package in.lorlara.airhorns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.ui.UpdateCheckListener;
import app.ui2.BannerAdActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Ads on every screen against the plain ad stand-ins, and the in-app update check (J25, J26). */
public class AdsTest extends AppTest {

    @Test
    public void adCodeRunsOnEveryScreenAndNoAdShows() {
        MainActivity main = MenuTest.main();
        // The main screen's ad container stays empty: the ad code ran but added no view.
        assertEquals(0, main.adView.getChildCount());
        ViewGroup list = main.findViewById(R.id.rvSoundList);
        int separators = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View template = list.getChildAt(i).findViewById(R.id.smallemplate);
            if (template != null) {
                separators++;
                assertEquals(View.GONE, template.getVisibility());
            }
        }
        // Five separator rows, matching rows 2, 13, 24, 34 and 45 in MainListTest, each hold a
        // native template that stays GONE.
        assertEquals(5, separators);
        for (Class<?> type : LeaveTest.SCREENS) {
            BannerAdActivity screen = (BannerAdActivity) LeaveTest.open(type);
            // Each screen's banner slot gets exactly one child view while its adView holds none;
            // the type name labels a failure.
            assertEquals(type.getName(), 1, ((ViewGroup) screen.findViewById(R.id.adViewBanner)).getChildCount());
            assertEquals(0, screen.adView.getChildCount());
        }
        assertEquals(View.GONE, LeaveTest.open(ItemActivity.class).findViewById(R.id.my_template_itemactivity).getVisibility());
        ExitPage exit = Robolectric.buildActivity(ExitPage.class).setup().get();
        assertEquals(View.GONE, exit.findViewById(R.id.my_template).getVisibility());
        // No app-open ad was stored after all these screens.
        assertNull(MyApplication.appOpenAd);
    }

    @Test
    public void updateCheckStartsTheStoreOnlyWhenAnUpdateIsReported() {
        // Created and resumed: the stand-in task never reports, so nothing starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().pause().resume().get();
        // The pause and resume run the check again, and still nothing is requested.
        assertNull(shadowOf(main).getLastIntentSenderRequest());
        PendingIntent store = PendingIntent.getActivity(main, 0, new Intent("update"), PendingIntent.FLAG_IMMUTABLE);
        new UpdateCheckListener(54, main).onSuccess(new AppUpdateInfo(1, store));
        new UpdateCheckListener(54, main).onSuccess(new AppUpdateInfo(3, store));
        new UpdateCheckListener(54, main).onSuccess(new AppUpdateInfo(2, null));
        // Four misses: value 1 or 3 with 54, value 2 with no PendingIntent, and value 2 with 11;
        // none of them starts a request.
        new UpdateCheckListener(11, main).onSuccess(new AppUpdateInfo(2, store));
        assertNull(shadowOf(main).getLastIntentSenderRequest());
        new UpdateCheckListener(54, main).onSuccess(new AppUpdateInfo(2, store));
        // Only 54 with value 2 and a PendingIntent starts the store flow, through that intent's
        // sender.
        assertEquals(store.getIntentSender(), shadowOf(main).getLastIntentSenderRequest().intentSender);
        PendingIntent resumed = PendingIntent.getActivity(main, 1, new Intent("update"), PendingIntent.FLAG_IMMUTABLE);
        // With 11, value 3 does start the flow, replacing the last recorded request.
        new UpdateCheckListener(11, main).onSuccess(new AppUpdateInfo(3, resumed));
        assertEquals(resumed.getIntentSender(), shadowOf(main).getLastIntentSenderRequest().intentSender);
    }
}
