package core.sdk.platform;

/**
 * Ads of the platform. showRewardedAds runs onRewarded once the ad was watched, onFailed otherwise.
 */
public interface IAdsController {
    boolean checkAdsRewardAvailable();

    void showRewardedAds(Runnable onRewarded, Runnable onFailed);

    void showBannerPlayingAd(Runnable onShowed);

    void hideBannerPlayingAd();

    void showInterstitialAds();
}
