// Stand-in for Play Core's AppUpdateInfo: what the update check learns. The stand-in task never
// delivers one, as no update is offered here.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public class AppUpdateInfo {
    private final int availability;
    /** The store's screen for an immediate update, or null when that type is not allowed. */
    public final PendingIntent immediateUpdate;

    public AppUpdateInfo(int availability, PendingIntent immediateUpdate) {
        this.availability = availability;
        this.immediateUpdate = immediateUpdate;
    }

    /** 1 no update, 2 an update is available, 3 an update started by the app is under way. */
    public int updateAvailability() {
        return availability;
    }

    /** Type 1 is the immediate (full-screen) update. */
    public boolean isUpdateTypeAllowed(int type) {
        // Flexible updates (type 0) are never allowed here, unlike Play Core.
        return type == 1 && immediateUpdate != null;
    }
}
