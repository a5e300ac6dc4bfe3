// Stand-in for AndroidX LifecycleRegistry: observers are not kept, as no event is dispatched.
package androidx.lifecycle;

public class LifecycleRegistry {
    /**
     * The observer is dropped here, while AndroidX keeps it and brings it up to the current state.
     */
    public void addObserver(LifecycleObserver observer) {
    }
}
