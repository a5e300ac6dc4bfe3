// Stand-in for AndroidX ActivityResult: q = result code, r = result data.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    public final int q;
    public final Intent r;

    public ActivityResult(int resultCode, Intent data) {
        this.q = resultCode;
        this.r = data;
    }
}
