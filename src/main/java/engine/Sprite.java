/*
 * Every change goes through rebuild, which takes the drawn rectangle as size times scale, centred
 * on offset plus translation, and rewrites matrix and bounds from it. Changing the public vectors
 * directly has no effect until the next setScale, transform or update call.
 */
package engine;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;

/**
 * A bitmap drawn at a given size, centred on offset. scale multiplies the size and translation
 * moves the centre. matrix maps the bitmap onto that rectangle for Canvas.drawBitmap, and bounds
 * holds the rectangle itself for hit tests.
 */
public class Sprite {
    public Bitmap bitmap;
    public final Vector2 size;
    public final Vector2 scale = new Vector2(1, 1);
    public final Vector2 offset;
    /**
     * Set only by transform, and kept through later setScale and update calls.
     */
    private Vector2 translation = new Vector2(0, 0);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * The same Paint object as paint, so a setting made through either name applies to both.
     */
    public final Paint drawPaint = paint;
    public final Matrix matrix = new Matrix();
    public final RectF bounds = new RectF();

    public Sprite(Bitmap bitmap, float width, float height, float cx, float cy) {
        this.bitmap = bitmap;
        this.size = new Vector2(width, height);
        this.offset = new Vector2(cx, cy);
        rebuild();
    }

    public void setScale(float s) {
        scale.x = s;
        scale.y = s;
        rebuild();
    }

    /**
     * Moves the centre by translation from offset and sets the scale. (0, 0) and 1 restore the
     * sprite as built.
     */
    public void transform(Vector2 translation, float s) {
        this.translation = translation;
        scale.x = s;
        scale.y = s;
        rebuild();
    }

    /**
     * One frame of the blare while the horn sounds: the sprite pulses a few percent around its
     * scale of 1.
     */
    public void update() {
        // sin of uptime/40 repeats about every 251 ms (2π × 40), so the scale swings between 0.96
        // and 1.04 about four times a second.
        float pulse = 1f + 0.04f * (float) Math.sin(SystemClock.uptimeMillis() / 40.0);
        scale.x = pulse;
        scale.y = pulse;
        rebuild();
    }

    private void rebuild() {
        float w = size.x * scale.x;
        float h = size.y * scale.y;
        float left = offset.x + translation.x - w / 2;
        float top = offset.y + translation.y - h / 2;
        matrix.reset();
        if (bitmap != null) {
            // Scales the bitmap's own pixel size to w by h; e.g. a 200 px wide bitmap drawn 100 px
            // wide gets an x scale of 0.5. With no bitmap, the matrix only translates.
            matrix.setScale(w / bitmap.getWidth(), h / bitmap.getHeight());
        }
        // postTranslate is applied after the scale, so the scaled image's top-left corner lands on
        // (left, top), matching bounds.
        matrix.postTranslate(left, top);
        bounds.set(left, top, left + w, top + h);
    }
}
