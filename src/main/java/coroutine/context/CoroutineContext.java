/*
 * A keyed set of elements that supports lookup, removal by key, merging and folding.
 */
package coroutine.context;

import function.Operation;

public interface CoroutineContext {
    CoroutineContext plus(CoroutineContext coroutineContext);
    CoroutineContext minusKey(Key key);
    Object fold(Object r, Operation operation);
    Element get(Key key);
}
