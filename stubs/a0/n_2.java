// Stand-in for the Play in-app-update Task: it never completes (no update is ever offered), so
// its queued listeners never run.
package a0;

public class n_2 {
    /** The listener queue (m5.o_2). */
    public final Object s = new m5.o_2();

    /**
     * Runs queued listeners once the task is complete; this one never completes.
     */
    public void h() {
    }
}
