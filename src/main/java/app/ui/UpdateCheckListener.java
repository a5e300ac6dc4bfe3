/*
 * Success callback of an app update info request. It casts the result to AppUpdateInfo and the
 * target to MainActivity, and starts an immediate update flow only when the update availability
 * matches what its kind looks for.
 */
package app.ui;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import in.lorlara.airhorns.MainActivity;

/**
 * Listener of the in-app update check, in the immediate (full-screen) style: kind 54 on
 * MainActivity's create starts an available update, kind 11 on its resume brings back an update
 * that is already under way. There is no Play Store here, so the check never reports.
 */
public class UpdateCheckListener implements OnSuccessListener<Object> {
    /** Request code of the update flow; MainActivity ignores its result. */
    public static final int UPDATE_REQUEST = 1100;
    /**
     * 54 selects the available-update check; any other value selects the under-way check.
     */
    public final int kind;
    public final Object target;

    public UpdateCheckListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        AppUpdateInfo info = (AppUpdateInfo) result;
        MainActivity activity = (MainActivity) target;
        // 2 = an update is available, 3 = an update started earlier is still under way.
        int wanted = kind == 54 ? 2 : 3;
        // The update type tested here is the same one passed to startUpdateFlowForResult, so a
        // flow is only started for a type the info allows.
        if (info.updateAvailability() == wanted && info.isUpdateTypeAllowed(1)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(info, 1, activity, UPDATE_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
