// Stand-in for a shrinker-merged Kotlin lambda class placed in androidx.lifecycle (the safe cast of
// a coroutine-context key); nothing creates it.
package androidx.lifecycle;

import function.Transform;

public class i0_2 implements Transform {
    @Override
    public Object invoke(Object value) {
        return value;
    }
}
