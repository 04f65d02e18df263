package com.game.iap.services;

import core.DataStorage;

/**
 * Whether no-ads is owned, and whether the home screen still offers it on its own.
 */
public class IAPStorageData {
    public boolean isPurchasedNoAds = false;
    public boolean isNotifyNoAdsPack = true;

    public void purchaseNoAdsSuccess() {
        isPurchasedNoAds = true;
        DataStorage.saveData(this, IAPStorageData.class);
    }

    public void turnOffNotifyNoAdsPack() {
        isNotifyNoAdsPack = false;
        DataStorage.saveData(this, IAPStorageData.class);
    }
}
