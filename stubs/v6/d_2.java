// Stand-in for a Play task's on-success entry: listener is to be run on executor with the task's result.
package v6;

import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public class d_2 {
    public final Executor executor;
    public final OnSuccessListener<?> listener;

    public d_2(Executor executor, OnSuccessListener<?> listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
