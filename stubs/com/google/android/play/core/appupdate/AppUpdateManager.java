// Stand-in for Play Core's AppUpdateManager: no Play Store here, so the update-info task never completes.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    public Task getAppUpdateInfo() {
        return new Task();
    }

    /** Opens the store's update screen for a result; false when the update type is not allowed. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (!info.isUpdateTypeAllowed(type)) {
            return false;
        }
        activity.startIntentSenderForResult(info.immediateUpdate.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
