// Stand-in for GMS ObjectWrapper: wraps an object (an Activity) for a remote call.
package com.google.android.gms.dynamic;

public class ObjectWrapper {
    public final Object a;

    public ObjectWrapper(Object wrapped) {
        a = wrapped;
    }
}
