/*
 * Carries a type code and an untyped target so one Runnable class can be posted for several
 * delayed steps. run reads both and casts the target to the class the type calls for, so whoever
 * builds the object must pair them correctly. Types 0 to 5 share one body that uses the static
 * sound view held by ItemActivity. The default branch moves from the splash screen to the main
 * screen.
 */
package app.ui;

import android.content.Intent;

import in.lorlara.airhorns.ItemActivity;
import in.lorlara.airhorns.MainActivity;
import in.lorlara.airhorns.SplashScreen;

/**
 * Runs one deferred UI step chosen by type. Types 0 to 5 expect an ItemToggleListener as target
 * and all start the horn of the sound view. Any other type expects a SplashScreen.
 */
public final class DeferredAction implements Runnable {
    /**
     * Selects the branch in run and is fixed at construction.
     */
    public final int type;
    /**
     * Held as Object and cast per branch, so a target of the wrong class fails only when run
     * executes.
     */
    public final Object target;

    public DeferredAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                try {
                    // Skips the sound once the activity has been marked as exiting, so a step
                    // posted before the screen closed does nothing afterwards.
                    if (!((ItemToggleListener) target).activity.exiting) {
                        // soundView is static on ItemActivity, so this starts whatever sound view
                        // that class currently holds, not one owned by the target.
                        ItemActivity.soundView.startSound();
                        ((ItemToggleListener) target).activity.getClass();
                    }
                } catch (Exception | OutOfMemoryError e) {
                    // Any Exception or OutOfMemoryError from the start is printed and swallowed,
                    // so run returns normally.
                    e.printStackTrace();
                    ItemActivity activity = ((ItemToggleListener) target).activity;
                    e.getMessage();
                }
                break;
            // Cases 1 to 5 repeat case 0 exactly, so the type value makes no difference among 0 to
            // 5.
            case 1:
                try {
                    if (!((ItemToggleListener) target).activity.exiting) {
                        ItemActivity.soundView.startSound();
                        ((ItemToggleListener) target).activity.getClass();
                    }
                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                    ItemActivity activity = ((ItemToggleListener) target).activity;
                    e.getMessage();
                }
                break;
            case 2:
                try {
                    if (!((ItemToggleListener) target).activity.exiting) {
                        ItemActivity.soundView.startSound();
                        ((ItemToggleListener) target).activity.getClass();
                    }
                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                    ItemActivity activity = ((ItemToggleListener) target).activity;
                    e.getMessage();
                }
                break;
            case 3:
                try {
                    if (!((ItemToggleListener) target).activity.exiting) {
                        ItemActivity.soundView.startSound();
                        ((ItemToggleListener) target).activity.getClass();
                    }
                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                    ItemActivity activity = ((ItemToggleListener) target).activity;
                    e.getMessage();
                }
                break;
            case 4:
                try {
                    if (!((ItemToggleListener) target).activity.exiting) {
                        ItemActivity.soundView.startSound();
                        ((ItemToggleListener) target).activity.getClass();
                    }
                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                    ItemActivity activity = ((ItemToggleListener) target).activity;
                    e.getMessage();
                }
                break;
            case 5:
                try {
                    if (!((ItemToggleListener) target).activity.exiting) {
                        ItemActivity.soundView.startSound();
                        ((ItemToggleListener) target).activity.getClass();
                    }
                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                    ItemActivity activity = ((ItemToggleListener) target).activity;
                    e.getMessage();
                }
                break;
            default:
                // Any type outside 0 to 5, negative values included, lands here and treats the
                // target as the splash screen.
                try {
                    ((SplashScreen) target).startActivity(new Intent(((SplashScreen) target), MainActivity.class));
                    ((SplashScreen) target).finish();
                } catch (Exception e) {
                    // A failed start, or a target that is not a SplashScreen, throws a caught
                    // Exception. Because finish comes after startActivity, a failed start leaves
                    // the splash screen open.
                    e.printStackTrace();
                }
                break;
        }
    }
}
