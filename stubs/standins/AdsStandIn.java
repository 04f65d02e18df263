package standins;

import com.badlogic.gdx.Gdx;

import core.sdk.platform.IAdsController;

/**
 * Stand-in for the phone's ad service: a rewarded ad is always there and, once "watched", pays on
 * the render thread; banners and interstitials are only logged.
 */
public class AdsStandIn implements IAdsController {
    @Override
    public boolean checkAdsRewardAvailable() {
        return true;
    }

    @Override
    public void showRewardedAds(Runnable onRewarded, Runnable onFailed) {
        System.out.println("[ads] rewarded ad watched");
        Gdx.app.postRunnable(onRewarded);
    }

    @Override
    public void showBannerPlayingAd(Runnable onShowed) {
        System.out.println("[ads] banner shown");
    }

    @Override
    public void hideBannerPlayingAd() {
        System.out.println("[ads] banner hidden");
    }

    @Override
    public void showInterstitialAds() {
        System.out.println("[ads] interstitial shown");
    }
}
