// Stand-in for Play Core's AppUpdateManager: no Play Store here, so the update-info task never completes.
package n6;

import a0.n_2;

public class e_2 {
    /** getAppUpdateInfo(). */
    public n_2 a() {
        return new n_2();
    }
}
