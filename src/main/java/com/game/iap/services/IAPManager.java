package com.game.iap.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.Pikachu20;
import com.game.iap.classes.BButtonNoAds;
import com.game.iap.classes.dialog.GroupNoAdsPurchase;
import com.game.iap.classes.dialog.GroupPurchaseFail;
import com.game.iap.classes.dialog.GroupPurchaseSuccess;
import com.game.iap.classes.dialog.IAPDialog;

import core.DataStorage;
import core.classes.GUI;
import core.sdk.screens.BaseGdxScreen;

/**
 * In-app purchases: the saved purchase state, the no-ads button and offer, the diamond shop button
 * and the result dialogs, which go onto the current screen's stage.
 */
public class IAPManager {
    static IAPManager instance;
    static BButtonNoAds btnNoAds;
    static GroupNoAdsPurchase groupNoAdsPurchase;

    public IAPStorageData iAPStorageData;

    public static void init() {
        instance = new IAPManager();
        instance.iAPStorageData = DataStorage.loadData(IAPStorageData.class);
    }

    public static IAPManager getData() {
        return instance;
    }

    /**
     * No start the project ships is a test start, so BButtonPurchase.initTestEvent grants nothing.
     */
    public static boolean isDesktopLauncher() {
        return false;
    }

    public static void initBtnNoAds(Group parent, Vector2 position) {
        if (instance.iAPStorageData.isPurchasedNoAds) return;
        btnNoAds = new BButtonNoAds();
        btnNoAds.setPosition(position.x, position.y, Align.center);
        parent.addActor(btnNoAds);
        Events.touch(btnNoAds, new RunnableAction() {
            @Override
            public void run() {
                showGroupNoAdsPurchase(true);
            }
        });
    }

    /**
     * The position is taken from the screen centre.
     */
    public static void initBtnDiamondShop(Group parent, Vector2 position) {
        Group btnDiamondShop = GUI.createButton(Assets.commonNew.findRegion("btn_yellow"), Assets.commonNew.findRegion("diamond"), 90, 90, 50, 50);
        btnDiamondShop.setPosition(Config.CENTER.x + position.x, Config.CENTER.y + position.y, Align.center);
        parent.addActor(btnDiamondShop);
        Events.touch(btnDiamondShop, new RunnableAction() {
            @Override
            public void run() {
                Pikachu20.getInstance().goDiamondShopScreen();
            }
        });
    }

    /**
     * Shows nothing once no-ads is owned; unless forced, nothing once the offer was closed.
     */
    public static void showGroupNoAdsPurchase(boolean isForceShow) {
        if (instance.iAPStorageData.isPurchasedNoAds || !(isForceShow || instance.iAPStorageData.isNotifyNoAdsPack))
            return;
        groupNoAdsPurchase = new GroupNoAdsPurchase();
        show(groupNoAdsPurchase);
    }

    public static void hideGroupNoAdsPurchase() {
        if (groupNoAdsPurchase != null) groupNoAdsPurchase.hide();
    }

    public static void hideBtnNoAds() {
        if (btnNoAds != null) btnNoAds.remove();
    }

    public static void showGroupPurchaseSuccess(Runnable callbackOnDone) {
        show(new GroupPurchaseSuccess(callbackOnDone));
    }

    public static void showGroupPurchaseFail() {
        show(new GroupPurchaseFail());
    }

    /**
     * A cancelled purchase is reported as one that did not go through.
     */
    public static void showGroupPurchaseUserCancel() {
        showGroupPurchaseFail();
    }

    /**
     * Posted to the next frame, so that a dialog asked for while a screen is being built goes onto
     * that screen once it is shown.
     */
    static void show(final IAPDialog dialog) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                Stage stage = ((BaseGdxScreen) Pikachu20.getInstance().getScreen()).stage;
                stage.addActor(dialog);
                dialog.show();
            }
        });
    }
}
