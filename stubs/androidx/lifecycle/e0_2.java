// Stand-in for AndroidX ProcessLifecycleOwner: y = the instance, v = its registry. No lifecycle
// events are dispatched.
package androidx.lifecycle;

public class e0_2 {
    public static final e0_2 y = new e0_2();
    public final Registry v = new Registry();

    /** Stand-in for LifecycleRegistry. */
    public static class Registry {
        /** addObserver. */
        public void a(p_2 observer) {
        }
    }
}
