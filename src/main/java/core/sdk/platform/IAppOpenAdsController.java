package core.sdk.platform;

/**
 * App-open ads. showOpenAds runs onDone when the ad is closed.
 */
public interface IAppOpenAdsController {
    boolean isAdAvailable();

    void showOpenAds(Runnable onDone);
}
