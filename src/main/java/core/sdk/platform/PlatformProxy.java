/*
 * A lazily created singleton that holds the platform controllers and the two remote-config data
 * objects. Controllers are injected through the init methods, and initData builds the data
 * objects. Both data constructors read analyticsController, so initAnalytics must run before
 * initData or initRemoteData.
 */
package core.sdk.platform;

public class PlatformProxy {
    public static PlatformProxy proxy;

    public IAnalyticsController analyticsController;
    public IAdsController adsController;
    public IAppOpenAdsController openAdsController;
    public IInAppReviewController inAppReviewController;
    public IInAppPurchaseController inAppPurchaseController;

    public AdsRemoteConfigData adsRemoteConfigData;
    public GameSettingRemoteConfigData gameSettingRemoteConfigData;

    public static PlatformProxy getInstance() {
        // This is not synchronized; whichever caller arrives first creates the instance.
        if(proxy ==null)proxy = new PlatformProxy();
        return proxy;
    }

    public void initData(){
        initRemoteData();
    }

    public void initRemoteData(){
        // Each constructor loads storage, applies remote config and saves; building them again
        // re-reads the remote values.
        adsRemoteConfigData = new AdsRemoteConfigData(true);
        gameSettingRemoteConfigData = new GameSettingRemoteConfigData(true);
    }

    public void initAnalytics(IAnalyticsController analyticsController){
        this.analyticsController = analyticsController;
    }

    public void initAds(IAdsController adsController){
        this.adsController = adsController;
    }

    public void initInAppReview(IInAppReviewController inAppReviewController){
        this.inAppReviewController = inAppReviewController;
    }

    public void initInAppPurchase(IInAppPurchaseController inAppPurchaseController){
        this.inAppPurchaseController = inAppPurchaseController;
    }
    public void initOpenAds(IAppOpenAdsController openAdsController){
        this.openAdsController = openAdsController;
    }
}
