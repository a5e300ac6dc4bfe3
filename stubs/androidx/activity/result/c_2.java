// Stand-in for AndroidX ActivityResultLauncher: C0 = launch(input).
package androidx.activity.result;

import android.app.Activity;

public class c_2 {
    final Activity activity;
    final int requestCode;
    final d.c_2 contract;
    final ActivityResultCallback callback;

    c_2(Activity activity, int requestCode, d.c_2 contract, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void C0(Object input) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }
}
