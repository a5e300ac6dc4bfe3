// Stand-in for AndroidX Lifecycle.Event (only the event the code names).
package androidx.lifecycle;

public enum k_2 {
    ON_START
}
