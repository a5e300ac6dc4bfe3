/*
 * Draws a horizontally centred row of dotsCount equal circles, painting the one at activeIndex
 * white and the rest pink. onMeasure takes the full width the parent offers and a height of one
 * dot diameter plus vertical padding, and stores both values for onDraw to use. The constructor
 * starts activeIndex at -1, so no dot is highlighted until it changes, and posts animTask once.
 */
package in.lorlara.airhorns.customeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import tasks.ViewTask;

public class DotsProgressBar extends View {

    public int dotsCount = 4;
    public final Handler handler = new Handler();
    public int activeIndex = 0;
    public final Paint activePaint;
    public final Paint inactivePaint;
    public int measuredHeight;
    public int measuredWidth;
    public final ViewTask animTask = new ViewTask(5, this);
    public int animStep = 1;
    public float dotRadius = 10;


    public DotsProgressBar(final Context context, final AttributeSet set) {
        super(context, set);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the circles are drawn with smoothed edges.
        inactivePaint = new Paint(1);
        activePaint = new Paint(1);
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(Color.WHITE);
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(Color.parseColor("#FFACAC"));
        activeIndex = -1;
        handler.removeCallbacks(animTask);
        handler.post(animTask);
    }

    public void setDotsCount(final int count) {
        dotsCount = count;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        float gap=7;
        // With width 300, four dots of radius 10 and a gap of 7: (300 - 80 - 21) / 2 = 99.5 is the
        // row's left edge, so 109.5 is the first centre. Each further centre is 27 to the right.
        float x = measuredWidth - (2 * dotsCount * dotRadius) - ((dotsCount - 1) * gap);
        x=x/2+dotRadius;
        // measuredHeight is an int, so the halving truncates: a height of 31 puts the centre line
        // at 15.
        float y = measuredHeight / 2;
        for (int i = 0; i < dotsCount; i++) {
            canvas.drawCircle(x, y, (i == activeIndex) ? dotRadius : dotRadius, (i == activeIndex) ? activePaint : inactivePaint);
            x += dotRadius * 2 + gap;
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredWidth = 0;
        // With radius 10 and top and bottom padding of 5, the height becomes 20 + 10 = 30.
        int desiredHeight = (int) dotRadius * 2;
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

        desiredWidth = measuredWidth;
        desiredHeight = (int) getPaddingBottom() + desiredHeight + (int) getPaddingTop();
        measuredHeight = desiredHeight;
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

}
