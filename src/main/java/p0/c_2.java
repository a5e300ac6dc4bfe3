package p0;

/**
 * The resume half of the in-app update check; see h6.b_2.
 */
public class c_2 extends h6.b_2 {
    public c_2(int kind, Object target) {
        super(kind, target);
    }
}
