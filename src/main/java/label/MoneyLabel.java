/*
 * Holds the text, paint and baseline position used to draw the coin count. text starts empty, and
 * textSize is set once on the anti-aliased paint.
 */
package label;

import android.graphics.Paint;

import engine.Vector2;

/**
 * The coin count drawn beside the coin icon: text at position (the baseline's left end).
 */
public class MoneyLabel {
    public String text = "";
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Vector2 position;

    public MoneyLabel(Vector2 position, float textSize) {
        this.position = position;
        paint.setTextSize(textSize);
    }
}
