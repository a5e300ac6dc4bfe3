// Stand-in for Material TextAppearance: carries no style, so the paint is left as it is.
package style;

import android.content.Context;
import android.text.TextPaint;

import callback.StyleCallback;

public class TextStyle {
    /**
     * Material's TextAppearance sets the typeface and text size here.
     */
    public void updateMeasureState(Context context, TextPaint paint, StyleCallback callback) {
    }

    public void updateDrawState(Context context, TextPaint paint, StyleCallback callback) {
    }
}
