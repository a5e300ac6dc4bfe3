// Stand-in for AndroidX ActivityResultRegistry: hands out request codes and delivers the results to
// the registered callbacks.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

public class ActivityResultRegistry {
    private final Activity activity;
    private final HashMap<Integer, c_2> launchers = new HashMap<>();
    /** Codes start above the 16-bit range, so they never clash with the app's own request codes. */
    private int nextCode = 0x10000;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /** register(key, lifecycleOwner, contract, callback); key and owner are not needed here. */
    public c_2 c(String key, Object owner, d.c_2 contract, ActivityResultCallback callback) {
        c_2 launcher = new c_2(activity, nextCode++, contract, callback);
        launchers.put(launcher.requestCode, launcher);
        return launcher;
    }

    public void dispatch(int requestCode, int resultCode, Intent data) {
        c_2 launcher = launchers.get(requestCode);
        if (launcher != null) {
            launcher.callback.onActivityResult(launcher.contract.parseResult(resultCode, data));
        }
    }
}
