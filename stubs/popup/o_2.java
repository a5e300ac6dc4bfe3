// Stand-in for AppCompat MenuBuilder under its popup-side name; menu.MenuModel does the work.
package popup;

import android.content.Context;

import menu.MenuModel;

public class o_2 extends MenuModel {
    public o_2(Context context) {
        super(context);
    }
}
