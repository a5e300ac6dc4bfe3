/*
 * When the view is first attached, it unregisters itself and asks the view to request insets, so
 * it acts once per registration.
 */
package app.layout;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
