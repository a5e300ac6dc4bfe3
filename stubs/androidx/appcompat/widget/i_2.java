// Stand-in for AppCompat ActionMenuPresenter's popup callback (gives the presenter's overflow popup).
package androidx.appcompat.widget;

import popup.c_2;

public class i_2 extends c_2 {
    public ActionMenuPresenter a;
}
