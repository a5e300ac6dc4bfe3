// Stand-in for AndroidX BackStackRecord (a fragment transaction): ops wait until it is committed.
package androidx.fragment.app;

import java.util.ArrayList;

public class a_2 {
    public final m0_2 p;
    private final ArrayList<t0_2> ops = new ArrayList<>();

    public a_2(m0_2 manager) {
        this.p = manager;
    }

    /** addOp; only detach (6) is ever used. */
    public void b(t0_2 op) {
        ops.add(op);
    }

    public void commitNowAllowingStateLoss() {
        for (t0_2 op : ops) {
            if (op.a == 6) {
                p.detach(op.b);
            }
        }
        ops.clear();
    }
}
