/*
 * Builds a circular ripple drawable for touch feedback, tinted with the theme's
 * colorControlHighlight. The public method only delegates to the private builder, which sets up an
 * inset oval mask and then resolves the tint color from the theme. If the theme gives no color,
 * the ripple is transparent.
 */
package drawable;

import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import com.google.android.gms.internal.ads.r71;

import in.lorlara.airhorns.R;

public abstract class RippleDrawables {

    public static Drawable getRippleDrawable(Context context, int circleRadiusInPx) {
        return createRippleDrawable(context, circleRadiusInPx);
    }

    private static Drawable createRippleDrawable(Context context, int circleRadiusInPx) {
        // The mask is a white oval. Only its shape matters, because the mask sets where the ripple
        // is drawn, not its color.
        GradientDrawable mask = new GradientDrawable();
        mask.setColor(Color.WHITE);
        mask.setShape(GradientDrawable.OVAL);

        // Insetting by the radius on every side shrinks the oval. For example, a 24x24 px bounds
        // with radius 4 leaves a 16x16 px circle.
        Drawable colorDrawable = new InsetDrawable(mask, circleRadiusInPx, circleRadiusInPx, circleRadiusInPx, circleRadiusInPx);

        ColorStateList transparent = ColorStateList.valueOf(Color.TRANSPARENT);
        ColorStateList tintColor = null;
        // A null TypedValue means the attribute could not be resolved, so the tint falls back to
        // transparent.
        TypedValue outValue = r71.i(context, R.attr.colorControlHighlight);
        if (outValue != null) {
            // A nonzero resourceId points to a color resource, which may be a state list.
            // Otherwise data holds a direct color value.
            if (outValue.resourceId != 0) {
                tintColor = AppCompatResources.getColorStateList(context, outValue.resourceId);
            } else {
                tintColor = ColorStateList.valueOf(outValue.data);
            }
        }
        tintColor = tintColor != null ? tintColor : transparent;
        // The content is null, so the ripple shows no background of its own and is limited to the
        // inset oval.
        return new RippleDrawable(tintColor, null, colorDrawable);
    }
}
