package h6;

/**
 * Listener of the in-app update check: kind 54 on MainActivity's create, kind 11 on its resume
 * (p0.c_2). There is no Play Store here, so the check never reports an update to act on.
 */
public class b_2 implements com.google.android.play.core.tasks.OnSuccessListener<Object> {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
    }
}
