// Stand-in for a Play task's listener queue: the update task never completes, so no entry ever runs.
package m5;

public class o_2 {
    public void b(v6.d_2 entry) {
    }
}
