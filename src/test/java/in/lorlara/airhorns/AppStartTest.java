/*
 * Drives the launcher path from SplashScreen to MainActivity on a paused Robolectric main looper,
 * stepping time to check when the next screen starts. It also checks the purchase restore at
 * launch through AppUtils prefs and membership. Finally it draws the splash window into a bitmap
 * to check its colours.
 */
package in.lorlara.airhorns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

public class AppStartTest extends AppTest {

    @Test
    public void launcherLeadsThroughSplashToTheSoundList() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertNotNull(MyApplication.instance);
        // At 3 s nothing has started yet, so the hand-off waits longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Purchases were restored from billing (nothing bought) and the analytics client is in place.
        assertNotNull(splash.adConsent);
        assertNotNull(splash.analytics);
        // The default passed is true, so false proves the restore wrote the flag.
        assertFalse(AppUtils.getPrefBoolean("buymebear", true));
        assertFalse(AppUtils.isMember(splash));
        // At 5 s in total MainActivity has started and the splash is finishing; ten more seconds
        // start nothing else, so the hand-off happens once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = main.findViewById(R.id.rvSoundList);
        // More than 50 rows means the full list was bound, not an empty or partial one.
        assertTrue(list.getChildCount() > 50);
        // The coin counter shows the stored "money" value as plain digits.
        assertEquals(String.valueOf(app.ui.AppUtils.getIntPref("money")), ((TextView) main.findViewById(R.id.txt_conincount)).getText().toString());
    }

    /** A beer bought earlier is restored at launch: the user becomes a member again. */
    @Test
    public void splashRestoresAnEarlierPurchase() {
        // A first splash runs before the purchase is recorded; only the second splash, set up
        // after it, is checked.
        Robolectric.buildActivity(SplashScreen.class).setup();
        l2.j_2.recordPurchase("beer_pint");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Idling runs the queued restore callbacks before membership is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppUtils.isMember(splash));
        assertTrue(AppUtils.getPrefBoolean("buymebearpint", false));
        // The pint and the plain beer keep separate flags: only the pint's turns true.
        assertFalse(AppUtils.getPrefBoolean("buymebear", true));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void splashShowsItsIconOnItsBackground() {
        View decor = Robolectric.buildActivity(SplashScreen.class).setup().get().getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // A point at a quarter of the height is sampled as background, away from the centre where
        // the icon is expected.
        int background = shot.getPixel(decor.getWidth() / 2, decor.getHeight() / 4);
        assertEquals(decor.getContext().getColor(R.color.colorPrimary), background);
        // The centre pixel differs from the background, so something is drawn there.
        assertNotEquals(background, shot.getPixel(decor.getWidth() / 2, decor.getHeight() / 2));
    }
}
