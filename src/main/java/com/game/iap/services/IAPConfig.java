/*
 * Constants of the in-app purchases: product ids, the diamonds each pack gives, the purchase
 * button's size and font scale, and the locale keys of the purchase dialogs' texts.
 */
package com.game.iap.services;

import com.badlogic.gdx.math.Vector2;

import java.util.Arrays;
import java.util.List;

public class IAPConfig {
    public static final String NO_ADS_KEY = "no_ads";
    /**
     * Product ids of the diamond packs, and the diamonds each one gives, by index.
     */
    public static final List<String> DIAMOND_PACK_KEYS = Arrays.asList("diamond_pack_1", "diamond_pack_2", "diamond_pack_3");
    public static final List<Integer> DIAMOND_PACK_AMOUNTS = Arrays.asList(100, 550, 1200);

    /**
     * 150 by 45 px, half of 300 by 90.
     */
    public static final Vector2 BTN_PURCHASE_SIZE = new Vector2(300 * 0.5f, 90 * 0.5f);
    public static final float FONT_SCALE_NORMAL = 0.45f;

    /**
     * Locale keys of the no-ads offer, the success and error dialogs, and their OK button.
     */
    public static final String I18N_NO_ADS_TITLE = "inapppurchaseNoAdsTitle";
    public static final String I18N_NO_ADS_MESSAGE = "inapppurchaseNoAdsMessage";
    public static final String I18N_SUCCESS_TITLE = "inapppurchaseSuccessTitle";
    public static final String I18N_SUCCESS_MESSAGE = "inapppurchaseSuccessMessage";
    public static final String I18N_ERROR_TITLE = "inapppurchaseErrorTitle";
    public static final String I18N_ERROR_MESSAGE = "inapppurchaseErrorMessage";
    public static final String I18N_LABEL_BTN_OK = "inapppurchaseOk";
}
