/*
 * Key that pairs a base key with a transform used to cast elements.
 */
package coroutine.context;

import androidx.lifecycle.i0_2;

import com.google.android.gms.internal.ads.if1;

import function.Transform;

public abstract class AbstractCoroutineContextKey implements Key {

    public final Transform tryCastFn;
    public final Key baseKey;

    public AbstractCoroutineContextKey(Key key, i0_2 transform) {
        if1.f("baseKey", key);
        this.tryCastFn = transform;
        // A wrapped key of this same class is unwrapped to its own base key, so nested wrappers
        // all share one base key that is not itself of this class.
        this.baseKey = key instanceof AbstractCoroutineContextKey ? ((AbstractCoroutineContextKey) key).baseKey : key;
    }

    public final Element tryCast(Element element) {
        if1.f("element", element);
        return (Element) this.tryCastFn.invoke(element);
    }
}
