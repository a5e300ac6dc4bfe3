// Stand-in for UMP ConsentInformation: consent is never required.
package forms;

import workers.RequestDispatcher;

public class AdRequester {
    public final RequestDispatcher dispatcher = new RequestDispatcher();

    /** The consent status: 1 = not required. */
    public int getStatus() {
        return 1;
    }

    /** The consent status, as getStatus(). */
    public int a() {
        return getStatus();
    }
}
