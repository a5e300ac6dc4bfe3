package coroutine.context;

import function.Operation;

// Stand-in for the coroutine combined context: one element in front of the rest of a context.
public final class CombinedContext implements CoroutineContext {
    public final Element element;
    public final CoroutineContext left;

    /**
     * There is no equals or hashCode, so two contexts with the same elements are not equal here,
     * unlike Kotlin's CombinedContext.
     */
    public CombinedContext(Element element, CoroutineContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return (CoroutineContext) coroutineContext.fold(this, ContextFolder.PLUS);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext rest = left.minusKey(key);
        return rest == left ? this : rest == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(element, rest);
    }

    @Override
    public final Object fold(Object r, Operation operation) {
        return operation.invoke(left.fold(r, operation), element);
    }

    @Override
    public final Element get(Key key) {
        Element found = element.get(key);
        return found != null ? found : left.get(key);
    }
}
