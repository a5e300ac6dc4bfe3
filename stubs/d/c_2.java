// Stand-in for AndroidX ActivityResultContracts.StartActivityForResult: the input is the Intent.
package d;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public class c_2 {
    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    public ActivityResult parseResult(int resultCode, Intent data) {
        return new ActivityResult(resultCode, data);
    }
}
