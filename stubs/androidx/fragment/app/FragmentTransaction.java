// Stand-in for AndroidX FragmentTransaction: the ops it holds until it is committed.
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class FragmentTransaction {
    final ArrayList<Op> ops = new ArrayList<>();

    /** Only detach (6) is ever used. */
    public void addOp(Op op) {
        ops.add(op);
    }

    /** One operation: cmd (6 = detach) on a fragment. */
    public static final class Op {
        public final int cmd;
        public final Fragment fragment;

        public Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }
}
