// Stand-in for the measurement SDK's API interface.
package metrics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void beginAdUnitExposure(String adUnitId);

    int getMaxUserProperties(String origin);

    long generateEventId();

    String getCachedAppInstanceId();

    void endAdUnitExposure(String adUnitId);

    void clearConditionalUserProperty(String name, String origin, Bundle params);

    String getCurrentScreenClass();

    List getConditionalUserProperties(String origin, String prefix);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    String getCurrentScreenName();

    String getGmpAppId();

    void setConditionalUserProperty(Bundle property);

    void logEvent(String origin, String name, Bundle params);
}
