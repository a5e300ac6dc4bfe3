// Stand-in for UMP's holder of the main-thread Handler, under a second name (see forms.AdHandlers).
package consent;

import android.os.Handler;

import forms.AdHandlers;

public class MainThread {
    public static final Handler handler = AdHandlers.mainHandler;
}
