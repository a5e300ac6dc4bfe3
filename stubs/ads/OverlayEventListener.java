// Stand-in for the ad SDK's overlay event emitter: events go nowhere.
package ads;

import java.util.Map;

public class OverlayEventListener {
    public String overlayId;
    public Object overlayData;
    public boolean active;

    public void sendEventWithParams(String event, Map params) {
    }

    public void sendEvent(String event) {
    }
}
