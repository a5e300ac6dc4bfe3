// Stand-in for AndroidX ActivityResultRegistry: hands out request codes and delivers the results to
// the registered callbacks.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.HashMap;

public class ActivityResultRegistry {
    private final Activity activity;
    private final HashMap<Integer, ActivityResultLauncher> launchers = new HashMap<>();
    /** Codes start above the 16-bit range, so they never clash with the app's own request codes. */
    private int nextCode = 0x10000;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /** Key and owner are not needed here. */
    public ActivityResultLauncher register(String key, Object owner, ActivityResultContracts.StartActivityForResult contract,
            ActivityResultCallback callback) {
        ActivityResultLauncher launcher = new ActivityResultLauncher(activity, nextCode++, contract, callback);
        launchers.put(launcher.requestCode, launcher);
        return launcher;
    }

    public void dispatch(int requestCode, int resultCode, Intent data) {
        ActivityResultLauncher launcher = launchers.get(requestCode);
        if (launcher != null) {
            // The callback runs at once, whatever the owner's lifecycle state; AndroidX holds the
            // result until a registered owner is started.
            launcher.callback.onActivityResult(launcher.contract.parseResult(resultCode, data));
        }
    }
}
