/*
 * Shared empty context that is the identity for merging: it holds no elements, so get finds
 * nothing, minusKey and fold return their input unchanged, and plus returns the other context.
 */
package coroutine.context;

import com.google.android.gms.internal.ads.if1;

import function.Operation;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable  {

    /**
     * ContextFolder checks for emptiness by comparing references with this instance, so any other
     * instance would not count as empty there.
     */
    public static final EmptyCoroutineContext INSTANCE;

    static {
        EmptyCoroutineContext emptyCoroutineContext = new EmptyCoroutineContext();
        INSTANCE = emptyCoroutineContext;
    }

    @Override
    public final int hashCode() {
        // A constant fits a class with no state and one shared instance.
        return 0;
    }

    @Override // coroutine.context.CoroutineContext
    public final CoroutineContext minusKey(Key key) {
        if1.f("key", key);
        return this;
    }

    @Override // coroutine.context.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        if1.f("context", coroutineContext);
        return coroutineContext;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override // coroutine.context.CoroutineContext
    public final Element get(Key key) {
        if1.f("key", key);
        return null;
    }

    @Override // coroutine.context.CoroutineContext
    public final Object fold(Object r, Operation operation) {
        return r;
    }
}
