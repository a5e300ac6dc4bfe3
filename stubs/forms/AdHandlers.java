// Stand-in for UMP's holder of the main-thread Handler.
package forms;

import android.os.Handler;
import android.os.Looper;

public class AdHandlers {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
