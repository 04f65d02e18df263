/*
 * Builds the whole screen in the constructor: the equipped background, a dimming layer, the user's
 * avatar group, and one centred container holding the dialog, its title, a row per diamond pack
 * and a close button. Each row's button goes to the billing controller only after all rows exist.
 * Its success callback adds that row's amount to the user's diamonds and refreshes the count shown
 * by groupUser. The close button returns to the home screen.
 */
package com.game.iap.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.Pikachu20;
import com.game.classes.commongroups.GroupUser;
import com.game.data.BackgroundData;
import com.game.data.GameData;
import com.game.iap.classes.BButtonPurchase;
import com.game.iap.services.IAPConfig;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.BaseGdxScreen;

/**
 * Diamond packs sold through the billing controller, one purchase button per pack of IAPConfig.
 * A completed purchase credits the pack's diamonds.
 */
public class DiamondShopScreen extends BaseGdxScreen {
    public Pikachu20 game;
    public Group container;
    public GroupUser groupUser;
    /**
     * One purchase button per product id, at the same index as in IAPConfig.DIAMOND_PACK_KEYS.
     */
    public BButtonPurchase[] listOfBtnPurchase;

    public DiamondShopScreen(Pikachu20 game) {
        this.game = game;
        init();
    }

    public void init() {
        Image imgBackground = GUI.createImage(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped), Config.WIDTH, Config.HEIGHT);
        stage.addActor(imgBackground);
        // Half-transparent black, drawn over the background and under everything added after it.
        stage.addActor(new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.5f)));

        groupUser = new GroupUser();
        // Centres the avatar group three quarters of an avatar size in from the top right corner;
        // with SIZE 100 that is (WIDTH - 75, HEIGHT - 75).
        groupUser.setPosition(Config.WIDTH - groupUser.groupUserAvatar.SIZE * 3 / 4f, Config.HEIGHT - groupUser.groupUserAvatar.SIZE * 3 / 4f, Align.center);
        stage.addActor(groupUser);

        container = new Group();
        // The container is centred on the screen, so children placed around (0, 0) land around the
        // screen centre.
        container.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        stage.addActor(container);

        Image dialog = GUI.createImage(Assets.dialogShort);
        dialog.setPosition(0, 0, Align.center);
        container.addActor(dialog);

        Label labelTitle = GUI.createLabel(Assets.font, Util.getTextLocale("shop"), Config.COLOR_WHITE, Config.DIALOG_FONT_SCALE);
        // If the label's width is its preferred width, its right edge ends 30 px inside the
        // dialog's right edge, and its centre sits 30 px below the dialog's top.
        labelTitle.setPosition(dialog.getWidth() / 2 - labelTitle.getPrefWidth() / 2 - 30, dialog.getHeight() / 2 - 30, Align.center);
        container.addActor(labelTitle);

        // Called after the dialog is added, so the pack rows draw on top of it.
        initPacks();

        Group btnClose = GUI.createButton(Assets.commonNew.findRegion("purple_button"), Util.getTextLocale("close"),
                Config.BTN_DIALOG_SIZE.x, Config.BTN_DIALOG_SIZE.y, Assets.font, 0.45f);
        btnClose.setPosition(0, -dialog.getHeight() / 2 + 40, Align.center);
        container.addActor(btnClose);
        Events.touch(btnClose, new RunnableAction() {
            @Override
            public void run() {
                game.goHomeScreen();
            }
        });
    }

    void initPacks() {
        listOfBtnPurchase = new BButtonPurchase[IAPConfig.DIAMOND_PACK_KEYS.size()];
        for (int i = 0; i < listOfBtnPurchase.length; i++) {
            // Final so the purchase callback keeps this row's amount; it is read by the same
            // index, so the amounts list needs an entry for each key.
            final int diamonds = IAPConfig.DIAMOND_PACK_AMOUNTS.get(i);
            // Rows go down 90 px each from y = 120, so the three packs sit at 120, 30 and -60.
            float y = 120 - i * 90;

            Image imgDiamond = GUI.createImage(Assets.commonNew.findRegion("diamond"));
            imgDiamond.setPosition(-170, y, Align.center);
            container.addActor(imgDiamond);

            Label labelDiamonds = GUI.createLabel(Assets.font, String.format("+%s", Util.convertMoneyToString(diamonds)), Config.COLOR_WHITE, 0.5f);
            labelDiamonds.setPosition(-50, y, Align.center);
            container.addActor(labelDiamonds);

            BButtonPurchase btnPurchase = new BButtonPurchase(Assets.commonNew.findRegion("yellow_button"),
                    IAPConfig.BTN_PURCHASE_SIZE.x, IAPConfig.BTN_PURCHASE_SIZE.y, Util.getTextLocale("shopBuy"), Assets.font,
                    IAPConfig.FONT_SCALE_NORMAL);
            // This setPosition takes the bottom-left corner, so half the size is taken off to
            // centre the 150 by 45 button on (140, y), giving (65, y - 22.5).
            btnPurchase.setPosition(140 - IAPConfig.BTN_PURCHASE_SIZE.x / 2, y - IAPConfig.BTN_PURCHASE_SIZE.y / 2);
            btnPurchase.setCallbackOnPurchaseSuccess(new Runnable() {
                @Override
                public void run() {
                    GameData.getInstance().userData.changeDiamonds(diamonds);
                    groupUser.updateUserDiamond();
                }
            });
            container.addActor(btnPurchase);
            listOfBtnPurchase[i] = btnPurchase;
        }
        // Runs after the loop, once every slot of the array holds a button.
        PlatformProxy.getInstance().inAppPurchaseController.getProductMoneyPackDetails(IAPConfig.DIAMOND_PACK_KEYS, listOfBtnPurchase);
    }
}
