package standins;

import core.sdk.platform.IAppOpenAdsController;

/**
 * Stand-in for the phone's app-open ads: none is ever available.
 */
public class AppOpenAdsStandIn implements IAppOpenAdsController {
    @Override
    public boolean isAdAvailable() {
        return false;
    }

    @Override
    public void showOpenAds(Runnable onDone) {
        onDone.run();
    }
}
