package core.sdk.platform;

/**
 * Analytics and remote config of the platform. A config read answers def when the key has no
 * value.
 */
public interface IAnalyticsController {
    void trackCustomEvent(String eventName);

    String getConfigStringValue(String key, String def);

    int getConfigIntValue(String key, int def);
}
