// Stand-in for AndroidX AppCompatActivity (FragmentActivity and ComponentActivity folded in):
// a plain Activity with the result registry and the fragment manager.
package f;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.m0_2;

import java.util.concurrent.atomic.AtomicInteger;

public class n_2 extends Activity {
    /** Counter for the keys of registered result launchers. */
    public final AtomicInteger z = new AtomicInteger();
    public final ActivityResultRegistry A = new ActivityResultRegistry(this);
    private final m0_2 fragmentManager = new m0_2(this);

    public m0_2 getSupportFragmentManager() {
        return fragmentManager;
    }

    /** Results for codes handed out by the registry go to their launcher's callback. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        A.dispatch(requestCode, resultCode, data);
    }
}
