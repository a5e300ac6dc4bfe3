package app.callbacks;

/**
 * Native-ad and install-referrer listener; see nativead.NativeAdBinder.
 */
public class NativeAdBinder extends nativead.NativeAdBinder {
    public NativeAdBinder(Object owner, Object arg, int kind) {
        super(owner, arg, kind);
    }
}
