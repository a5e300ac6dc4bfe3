/*
 * Holds the shared fold and combine operations used when walking coroutine contexts, one instance
 * per kind, with invoke dispatching on kind. Kind 0 builds a comma-separated text of the elements,
 * and kinds 1 and 2 merge an element into an accumulated context. The other kinds return the
 * accumulator, unchanged or cast, or null.
 */
package coroutine.context;

import com.google.android.gms.internal.ads.if1;
import com.google.android.gms.internal.ads.ri1;
import com.google.android.gms.internal.measurement.e6_2;

import function.Operation;

import lambda.FunctionBase;

import state.Marker;

// Two-argument fold operations over context elements, selected by kind.
public final class ContextFolder extends FunctionBase implements Operation {
    public static final ContextFolder TO_STRING = new ContextFolder(0);
    public static final ContextFolder PLUS = new ContextFolder(1);
    public static final ContextFolder FOLD_PLUS = new ContextFolder(2);
    public static final ContextFolder KEEP_BOOLEAN = new ContextFolder(3);
    public static final ContextFolder KEEP_ACCUMULATOR = new ContextFolder(4);
    public static final ContextFolder NULL_RESULT = new ContextFolder(5);
    public static final ContextFolder KEEP_MARKER = new ContextFolder(6);
    public final int kind;

    public ContextFolder(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object objKey, Object objElement) {
        switch (kind) {
            case 0:
                String acc = (String) objKey;
                Element element = (Element) objElement;
                if1.f("acc", acc);
                if1.f("element", element);
                // The first element gives its own text with no leading separator; for example,
                // folding from "" over elements A then B gives "A" and then "A, B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;

            case 1:
                // Kinds 1 and 2 both go to combineElement, which branches on kind again.
                return combineElement((Element) objElement, (CoroutineContext) objKey);

            case 2:
                return combineElement((Element) objElement, (CoroutineContext) objKey);

            case 3:
                return ((Boolean) objKey).booleanValue();

            case 4:
                return objKey;

            case 5:
                // Passes the accumulator to a helper, then yields null whatever it is.
                e6_2.o(objKey);
                return null;

            default:
                // Kind 6 and any higher kind cast the accumulator to Marker and return it
                // unchanged; any other type throws ClassCastException.
                Marker marker = (Marker) objKey;
                return marker;
        }
    }

    /**
     * For kind 1, adds the element to the accumulated context so that an older element with the
     * same key is replaced. Any continuation interceptor is moved to the first constructor
     * argument of the outer CombinedContext.
     */
    public final CoroutineContext combineElement(Element element, CoroutineContext coroutineContext) {
        CoroutineContext result = element;
        switch (kind) {
            case 1:
                if1.f("acc", coroutineContext);
                if1.f("element", element);
                // Removing the element's key first is what makes the new element replace an old
                // one; if nothing else remains, the element alone is returned.
                CoroutineContext coroutineContext2 = coroutineContext.minusKey(element.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                if (coroutineContext2 != emptyCoroutineContext) {
                    ri1 interceptorKey = ri1.x;
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) coroutineContext2.get(interceptorKey);
                    if (interceptor == null) {
                        result = new CombinedContext(element, coroutineContext2);
                    } else {
                        CoroutineContext rest = coroutineContext2.minusKey(interceptorKey);
                        result = rest == emptyCoroutineContext
                                ? new CombinedContext(interceptor, element)
                                : new CombinedContext(interceptor, new CombinedContext(element, rest));
                    }
                }
                return result;

            default:
                // Every kind except 1 falls through to the accumulator's own plus.
                return coroutineContext.plus(element);
        }
    }
}
