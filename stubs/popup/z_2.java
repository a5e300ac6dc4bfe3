// Stand-in for AppCompat MenuPopupHelper.Api17Impl (display size).
package popup;

import android.graphics.Point;
import android.view.Display;

public class z_2 {
    public static void a(Display display, Point size) {
        display.getRealSize(size);
    }
}
