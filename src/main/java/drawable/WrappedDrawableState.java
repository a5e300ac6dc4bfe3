/*
 * A constant state that holds a ShapedDrawable and a mutated flag, so a CompatRippleDrawable can
 * be recreated from it. The copy constructor builds a new inner drawable from the original's
 * constant state, and newDrawable wraps that copy in a CompatRippleDrawable.
 */
package drawable;

import android.graphics.drawable.Drawable;

import shape.ShapedDrawable;

public final class WrappedDrawableState extends Drawable.ConstantState {
    public boolean mutated;

    public final ShapedDrawable drawable;

    public WrappedDrawableState(ShapedDrawable wrapperDrawable) {
        drawable = wrapperDrawable;
        mutated = false;
    }

    public WrappedDrawableState(WrappedDrawableState orig) {
        // The inner drawable is rebuilt through its own constantState rather than reused, so each
        // copy gets a separate ShapedDrawable instance.
        drawable = (ShapedDrawable) orig.drawable.constantState.newDrawable();
        mutated = orig.mutated;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 reports that no configuration change affects this state.
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new CompatRippleDrawable(new WrappedDrawableState(this));
    }
}
