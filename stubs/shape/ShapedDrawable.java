// Stand-in for Material MaterialShapeDrawable: draws nothing; its constant state makes new copies.
package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ShapedDrawable extends Drawable {
    public final Drawable.ConstantState constantState = new Drawable.ConstantState() {
        @Override
        public Drawable newDrawable() {
            return new ShapedDrawable();
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    };

    /**
     * Paints nothing, unlike MaterialShapeDrawable, which fills and strokes its shape here.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
