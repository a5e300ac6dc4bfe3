// Stand-in for AndroidX CardView: a FrameLayout that shows its card elevation as the view's elevation;
// corners are not rounded.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float radius) {
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }
}
