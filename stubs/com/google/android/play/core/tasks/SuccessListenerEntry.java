// Stand-in for a Play task's on-success entry: listener is to be run on executor with the task's result.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public class SuccessListenerEntry {
    public final Executor executor;
    public final OnSuccessListener<?> listener;

    public SuccessListenerEntry(Executor executor, OnSuccessListener<?> listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
