/*
 * Base for a context element that is also a whole context on its own. It keeps the key given at
 * construction and folds by one call to the operation. Lookup, removal by key and merging are
 * handed to static helpers that receive this element.
 */
package coroutine.context;

import com.google.android.gms.internal.ads.r71;

import function.Operation;

public abstract class AbstractCoroutineContextElement implements Element {

    public final Key key;

    public AbstractCoroutineContextElement(Key key) {
        this.key = key;
    }

    @Override // coroutine.context.Element
    public final Key getKey() {
        return this.key;
    }

    @Override // coroutine.context.CoroutineContext
    public Element get(Key key) {
        return r71.d(this, key);
    }

    @Override // coroutine.context.CoroutineContext
    public CoroutineContext minusKey(Key key) {
        return r71.e(this, key);
    }

    @Override // coroutine.context.CoroutineContext
    public final Object fold(Object r, Operation operation) {
        return operation.invoke(r, this);
    }

    @Override // coroutine.context.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return r71.f(this, coroutineContext);
    }
}
