// Stand-in for Play services' Tasks: runs a callable on an executor; no task is kept.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class Tasks {
    public static void call(Executor executor, Callable<?> callable) {
        executor.execute(() -> {
            try {
                callable.call();
            } catch (Exception e) {
                // Play's Tasks.call would fail its returned Task instead.
                e.printStackTrace();
            }
        });
    }
}
