// Stand-in for Glide's Executors: DEFAULT is the direct executor (results already arrive on the main thread).
package executor;

import java.util.concurrent.Executor;

public class LoadExecutors {
    public static final Executor DEFAULT = Runnable::run;
}
