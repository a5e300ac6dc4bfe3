// Stand-in for AndroidX BackStackRecord (a fragment transaction): each op is applied at once, so no
// commit is needed.
package androidx.fragment.app;

public class a_2 {
    public final m0_2 p;

    public a_2(m0_2 manager) {
        this.p = manager;
    }

    /** addOp; only detach (6) is ever used. */
    public void b(t0_2 op) {
        if (op.a == 6) {
            p.detach(op.b);
        }
    }
}
