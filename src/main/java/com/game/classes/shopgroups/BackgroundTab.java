/*
 * Builds the shop tab where the player picks a background: a vertical scroll grid of 21 cards,
 * three per row, plus a rewarded-ad button and an overall ad progress bar at the bottom. Each card
 * shows the "in use" label, a "Use" button or a progress counter, based on GameData. Watching an
 * ad runs updateProgress, which plays a reward animation. The animation's callback then unlocks
 * every background whose target is reached and rebuilds all cards with refreshBtnEquip.
 */
package com.game.classes.shopgroups;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupClaimReward;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BackgroundTab extends Group {
    public Group container, groupButtons, groupScrollPane;
    /**
     * The image box is 219.7 by 130. Each card (ITEM_SIZE) is 10 wider and has 1.5 dialog-button
     * heights of extra room below the image for its button or counter.
     */
    public Vector2 IMG_SIZE = new Vector2(219.7f, 130f);
    public Vector2 ITEM_SIZE = new Vector2(IMG_SIZE.x + 10, IMG_SIZE.y + Config.BTN_DIALOG_SIZE.y * 1.5f);
    public GroupShop shop;
    public Table tableContainer;
    public Table tableScroll;

    public ScrollPane scrollPane;
    public GroupButtonAdsProgress groupButtonAdsProgress;
    public List<Group> groupItems;

    public Vector2 TAB_CONTENT_SIZE;
    /**
     * Child layout of every card as built by createGroupItem: 0 is the box_background_in_use
     * image, 1 is the box_background image, 2 is the background picture and 3 is the button or
     * progress counter. These indices only stay valid while that order is kept.
     */
    Integer GROUP_ITEM_BTN_INDEX = 3;
    Integer GROUP_ITEM_BOX_BACKGROUND_IN_USE_INDEX = 1;

    public List<String> LIST_BACKGROUND = new ArrayList<>(Arrays.asList("bg1", "bg2", "bg3", "bg4", "bg5", "bg6", "bg7", "bg8", "bg9", "bg10", "bg11", "bg12", "bg13", "bg14", "bg15", "bg16", "bg17", "bg18", "bg19", "bg20", "bg21"));

    /**
     * Parallel to LIST_BACKGROUND: entry i is the backgroundProgress needed to unlock background
     * i. With progress 7, for example, the entries 1, 3 and 7 (bg4 to bg6) are all reachable.
     */
    public List<Integer> LIST_BACKGROUND_TARGET = new ArrayList<>(Arrays.asList(-1, -1, -1, 1, 3, 7, 11, 15, 23, 31, 45, 60, 80, 105, 130, 160, 195, 230, 270, 310, 350));

    /**
     * The last target (350) becomes the maximum of the bottom progress bar.
     */
    public Integer maximumAds = LIST_BACKGROUND_TARGET.get(LIST_BACKGROUND_TARGET.size() - 1);

    /**
     * Set by checkBackgroundUnlocked just before showGroupClaimNewItem reads it to pick the
     * picture to show.
     */
    public Integer itemClaimedIndex;

    public GroupButtonViewAds groupButtonViewAds;

    /**
     * The size and shop must be stored before init, because the layout code reads TAB_CONTENT_SIZE
     * and the shop's dialog size.
     */
    public BackgroundTab(GroupShop shop, Vector2 size) {
        TAB_CONTENT_SIZE = size;
        this.shop = shop;
        init();
    }

    public void init() {
        // The scroll grid is added before the buttons, so the buttons are drawn above it.
        initGroupScrollPane();
        initGroupButtons();
    }

    public void updateWhenCheckAds() {
        GUI.updateGroupAdsRewardStatus(groupButtonViewAds);
    }

    public void initGroupButtons() {
        groupButtons = new Group();
        groupButtons.setPosition(0, 0, Align.center);
        addActor(groupButtons);

        groupButtonViewAds = new GroupButtonViewAds("TICKET", 1d);
        groupButtonViewAds.setPosition(120, -shop.DIALOG_HEIGHT / 2 + 40, Align.center);
        groupButtons.addActor(groupButtonViewAds);

        //Buttons
        groupButtonAdsProgress = new GroupButtonAdsProgress(maximumAds);
        // Centred so that the bar's right edge meets the dialog's right edge, on the same row as
        // the ad button.
        groupButtonAdsProgress.setPosition(shop.DIALOG_WIDTH / 2 - groupButtonAdsProgress.imgBg.getWidth() / 2, -shop.DIALOG_HEIGHT / 2 + 40, Align.center);
        groupButtons.addActor(groupButtonAdsProgress);
        GUI.updateGroupAdsRewardStatus(groupButtonViewAds);

        // On success, the ad reward is recorded first, then the ad button status is refreshed, and
        // then updateProgress starts the reward animation that later unlocks backgrounds. A failed
        // ad shows adFailMessage, while an exception thrown while starting the ad shows
        // adCanNotLoadMessage instead.
        Events.touch(groupButtonViewAds, new RunnableAction() {
            @Override
            public void run() {
                try {
                    PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {
                        @Override
                        public void run() {
                            PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_rewarded_shop_background");
                            GameData.getInstance().shopData.viewVideoUnlockBackground();
                            updateButtonViewAds();
                            updateProgress();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            String text = Util.getTextLocale("adFailMessage");
                            shop.alert(text);

                        }
                    });
                } catch (Exception ex) {
                    String text = Util.getTextLocale("adCanNotLoadMessage");
                    shop.alert(text);
                }
            }
        });
    }

    public void initGroupScrollPane() {
        groupScrollPane = new Group();
        groupScrollPane.setPosition(0, 15, Align.center);
        addActor(groupScrollPane);

        tableScroll = new Table();
        groupItems = new ArrayList<>();
        // Items are added in list order and a row is closed after every third, so 21 backgrounds
        // give 7 full rows.
        for (int i = 0; i < LIST_BACKGROUND.size(); i++) {
            Group groupItem = createGroupItem(i);
            tableScroll.add(groupItem);
            if ((i + 1) % 3 == 0) {
                tableScroll.row();
            }
        }

        scrollPane = new ScrollPane(tableScroll);
        // Only vertical scrolling is forced and allowed to overscroll, so the grid scrolls up and
        // down but not sideways.
        scrollPane.setForceScroll(false, true);
        scrollPane.setFlickScroll(true);
        scrollPane.setOverscroll(false, true);
        tableContainer = new Table();
        tableContainer.add(scrollPane);
        tableContainer.setSize(TAB_CONTENT_SIZE.x, TAB_CONTENT_SIZE.y);
        tableContainer.setPosition(0, 0, Align.center);
        groupScrollPane.addActor(tableContainer);
    }

    public Group createGroupItem(Integer index) {
        Group groupItem = new Group();
        groupItem.setSize(ITEM_SIZE.x, ITEM_SIZE.y);
        groupItem.setPosition(0, 0, Align.center);
        // Stored in index order, so groupItems.get(i) is always the card for
        // LIST_BACKGROUND.get(i).
        groupItems.add(groupItem);

        //Tab In use
        Image itemTabInUse = GUI.createImage(Assets.shop.findRegion("box_background_in_use"), IMG_SIZE.x, IMG_SIZE.y);
        itemTabInUse.setPosition(ITEM_SIZE.x / 2, ITEM_SIZE.y - IMG_SIZE.y / 2, Align.center);
        groupItem.addActor(itemTabInUse);

        //Item
        Image itemBox = GUI.createImage(Assets.shop.findRegion("box_background"), IMG_SIZE.x, IMG_SIZE.y);
        itemBox.setPosition(ITEM_SIZE.x / 2, ITEM_SIZE.y - IMG_SIZE.y / 2, Align.center);
        groupItem.addActor(itemBox);
        // Hidden by default and shown only for the equipped background, here and in
        // refreshBtnEquip through child index 1.
        itemBox.setVisible(false);

        Image itemImg = GUI.createImage(BackgroundData.backgrounds.get(LIST_BACKGROUND.get(index)), IMG_SIZE.x, IMG_SIZE.y);
        itemImg.setPosition(ITEM_SIZE.x / 2, ITEM_SIZE.y - IMG_SIZE.y / 2, Align.center);
        itemImg.setOrigin(Align.center);
        // Shrinks the picture around its centre so that the box frame behind it stays visible.
        itemImg.setScale(0.91f, 0.85f);
        groupItem.addActor(itemImg);


        // Each card is in one of three states: equipped (the "in use" tag), owned (a "Use" button)
        // or locked (a counter such as "5/7" of current progress over this card's target).
        // Whichever is created becomes child 3.
        if (GameData.getInstance().userItemsData.backgroundEquipped.equals(LIST_BACKGROUND.get(index))) {
            initBtnEquipped(index);
            itemBox.setVisible(true);
        } else if (GameData.getInstance().userItemsData.backgrounds.contains(LIST_BACKGROUND.get(index))) {
            initBtnEquip(index);
        } else {
            GroupAdsProgress groupAdsProgress = new GroupAdsProgress(String.format("%s/%s", GameData.getInstance().userItemsData.backgroundProgress, LIST_BACKGROUND_TARGET.get(index)));
            groupAdsProgress.setPosition(ITEM_SIZE.x / 2, 35, Align.center);
            groupItem.addActor(groupAdsProgress);
        }
        return groupItem;
    }


    public void initBtnEquip(Integer index) {
        Group groupButton = GUI.createButton(Assets.shop.findRegion("taguse"), Util.getTextLocale("shopUse"), GroupButtonBuyItem.BTN_SIZE.x, GroupButtonBuyItem.BTN_SIZE.y, Assets.font, 0.3f);
        groupButton.setPosition(ITEM_SIZE.x / 2, 35, Align.center);
        // The second child of the created button is tinted dark blue here and white in
        // initBtnEquipped.
        groupButton.getChild(1).setColor(Config.COLOR_BLUE_DARK);
        groupItems.get(index).addActor(groupButton);

        Events.touch(groupButton, new RunnableAction() {
            @Override
            public void run() {
                // Equipping is saved first, so refreshBtnEquip sees the new equipped name when it
                // rebuilds every card.
                GameData.getInstance().userItemsData.equipBackground(LIST_BACKGROUND.get(index));
                refreshBtnEquip();
                shop.fireChangeBackgroundEvent();

            }
        });
    }

    public void initBtnEquipped(Integer index) {
        Group groupButton = GUI.createButton(Assets.shop.findRegion("taginuse"), Util.getTextLocale("shopInUse"), GroupButtonBuyItem.BTN_SIZE.x, GroupButtonBuyItem.BTN_SIZE.y, Assets.font, 0.3f);
        groupButton.setPosition(ITEM_SIZE.x / 2, 35, Align.center);
        groupButton.getChild(1).setColor(Config.COLOR_WHITE);
        groupItems.get(index).addActor(groupButton);
    }

    void setInUseBackGroundItem(Boolean visible, Integer index) {
        groupItems.get(index).getChild(GROUP_ITEM_BOX_BACKGROUND_IN_USE_INDEX).setVisible(visible);
    }

    public void refreshBtnEquip() {

        // All box highlights are hidden first, and then only the equipped card's highlight is
        // shown again.
        for (int index = 0; index < groupItems.size(); index++) {
            setInUseBackGroundItem(false, index);
            if (GameData.getInstance().userItemsData.backgroundEquipped.equals(LIST_BACKGROUND.get(index))) {
                // Child 3 is the last child, so removing it and adding the new button puts the new
                // button back at index 3.
                groupItems.get(index).getChild(GROUP_ITEM_BTN_INDEX).remove();
                initBtnEquipped(index);
                setInUseBackGroundItem(true, index);

            } else if (GameData.getInstance().userItemsData.backgrounds.contains(LIST_BACKGROUND.get(index))) {
                groupItems.get(index).getChild(GROUP_ITEM_BTN_INDEX).remove();
                initBtnEquip(index);
            } else {
                // A card that is neither equipped nor owned still holds the counter created in
                // createGroupItem, so the cast relies on that card never having been given a
                // button.
                GroupAdsProgress groupAdsProgress = (GroupAdsProgress) groupItems.get(index).getChild(GROUP_ITEM_BTN_INDEX);
                groupAdsProgress.updateProgress(String.format("%s/%s", GameData.getInstance().userItemsData.backgroundProgress, LIST_BACKGROUND_TARGET.get(index)));
            }
        }

    }


    public void updateProgress() {
        // Progress is advanced before the analytics event, so the event name carries the new
        // value.
        GameData.getInstance().userItemsData.updateProgress();
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("viewed_background_" + GameData.getInstance().userItemsData.backgroundProgress);
        fireShowGroupClaimRewardEvent();
    }

    public void showGroupClaimNewItem() {
        Image itemImg = GUI.createImage(BackgroundData.backgrounds.get(LIST_BACKGROUND.get(itemClaimedIndex)), IMG_SIZE.x, IMG_SIZE.y);
        GroupClaimNewItem groupClaimNewItem = new GroupClaimNewItem(itemImg);
        shop.frontLayer.addActor(groupClaimNewItem);
    }

    public void fireShowGroupClaimRewardEvent() {
        Vector2 position = Util.getActorPositionOnStage(groupButtonAdsProgress.labelProgress);
        // The animation's callback, not this method, advances the bar and checks for unlocks, so
        // new backgrounds appear only after the reward animation runs it.
        GroupClaimReward groupClaimReward = new GroupClaimReward(GameData.getInstance().remoteConfigData.TICKET_PER_ADS, position, new RunnableAction() {
            @Override
            public void run() {
                groupButtonAdsProgress.updateProgress();
                checkBackgroundUnlocked();
            }
        });

        shop.overlayLayer.addActor(groupClaimReward);
    }

    public void checkBackgroundUnlocked() {
        for (int i = 0; i < LIST_BACKGROUND.size(); i++) {
            // A background unlocks once it is not owned and progress has reached its target. Since
            // owned ones are skipped, each one unlocks once, and several can unlock in one pass.
            if (!GameData.getInstance().userItemsData.backgrounds.contains(LIST_BACKGROUND.get(i)) && GameData.getInstance().userItemsData.backgroundProgress >= LIST_BACKGROUND_TARGET.get(i)) {
                itemClaimedIndex = i;
                GameData.getInstance().userItemsData.addNewBackground(LIST_BACKGROUND.get(i));
                shop.fireChangeBackgroundEvent();
                // Called inside the loop right after itemClaimedIndex is set, so each unlocked
                // background gets its own popup.
                showGroupClaimNewItem();
            }
        }
        // One rebuild after the loop turns newly unlocked cards' counters into "Use" buttons and
        // updates the rest.
        refreshBtnEquip();

    }

    public void updateButtonViewAds() {
        updateWhenCheckAds();
    }
}
