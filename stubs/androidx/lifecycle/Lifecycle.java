// Stand-in for AndroidX Lifecycle: only its Event, with the one event the code names.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum Event {
        /**
         * Only ON_START is defined, while AndroidX also has ON_CREATE, ON_RESUME, ON_PAUSE,
         * ON_STOP, ON_DESTROY and ON_ANY.
         */
        ON_START
    }
}
