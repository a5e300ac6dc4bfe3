// Stand-in for two library roles merged under one name: a consent-form component holder (u) and a
// Firebase component container (a). Neither is reached, so both stay empty.
package androidx.appcompat.widget;

public class g4_2 {
    public Object u;

    public g4_2(Object components, Object form) {
    }

    public Object a(Class type) {
        return null;
    }
}
