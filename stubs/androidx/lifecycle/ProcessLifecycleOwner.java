// Stand-in for AndroidX ProcessLifecycleOwner: one instance and its registry. No lifecycle events
// are dispatched.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    public final LifecycleRegistry registry = new LifecycleRegistry();
}
