// Stand-in for the Play in-app-update Task: it never completes (no update is ever offered), so
// its queued listeners never run.
package com.google.android.play.core.tasks;

public class Task {
    public final TaskListenerQueue listenerQueue = new TaskListenerQueue();

    /**
     * Runs queued listeners once the task is complete; this one never completes.
     */
    public void notifyListeners() {
    }
}
