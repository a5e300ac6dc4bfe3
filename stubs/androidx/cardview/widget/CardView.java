// Stand-in for AndroidX CardView: a FrameLayout that keeps its corner radius and shows its card
// elevation as the view's elevation.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private float radius;

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }
}
