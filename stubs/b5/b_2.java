// Stand-in for GMS ObjectWrapper: wraps an object (an Activity) for a remote call.
package b5;

public class b_2 {
    public final Object a;

    public b_2(Object wrapped) {
        a = wrapped;
    }
}
