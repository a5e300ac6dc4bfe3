// Stand-in for Firebase Remote Config: nothing is fetched and every boolean is false.
package u7;

import java.util.concurrent.Executor;

public class c_2 {
    /** Runs config tasks on the calling thread. */
    public final Executor c = Runnable::run;

    /** Fetch. */
    public void d() {
    }

    /** Activate. */
    public void a() {
    }

    public boolean b(String key) {
        return false;
    }
}
