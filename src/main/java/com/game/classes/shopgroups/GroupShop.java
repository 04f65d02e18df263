/*
 * Builds the shop screen: the equipped background, a dimmed dialog frame with title, icon and
 * Close button, a user panel (GroupTop) and the tab area (GroupTabs). Children are split across
 * three layers added in back, front, overlay order, so popups on overlayLayer draw above
 * everything else. The fire* methods are the hub that tabs and popups call back into; they forward
 * to GroupTop or GroupTabs, or run goBackEvent to leave the shop. init() must build the dialog
 * before the tabs, because GroupTabs reads DIALOG_WIDTH, DIALOG_HEIGHT and both layers when it is
 * constructed.
 */
package com.game.classes.shopgroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupClaimReward;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class GroupShop extends Group {
    public Group overlayLayer;
    public Group backLayer;
    public Group frontLayer;
    public ActorBackgroundOpacity backgroundOpacity;
    public Runnable goBackEvent;
    public Image imgBackground;

    public Group container;
    public Image dialog;
    /**
     * These are set from the dialog image's size in initDialogContent and read by GroupTabs to
     * size its content; they are 0 until then.
     */
    float DIALOG_WIDTH;
    float DIALOG_HEIGHT;
    public Group btnClose;

    public GroupTop groupTop;
    GroupTabs groupTabs;
    public Label lblTitle;

    public GroupShop(Runnable goBackEvent){
        this.goBackEvent = goBackEvent;
        init();
    }

    public void init(){
        initLayers();
        initBackground();
        initDialog();
        initGroupTop();
        initGroupTabs();
    }

    public void initLayers(){
        overlayLayer = new Group();
        backLayer = new Group();
        // Back and front layers sit on Config.CENTER, so children placed at (0,0) with
        // Align.center land in the middle of the screen. The front layer is lowered by a further
        // 30 units. The overlay layer keeps position (0,0).
        backLayer.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);

        frontLayer = new Group();
        frontLayer.setPosition(Config.CENTER.x, Config.CENTER.y-30, Align.center);

        addActor(backLayer);
        addActor(frontLayer);
        addActor(overlayLayer);
    }

    public void initBackground(){
        //Add equipped background
        imgBackground = GUI.createImage(
                BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped),
                Config.WIDTH,
                Config.HEIGHT);

        imgBackground.setPosition(0,0,Align.center);
        backLayer.addActor(imgBackground);
    }

    public void initDialog(){
        backgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH,Config.HEIGHT,new Color(0,0,0,0.4f));
        backgroundOpacity.setPosition(0,0,Align.center);
        backLayer.addActor(backgroundOpacity);

        container = new Group();
        container.setPosition(0,0,Align.center);
        frontLayer.addActor(container);

        initDialogContent();
    }

    void initDialogContent(){
        dialog = GUI.createImage(Assets.longDialog);
        DIALOG_HEIGHT = dialog.getHeight();
        DIALOG_WIDTH = dialog.getWidth();
        dialog.setOrigin(Align.center);
        dialog.setPosition(0,0,Align.center);
        container.addActor(dialog);

        //Add Label "Shop"
        lblTitle = GUI.createLabel(
                Assets.font,
                Util.getTextLocale("shop"),
                Config.COLOR_WHITE,
                0.5f
        );
        // Right-aligns the title 30 units in from the dialog's top-right corner. For an 800-wide
        // dialog and a 100-wide label, the center x is 400 - 50 - 30 = 320, so the label's right
        // edge lands at 370.
        lblTitle.setPosition(DIALOG_WIDTH/2f - lblTitle.getPrefWidth()/2 - 30,DIALOG_HEIGHT/2f-30,Align.center);
        container.addActor(lblTitle);

        //Add dialog type icon
        Image img = new Image(Assets.commonNew.findRegion("dialog_type_icon_daily"));
        // Mirrors the title on the left side, with the icon centered 30 units in from the dialog's
        // top-left corner.
        img.setPosition(-dialog.getWidth()/2f + 30,dialog.getHeight()/2f-30,Align.center);
        container.addActor(img);

        //Add Button Close
        btnClose = GUI.createButton(Assets.commonNew.findRegion("purple_button"),
                Util.getTextLocale("close"),
                Config.BTN_DIALOG_SIZE.x,
                Config.BTN_DIALOG_SIZE.y,
                Assets.font,
                0.45f
        );
        btnClose.setPosition(-120, -(dialog.getHeight() / 2f) + 40, Align.center);
        container.addActor(btnClose);

        //Check if has reward available
        if(!GUI.checkRewardAvailable()) {
            btnClose.setPosition(0, -(dialog.getHeight() / 2f) + 40, Align.center);
        }

        // Listeners are attached here rather than in init(), because btnClose exists only once
        // this method has created it.
        initListeners();
    }

    public void initListeners(){
        Events.touch(btnClose, new RunnableAction() {
            @Override
            public void run() {
                goBackEvent.run();
            }
        });
    }

    public void fireChangeBackgroundEvent(){
        // Re-reads the equipped background from GameData and swaps the drawable in place. The
        // caller must update backgroundEquipped before firing this.
        imgBackground.setDrawable(new TextureRegionDrawable(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped)));
    }

    public void initGroupTop(){
        groupTop = new GroupTop(this);
        // GroupTop goes on the back layer, so it is drawn beneath the dialog and tabs on the front
        // layer.
        backLayer.addActor(groupTop);
    }

    public void initGroupTabs(){
        groupTabs = new GroupTabs(this);
        frontLayer.addActor(groupTabs);
    }

    public void fireGoBackEvent() {
        goBackEvent.run();
    }

    public void fireUpdateUserWalletEvent() {
        groupTop.updateUserWallet();
    }

    public void fireUpdateUserDiamondEvent() { groupTop.updateUserDiamond(); }

    public void fireUpdateUserInfoWhenBuyItemSuccessEvent() {
        groupTop.updateGroupUser();
    }

    public void fireShowGroupClaimRewardEvent(double reward){
        // The user panel's stage position and the reward amount go to GroupClaimReward. Its
        // completion callback refreshes the diamond count in that panel, and the popup is put on
        // overlayLayer so it covers the dialog.
        Vector2 userPosition = Util.getActorPositionOnStage(groupTop.groupUser);
        GroupClaimReward item = new GroupClaimReward(reward, userPosition, new RunnableAction() {
            @Override
            public void run() {
                fireUpdateUserDiamondEvent();
            }
        });
        overlayLayer.addActor(item);
    }

    public void fireUpdateButtonViewAdsEvent() {
        groupTabs.updateButtonViewAds();
    }

    public void fireChangeFrameEquipped() {
        groupTop.updateGroupUser();
    }

    /**
     * Shows s as a floating message at screen center on the overlay layer. Two actions run at once
     * on the group: a 0.2 s fade-in, and a sequence that drifts it 20 units up over 0.5 s, holds
     * 1.5 s and fades out over 0.2 s. The sequence's last step removes the group, which is the
     * actor that action runs on. Each alert therefore lives about 2.2 s, and several can overlap.
     */
    public void alert(String s){
        Group group = new Group();
        Label label = GUI.createLabel(
                Assets.font,
                s,
                Color.WHITE,
                0.5f
        );
        group.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        label.setPosition(0, 0, Align.center);
        group.addActor(label);
        group.setVisible(false);

        overlayLayer.addActor(group);

        group.addAction(
                sequence(
                        alpha(0),
                        visible(true),
                        alpha(1,0.2f)
                )
        );

        group.addAction(
                sequence
                        (
                                moveToAligned(Config.CENTER.x, Config.CENTER.y + 20, Align.center,0.5f, Interpolation.sine),
                                delay(1.5f),
                                alpha(0, 0.2f),
                                new RunnableAction() {
                                    @Override
                                    public void run() {
                                        (actor).remove();
                                    }
                                }
                        )
        );
    }
}
