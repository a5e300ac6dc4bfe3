/*
 * Keeps a TextPaint and a TextStyle for a StatefulView that it holds only through a weak
 * reference. setDrawable pushes the style's measure and draw state into the paint, using the
 * view's current drawable state. It then sets needsMeasure so the cached sizes count as stale, and
 * notifies the view. measureText recomputes textWidth and textHeight and clears that flag.
 */
package app.layout;

import android.content.Context;
import android.text.TextPaint;

import callback.StyleCallback;

import java.lang.ref.WeakReference;

import style.TextStyle;

public final class StateTextHelper {
    public final StyleCallback callback;
    public TextStyle drawable;
    public boolean needsMeasure;
    public float textHeight;
    public final TextPaint paint;
    public WeakReference viewRef;
    public float textWidth;

    public StateTextHelper(StatefulView statefulView) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        TextPaint textPaint = new TextPaint(1);
        paint = textPaint;
        callback = new StyleCallback(1, this);
        needsMeasure = true;
        viewRef = new WeakReference(null);
        // The view is held weakly, so each use re-reads viewRef and skips the work when the view
        // is gone.
        viewRef = new WeakReference(statefulView);
    }

    public final void measureText(String string) {
        TextPaint textPaint = paint;
        textWidth = string == null ? 0 : textPaint.measureText((CharSequence) string, 0, string.length());
        // Height is the absolute ascent, because ascent is negative above the baseline. A null
        // string gives 0 for both width and height.
        textHeight = string != null ? Math.abs(textPaint.getFontMetrics().ascent) : 0;
        needsMeasure = false;
    }

    public final void setDrawable(TextStyle drawable, Context context) {
        // Passing the same instance again does nothing. Passing null skips the paint updates but
        // still notifies the view.
        if (this.drawable != drawable) {
            this.drawable = drawable;
            if (drawable != null) {
                StyleCallback styleCallback = callback;
                drawable.updateMeasureState(context, paint, styleCallback);
                StatefulView view = (StatefulView) viewRef.get();
                if (view != null) {
                    paint.drawableState = view.getState();
                }
                drawable.updateDrawState(context, paint, styleCallback);
                needsMeasure = true;
            }
            StatefulView statefulView = (StatefulView) viewRef.get();
            if (statefulView != null) {
                statefulView.onTextSizeChange();
                statefulView.onStateChange(statefulView.getState());
            }
        }
    }
}
