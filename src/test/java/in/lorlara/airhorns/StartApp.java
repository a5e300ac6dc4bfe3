/*
 * Launches the app under Robolectric and prints what its main screen shows. The splash activity is
 * built from a launcher intent. The main looper then runs five simulated seconds ahead, so the
 * splash's delayed work can start the next activity. That recorded intent builds MainActivity, and
 * the looper is idled again before the coin count and the list rows are read. Order matters: the
 * server starts first, and each idle comes before reading what it produces.
 */
package in.lorlara.airhorns;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start example: starts the stand-in server, then launches the app as a tap on its icon
 * would, lets the splash lead to the main screen and prints what that screen shows. Run it with
 * `mvn -B -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        server.StandInServer.startForApp();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // If the splash has started no activity within these five simulated seconds, next is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Main screen: " + main.getString(R.string.app_name));
        System.out.println("Coins: " + ((TextView) main.findViewById(R.id.txt_conincount)).getText());
        ViewGroup list = main.findViewById(R.id.rvSoundList);
        int number = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.grid_text);
            View lock = list.getChildAt(i).findViewById(R.id.rl_lockView);
            // Only rows holding a grid_text view are numbered, so number counts those rows rather
            // than following i.
            if (name != null) {
                System.out.println(++number + ". " + name.getText() + (lock.getVisibility() == View.VISIBLE ? " (locked)" : ""));
            }
        }
    }
}
