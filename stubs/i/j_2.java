// Stand-in for AppCompat SupportMenuInflater: the framework MenuInflater fills any Menu.
package i;

import android.content.Context;
import android.view.MenuInflater;

public class j_2 extends MenuInflater {
    public j_2(Context context) {
        super(context);
    }
}
