/*
 * Turns the standard horizontal seek bar into a vertical one by swapping width and height in
 * measurement and size changes, then rotating the canvas by -90 degrees before the superclass
 * draws. Touches set the progress from their y position, with the top giving the maximum.
 */
package in.lorlara.airhorns.customeView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {
    public VerticalSeekBar(final Context context, final AttributeSet set) {
        super(context, set);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        canvas.rotate(-90.0f);
        // After the rotation, this shift maps the superclass's x of 0 to the bottom edge and its
        // full length to the top.
        canvas.translate(-getHeight(), 0.0f);
        super.onDraw(canvas);
    }

    @Override
    public final synchronized void onMeasure(final int n, final int n2) {
        // The specs are passed swapped, and the result is swapped back, so the superclass lays out
        // along the view's height.
        super.onMeasure(n2, n);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(final int n, final int n2, final int n3, final int n4) {
        super.onSizeChanged(n2, n, n4, n3);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        if (!this.isEnabled()) {
            return false;
        }
        switch (motionEvent.getAction()) {
            case 0:
            case 1:
            case 2:
                // Actions 0, 1 and 2 are down, up and move. With a max of 100, a height of 400 and
                // y = 100, the progress is 100 - 25 = 75.
                this.setProgress(this.getMax() - (int)(this.getMax() * motionEvent.getY() / this.getHeight()));
                this.onSizeChanged(this.getWidth(), this.getHeight(), 0, 0);
                break;
        }
        return true;
    }

    @Override
    public synchronized void setProgress(final int progress) {
        super.setProgress(progress);
        // Re-runs the swapped size pass after every progress change.
        this.onSizeChanged(this.getWidth(), this.getHeight(), 0, 0);
    }
}
