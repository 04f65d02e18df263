package standins;

import core.sdk.platform.IAnalyticsController;

/**
 * Stand-in for the phone's analytics and remote-config service: it logs each event, and a config
 * read answers the caller's default, as a device without remote values would.
 */
public class AnalyticsStandIn implements IAnalyticsController {
    @Override
    public void trackCustomEvent(String eventName) {
        System.out.println("[analytics] " + eventName);
    }

    @Override
    public String getConfigStringValue(String key, String def) {
        return def;
    }

    @Override
    public int getConfigIntValue(String key, int def) {
        return def;
    }
}
