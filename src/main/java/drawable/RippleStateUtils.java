/*
 * Shared state sets and color helpers for ripple drawables. The helpers pick the ripple color for
 * a state set, adjust its alpha on Lollipop and later, replace a null color list, and check
 * whether a state set is both enabled and active. The SDK check is done once, when the class
 * loads, and all members are static.
 */
package drawable;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

public abstract class RippleStateUtils {
    public static final String TAG = RippleStateUtils.class.getSimpleName();
    public static final boolean isLollipopOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    /**
     * Each array is a state set passed to ColorStateList.getColorForState. The order within an
     * array does not affect matching.
     */
    public static final int[] PRESSED_STATE = new int[]{android.R.attr.state_pressed};

    public static final int[] HOVERED_FOCUSED_STATE = new int[]{android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] FOCUSED_STATE = new int[]{android.R.attr.state_focused};
    public static final int[] HOVERED_STATE = new int[]{android.R.attr.state_hovered};

    public static final int[] SELECTED_PRESSED_STATE = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};

    public static final int[] SELECTED_HOVERED_FOCUSED_STATE = new int[]{android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] SELECTED_FOCUSED_STATE = new int[]{android.R.attr.state_selected, android.R.attr.state_focused};
    public static final int[] SELECTED_HOVERED_STATE = new int[]{android.R.attr.state_selected, android.R.attr.state_hovered};
    public static final int[] SELECTED_STATE = new int[]{android.R.attr.state_selected};

    public static final int[] ENABLED_PRESSED_STATE = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};

    public static int getAdjustedColor(ColorStateList color, int[] overlayStateSet) {
        // A null color list gives transparent. Otherwise the color for the given states is used,
        // or the list's default if no entry matches.
        int defaultColor = color != null ? color.getColorForState(overlayStateSet, color.getDefaultColor()) : Color.TRANSPARENT;

        if (isLollipopOrLater) {
            int alpha = Color.alpha(defaultColor);
            // Doubles the alpha, capped at 255. For example, alpha 61 becomes 122, and alpha 200
            // becomes 255. A fully transparent color stays transparent.
            int adjustedAlpha = Math.min(alpha * 2, 255);
            return ColorUtils.setAlphaComponent(defaultColor, adjustedAlpha);
        } else {
            return defaultColor;
        }
    }

    public static ColorStateList sanitizeColorStateList(ColorStateList rippleColor) {
        if (rippleColor != null) {
            // On API 22 through 27 it warns when the default color is fully transparent but the
            // pressed color is not. The list itself is returned unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT <= 27) {
                int defaultColor = rippleColor.getDefaultColor();
                int pressedColor = rippleColor.getColorForState(ENABLED_PRESSED_STATE, Color.TRANSPARENT);

                if (Color.alpha(defaultColor) == 0 && Color.alpha(pressedColor) != 0) {
                    Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
                }
            }
        } else {
            // A null input is replaced with a fully transparent list, so callers never receive
            // null.
            rippleColor = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        return rippleColor;
    }

    public static boolean isEnabledAndActive(int[] stateset) {
        boolean enabled = false;
        boolean activeState = false;
        // The state set is scanned once, in any order. For example, {enabled, pressed} gives true,
        // {pressed} alone gives false, and an empty set gives false.
        for (int state : stateset) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                activeState = true;
            }
        }

        return enabled && activeState;
    }

}
