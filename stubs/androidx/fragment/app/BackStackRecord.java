// Stand-in for AndroidX BackStackRecord (a fragment transaction): ops wait until it is committed.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    public final FragmentManager manager;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public void commitNowAllowingStateLoss() {
        for (Op op : ops) {
            // Only detach ops run here, while AndroidX carries out every op type in the
            // transaction.
            if (op.cmd == 6) {
                manager.detach(op.fragment);
            }
        }
        ops.clear();
    }
}
