// Stand-in for Play's TaskExecutors.
package com.google.android.play.core.tasks;

public class TaskExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
