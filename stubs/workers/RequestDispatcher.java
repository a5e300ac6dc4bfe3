// Stand-in for UMP's background executor holder: runs each task at once on the calling thread.
package workers;

import java.util.concurrent.Executor;

public class RequestDispatcher {
    public final Object executor = (Executor) Runnable::run;
}
