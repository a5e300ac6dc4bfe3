// Stand-in for AndroidX AppCompatActivity (FragmentActivity and ComponentActivity folded in):
// a plain Activity with the result registry and the fragment manager.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.atomic.AtomicInteger;

public class AppCompatActivity extends Activity {
    /** Counter for the keys of registered result launchers. */
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry(this);
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    /** Results for codes handed out by the registry go to their launcher's callback. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs for every request code, unlike AndroidX, which calls it only when the
        // registry did not take the result.
        super.onActivityResult(requestCode, resultCode, data);
        activityResultRegistry.dispatch(requestCode, resultCode, data);
    }
}
