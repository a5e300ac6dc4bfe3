// Stand-in for Kotlin's CoroutineContext/Element default methods and Material's theme-attribute
// lookup.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

import coroutine.context.ContextFolder;
import coroutine.context.CoroutineContext;
import coroutine.context.Element;
import coroutine.context.EmptyCoroutineContext;
import coroutine.context.Key;

public class r71 {
    /** Element.get: the element itself under its own key. */
    public static Element d(Element element, Key key) {
        // Compares keys by identity, where Kotlin's Element.get uses equals.
        return element.getKey() == key ? element : null;
    }

    /** Element.minusKey: empty when the key is the element's own. */
    public static CoroutineContext e(Element element, Key key) {
        return element.getKey() == key ? EmptyCoroutineContext.INSTANCE : element;
    }

    /** CoroutineContext.plus: folds the other context's elements into this one. */
    public static CoroutineContext f(CoroutineContext context, CoroutineContext other) {
        return other == EmptyCoroutineContext.INSTANCE ? context : (CoroutineContext) other.fold(context, ContextFolder.PLUS);
    }

    /** The theme's value of an attribute, or null when it does not resolve. */
    public static TypedValue i(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
