// Stand-in for AndroidX ActivityResultLauncher.
package androidx.activity.result;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContracts;

public class ActivityResultLauncher {
    final Activity activity;
    final int requestCode;
    final ActivityResultContracts.StartActivityForResult contract;
    final ActivityResultCallback callback;

    ActivityResultLauncher(Activity activity, int requestCode, ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    /**
     * Calls startActivityForResult directly; AndroidX routes launches through an
     * ActivityResultRegistry instead.
     */
    public void launch(Object input) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }
}
