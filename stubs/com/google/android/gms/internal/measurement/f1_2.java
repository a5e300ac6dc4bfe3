// Stand-in for the measurement SDK client: tasks handed to it are dropped; queries answer empty.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class f1_2 {
    /** Runs a measurement task: dropped. */
    public void b(Runnable task) {
    }

    /** Maximum user properties. */
    public int c(String origin) {
        return 0;
    }

    /** New event id. */
    public long d() {
        return 0L;
    }

    /** Conditional user properties. */
    public List f(String origin, String prefix) {
        return Collections.emptyList();
    }

    /** User properties. */
    public Map g(String origin, String prefix, boolean includeInternal) {
        return Collections.emptyMap();
    }
}
