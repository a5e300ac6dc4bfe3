// Stand-in for MenuPopupHelper's inner dismiss listener: a closed popup lets its helper drop it.
package popup;

import android.widget.PopupWindow;

public class y_2 implements PopupWindow.OnDismissListener {
    public final Object value;

    public y_2(int kind, Object value) {
        this.value = value;
    }

    @Override
    public void onDismiss() {
        ((OverflowMenuPopup) value).dismiss();
    }
}
