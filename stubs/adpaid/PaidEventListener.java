// Stand-in for the GMS ObjectWrapper (see b5.b_2) as the rewarded-ad show call names it.
package adpaid;

import android.app.Activity;

public class PaidEventListener extends b5.b_2 {
    public PaidEventListener(Activity activity) {
        super(activity);
    }
}
