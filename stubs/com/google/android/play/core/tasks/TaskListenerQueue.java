// Stand-in for a Play task's listener queue: the update task never completes, so no entry ever runs.
package com.google.android.play.core.tasks;

public class TaskListenerQueue {
    public void add(SuccessListenerEntry entry) {
    }
}
