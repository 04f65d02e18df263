/*
 * Counts interstitial calls through a stub ads controller and moves the last-shown time back to
 * test the gates in AdsManager. showInterstitialAds waits for
 * Config.SHOW_INTERSTITIALADS_COUNTDOWN, while forceShowInterstitialAds skips that wait but is
 * still limited. Owning no-ads stops both of them.
 */
package com.game.management;

import com.game.Config;
import com.game.GameTestBase;
import com.game.data.PlayingData;
import com.game.iap.services.IAPManager;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

import core.sdk.platform.IAdsController;
import core.sdk.platform.PlatformProxy;

import static org.junit.Assert.assertEquals;

public class AdsManagerTest extends GameTestBase {
    /**
     * Counts how many times the stub's showInterstitialAds has been called.
     */
    final AtomicInteger interstitials = new AtomicInteger();

    void countInterstitials() {
        // Only showInterstitialAds does anything here. Rewarded ads report as available but never
        // call their callbacks, and the banner calls do nothing.
        gdx(() -> PlatformProxy.getInstance().initAds(new IAdsController() {
            public boolean checkAdsRewardAvailable() {
                return true;
            }

            public void showRewardedAds(Runnable onRewarded, Runnable onFailed) {
            }

            public void showBannerPlayingAd(Runnable onShowed) {
            }

            public void hideBannerPlayingAd() {
            }

            public void showInterstitialAds() {
                interstitials.incrementAndGet();
            }
        }));
    }

    static void lastInterstitialMinutesAgo(int minutes) {
        // The time is kept in milliseconds, and 60000L keeps the product in long arithmetic. For
        // example, 4 minutes sets the last show 240000 ms before now.
        PlayingData.lastTimeShowInterstitialAds = System.currentTimeMillis() - minutes * 60000L;
    }

    @Test
    public void anInterstitialWaitsForTheCountdown() {
        boot();
        countInterstitials();
        lastInterstitialMinutesAgo(4);
        gdx(AdsManager::showInterstitialAds);
        assertEquals(0, interstitials.get());
        // Integer division turns the countdown's milliseconds into whole minutes. This must put
        // the last show far enough back, which the 4-minute case above did not.
        lastInterstitialMinutesAgo(Config.SHOW_INTERSTITIALADS_COUNTDOWN / 60000);
        gdx(AdsManager::showInterstitialAds);
        assertEquals(1, interstitials.get());
    }

    @Test
    public void theRemoteLimitsHoldEvenWhenForcedButTheCountdownDoesNot() {
        boot();
        countInterstitials();
        lastInterstitialMinutesAgo(0);
        gdx(AdsManager::forceShowInterstitialAds);
        // A forced show goes out even though the last show was just now.
        assertEquals(1, interstitials.get());
        lastInterstitialMinutesAgo(10);
        gdx(AdsManager::forceShowInterstitialAds);
        // With the last show moved ten minutes back, a second forced show is still refused, so a
        // limit other than the countdown holds.
        assertEquals(1, interstitials.get());
    }

    @Test
    public void noInterstitialOnceNoAdsIsOwned() {
        boot();
        countInterstitials();
        // Saving the no-ads purchase before either call blocks both the forced show and the normal
        // one.
        gdx(() -> IAPManager.getData().iAPStorageData.purchaseNoAdsSuccess());
        lastInterstitialMinutesAgo(10);
        gdx(AdsManager::forceShowInterstitialAds);
        gdx(AdsManager::showInterstitialAds);
        assertEquals(0, interstitials.get());
    }
}
