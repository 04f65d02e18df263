package com.game.management;

import com.game.Config;
import com.game.data.PlayingData;
import com.game.iap.services.IAPManager;

import core.sdk.platform.AdsRemoteConfigData;
import core.sdk.platform.PlatformProxy;

/**
 * Shows interstitial ads: never once no-ads is owned, and only within the remote limits.
 */
public class AdsManager {
    /**
     * Also waits Config.SHOW_INTERSTITIALADS_COUNTDOWN since the last interstitial of this run.
     */
    public static void showInterstitialAds() {
        if (System.currentTimeMillis() - PlayingData.lastTimeShowInterstitialAds < Config.SHOW_INTERSTITIALADS_COUNTDOWN)
            return;
        forceShowInterstitialAds();
    }

    public static void forceShowInterstitialAds() {
        AdsRemoteConfigData adsRemoteConfigData = PlatformProxy.getInstance().adsRemoteConfigData;
        if (IAPManager.getData().iAPStorageData.isPurchasedNoAds || !adsRemoteConfigData.checkValidToShowInterstitial())
            return;
        PlatformProxy.getInstance().adsController.showInterstitialAds();
        adsRemoteConfigData.updateWhenShowInterstitial();
        PlayingData.lastTimeShowInterstitialAds = System.currentTimeMillis();
    }
}
