// Stand-in for AppCompat MenuBuilder under its second name; menu.MenuModel does the work.
package j;

import android.content.Context;

public class o_2 extends popup.o_2 {
    public o_2(Context context) {
        super(context);
    }
}
