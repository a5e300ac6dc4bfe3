/*
 * Collects StaticLayout parameters in public fields and turns them into a layout in build(). On
 * API 23 and above it configures a StaticLayout.Builder. Below that, it looks up StaticLayout's
 * declared 13-parameter constructor by reflection the first time, caches it and a text direction
 * in static fields shared by all instances, and invokes it. Reflection failures at lookup or
 * construction are wrapped in LayoutBuildException.
 */
package app.layout;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.util.Objects;

public final class TextLayoutBuilder {
    /**
     * 1 is Layout.BREAK_STRATEGY_HIGH_QUALITY, available from API 23; 0 is the simple strategy.
     */
    public static final int defaultBreakStrategy = Build.VERSION.SDK_INT >= 23 ? 1 : 0;
    public static boolean fallbackReady;
    public static Constructor layoutConstructor;
    public static TextDirectionHeuristic textDirection;
    public Layout.Alignment alignment;
    public int breakStrategy;
    public CharSequence text;
    public final TextPaint paint;
    public float spacingAdd;
    public float spacingMult;
    public boolean includePad;
    public boolean rtl;
    public TextUtils.TruncateAt ellipsize;
    public int maxLines;
    public final int width;
    public int end;

    public TextLayoutBuilder(CharSequence charSequence, TextPaint textPaint, int width) {
        text = charSequence;
        paint = textPaint;
        this.width = width;
        // end starts at the full text length and is clamped in build, because ellipsizing can
        // shorten the text.
        end = charSequence.length();
        alignment = Layout.Alignment.ALIGN_NORMAL;
        // Integer.MAX_VALUE leaves the line count unlimited until a caller sets maxLines.
        maxLines = Integer.MAX_VALUE;
        spacingAdd = 0;
        spacingMult = 1;
        breakStrategy = defaultBreakStrategy;
        includePad = true;
        ellipsize = null;
    }

    public final StaticLayout build() throws LayoutBuildException {
        int rtlFlag;
        if (text == null) {
            text = "";
        }
        // A negative width is clamped to 0, so the layout width is never negative.
        int max = Math.max(0, width);
        CharSequence charSequence = text;
        int lines = maxLines;
        TextPaint textPaint = paint;
        // Single-line text is ellipsized to the width before layout, so the Builder and the
        // reflective path both receive the shortened text.
        if (lines == 1) {
            charSequence = TextUtils.ellipsize(charSequence, textPaint, max, ellipsize);
        }
        // For example, 40 characters ellipsized to 12 makes end 12. end is written back to the
        // field, which the reflective path reads.
        int textEnd = Math.min(charSequence.length(), end);
        end = textEnd;
        if (Build.VERSION.SDK_INT >= 23) {
            int currentMaxLines = maxLines;
            // Single-line RTL text is aligned opposite. This overwrites the alignment field, so
            // the change persists into later builds on this instance.
            if (rtl && currentMaxLines == 1) {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(charSequence, 0, textEnd, textPaint, max);
            builder.setAlignment(alignment);
            builder.setIncludePad(includePad);
            builder.setTextDirection(rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
            TextUtils.TruncateAt truncateAt = ellipsize;
            if (truncateAt != null) {
                builder.setEllipsize(truncateAt);
            }
            builder.setMaxLines(maxLines);
            float add = spacingAdd;
            // Line spacing is set only when it differs from the defaults of add 0 and multiplier
            // 1.
            if ((add != 0) || (spacingMult != 1)) {
                builder.setLineSpacing(add, spacingMult);
            }
            // Break strategy is applied only for multi-line layouts, since a single line needs no
            // line breaking.
            if (maxLines > 1) {
                builder.setBreakStrategy(breakStrategy);
            }
            return builder.build();
        } else if (!fallbackReady) {
            try {
                int sdkInt = Build.VERSION.SDK_INT;
                boolean isRtl = rtl;
                if ((sdkInt >= 23) && isRtl) {
                    rtlFlag = 1;
                } else {
                    rtlFlag = 0;
                }
                textDirection = rtlFlag != 0 ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
                Class<?> cls = StaticLayout.class;
                // The types must match the constructor's signature in order. Otherwise
                // getDeclaredConstructor throws, and the failure is wrapped below.
                Class<?>[] parameterTypes = new Class[13];
                parameterTypes[0] = CharSequence.class;
                parameterTypes[1] = Integer.TYPE;
                parameterTypes[2] = Integer.TYPE;
                parameterTypes[3] = TextPaint.class;
                parameterTypes[4] = Integer.TYPE;
                parameterTypes[5] = Layout.Alignment.class;
                parameterTypes[6] = TextDirectionHeuristic.class;
                parameterTypes[7] = Float.TYPE;
                parameterTypes[8] = Float.TYPE;
                parameterTypes[9] = Boolean.TYPE;
                parameterTypes[10] = TextUtils.TruncateAt.class;
                parameterTypes[11] = Integer.TYPE;
                parameterTypes[12] = Integer.TYPE;
                layoutConstructor = cls.getDeclaredConstructor(parameterTypes);
                // setAccessible allows the call even if the constructor is not public.
                layoutConstructor.setAccessible(true);
                fallbackReady = true;
            } catch (Exception e) {
                throw new LayoutBuildException(e);
            }
        }
        try {
            Constructor constructor = layoutConstructor;
            // Both statics are set together before fallbackReady turns true, so these checks fail
            // only if that state was changed elsewhere.
            Objects.requireNonNull(constructor);
            TextDirectionHeuristic textDirectionHeuristic = textDirection;
            Objects.requireNonNull(textDirectionHeuristic);
            Object[] objArr = new Object[13];
            objArr[0] = charSequence;
            objArr[1] = 0;
            objArr[2] = Integer.valueOf(end);
            objArr[3] = textPaint;
            objArr[4] = Integer.valueOf(max);
            objArr[5] = alignment;
            objArr[6] = textDirectionHeuristic;
            // The spacing values go here in multiplier-then-add order, the reverse of
            // setLineSpacing(add, mult) in the Builder path.
            objArr[7] = Float.valueOf(spacingMult);
            objArr[8] = Float.valueOf(spacingAdd);
            objArr[9] = Boolean.valueOf(includePad);
            objArr[10] = ellipsize;
            // max is passed again as the ellipsized width, and maxLines follows as the line limit.
            objArr[11] = Integer.valueOf(max);
            objArr[12] = Integer.valueOf(maxLines);
            return (StaticLayout) constructor.newInstance(objArr);
        } catch (Exception e) {
            throw new LayoutBuildException(e);
        }
    }
}
