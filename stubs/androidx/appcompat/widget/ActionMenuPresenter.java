// Stand-in for AppCompat ActionMenuPresenter: only its overflow popup helper.
package androidx.appcompat.widget;

import popup.OverflowMenuPopup;

public class ActionMenuPresenter {
    public OverflowMenuPopup J;
}
