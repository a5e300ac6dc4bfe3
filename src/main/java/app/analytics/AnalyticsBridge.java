/*
 * Adapts the MeasurementApi interface onto the single f1_2 instance held in measurement, and keeps
 * no other state. The void methods build a small object (u0_2, s0_2, r0_2 or a1_2) that carries
 * the call's arguments and the instance itself, then pass it to measurement.b. The four String
 * getters instead go through h_2.t with a fresh e0_2, an int selector and a long argument. The
 * remaining getters hand their arguments straight to a method on measurement and return its
 * result.
 */
package app.analytics;

import android.os.Bundle;

import androidx.activity.h_2;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.u0_2;

import java.util.List;
import java.util.Map;

import metrics.MeasurementApi;

public final class AnalyticsBridge implements MeasurementApi {
    public final f1_2 measurement;

    /**
     * The wrapped instance is final and shared by every call, so all methods act on the same
     * object.
     */
    public AnalyticsBridge(f1_2 measurement) {
        this.measurement = measurement;
    }

    @Override
    public final void beginAdUnitExposure(String string) {
        f1_2 api = measurement;
        // This builds the same u0_2 type as endAdUnitExposure. The two calls differ only in the
        // trailing int, which is 0 here and 1 there.
        api.b(new u0_2(api, string, 0));
    }

    @Override
    public final int getMaxUserProperties(String string) {
        return measurement.c(string);
    }

    @Override
    public final long generateEventId() {
        return measurement.d();
    }

    @Override
    public final String getCachedAppInstanceId() {
        f1_2 api = measurement;
        // This passes selector 1 with 50L, while the other three String getters pass 500L with
        // selectors 4, 3 and 0.
        return h_2.t(api, new e0_2(), 1, 50L);
    }

    @Override
    public final void endAdUnitExposure(String string) {
        f1_2 api = measurement;
        api.b(new u0_2(api, string, 1));
    }

    @Override
    public final void clearConditionalUserProperty(String string, String string2, Bundle bundle) {
        f1_2 api = measurement;
        api.b(new s0_2(api, string, string2, bundle, 0));
    }

    @Override
    public final String getCurrentScreenClass() {
        f1_2 api = measurement;
        return h_2.t(api, new e0_2(), 4, 500L);
    }

    @Override
    public final List getConditionalUserProperties(String string, String string2) {
        return measurement.f(string, string2);
    }

    @Override
    public final Map getUserProperties(String string, String string2, boolean includeInternal) {
        return measurement.g(string, string2, includeInternal);
    }

    @Override
    public final String getCurrentScreenName() {
        f1_2 api = measurement;
        return h_2.t(api, new e0_2(), 3, 500L);
    }

    @Override
    public final String getGmpAppId() {
        f1_2 api = measurement;
        return h_2.t(api, new e0_2(), 0, 500L);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        f1_2 api = measurement;
        api.b(new r0_2(api, bundle, 0));
    }

    @Override
    public final void logEvent(String string, String string2, Bundle bundle) {
        f1_2 api = measurement;
        // Only this call builds an a1_2. It passes both strings and the bundle unchanged, plus a
        // trailing true.
        api.b(new a1_2(api, string, string2, bundle, true));
    }
}
