// Stand-in for AndroidX FragmentTransaction.Op: a = command (6 = detach), b = fragment.
package androidx.fragment.app;

public class t0_2 {
    public final int a;
    public final r_2 b;

    public t0_2(int cmd, r_2 fragment) {
        this.a = cmd;
        this.b = fragment;
    }
}
