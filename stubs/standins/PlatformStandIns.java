package standins;

import core.sdk.platform.PlatformProxy;

/**
 * Registers the stand-ins for the phone's platform services with PlatformProxy, analytics first:
 * the load task reads remote config through it.
 */
public class PlatformStandIns {
    public static void register() {
        PlatformProxy proxy = PlatformProxy.getInstance();
        proxy.initAnalytics(new AnalyticsStandIn());
        proxy.initAds(new AdsStandIn());
        proxy.initOpenAds(new AppOpenAdsStandIn());
        proxy.initInAppReview(new InAppReviewStandIn());
        proxy.initInAppPurchase(new BillingStandIn());
    }
}
