// Stand-in for androidx.core ColorUtils.setAlphaComponent.
package androidx.core.graphics;

public class ColorUtils {
    /**
     * The color with its alpha replaced by alpha (0..255).
     */
    public static int setAlphaComponent(int color, int alpha) {
        // Alpha is not checked against 0..255 here, while AndroidX throws IllegalArgumentException
        // for a value outside that range.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
