// Stand-in for Material TextDrawableHelper's font callback; no fonts load asynchronously here, so
// it is never called.
package callback;

public class StyleCallback {
    public StyleCallback(int kind, Object owner) {
    }
}
