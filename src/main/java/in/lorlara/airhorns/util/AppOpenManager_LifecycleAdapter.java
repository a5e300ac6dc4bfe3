/*
 * Relays process lifecycle events to AppOpenManager, calling its onStart only for ON_START and
 * ignoring other events and any on-any dispatch.
 */
package in.lorlara.airhorns.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

public class AppOpenManager_LifecycleAdapter {

    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // bit 1 marks onStart as already dispatched
                Map calledMethods = logger.calledMethods;
                Integer mask = (Integer) calledMethods.get("onStart");
                int previous = mask != null ? mask : 0;
                // Example: the first ON_START finds no entry, stores 1 and calls onStart; a repeat
                // with the same logger reads 1 and returns. Without a logger, every ON_START calls
                // through.
                boolean alreadyCalled = (previous & 1) != 0;
                calledMethods.put("onStart", previous | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.owner.onStart();
            return;
        }
    }
}
