/*
 * Builds the main menu screen: five layer groups are stacked on the stage, then filled with the
 * background, logo, menu buttons, user panel and popup dialogs. Touch handlers then track an
 * analytics event and either show a popup or ask the screen proxy to switch screens. Every popup
 * except the claim animation lives in overGroup, so it draws above the rest. Call order matters:
 * initGroups must run before initElements, and initLogo must run before initGroupMenu, because
 * several buttons are placed relative to imgLogo.
 */
package com.game.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.Pikachu20;
import com.game.classes.commongroups.GroupButtonOffline;
import com.game.classes.commongroups.GroupUser;
import com.game.classes.events.IEventGroupDialogPlayPrevious;
import com.game.classes.menugroups.GroupAds;
import com.game.classes.menugroups.GroupBestScore;
import com.game.classes.menugroups.GroupClaimReward;
import com.game.classes.menugroups.GroupDialogPlayPrevious;
import com.game.classes.menugroups.GroupGetOnlineReward;
import com.game.classes.menugroups.GroupMoreGame;
import com.game.classes.menugroups.GroupSettings;
import com.game.classes.menugroups.dailygift.GroupDailyGift;
import com.game.data.BackgroundData;
import com.game.data.GameData;
import com.game.iap.services.IAPManager;

import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.Tweens;
import core.classes.Util;
import core.sdk.luckyspinner.GroupLuckySpinner;
import core.sdk.luckyspinner.events.IEventGroupLuckySpinner;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;
import core.sdk.screens.ScreenEffect;

public class HomeScreen extends BaseGdxScreen implements IEventGroupDialogPlayPrevious, IEventGroupLuckySpinner {
    /**
     * Assigned in the constructor, so getInstance returns the most recently built HomeScreen, or
     * null before the first one.
     */
    static HomeScreen instance;
    /**
     * Layer groups; their draw order comes from the order they are added in initGroups, not the
     * order declared here.
     */
    public Group backGroup, groupTop, contentGroup, groupBottom, overGroup;
    public Group groupSelectMode, btnSpin, btnMoreGame, btnAchievement, btnLeaderboard, btnSetting;
    public Group btnLuckySpin, btnShop;
    public Group btnOnlineReward, btnDailyGift;
    GroupDailyGift groupDailyGift;
    public GroupDialogPlayPrevious groupDialogPlayPrevious;
    public GroupMoreGame groupMoreGame;
    public GroupAds groupAds;
    public GroupBestScore groupBestScore;
    GroupButtonOffline btnOffline;
    GroupSettings groupSettings;
    Image imgBackground, imgLogo;
    public IScreenProxy game;
    GroupUser groupUser;
    GroupLuckySpinner groupLuckySpinner;
    /**
     * Rebuilt on every online-reward tap rather than once in initElements.
     */
    GroupGetOnlineReward groupGetOnlineReward;

    public HomeScreen(IScreenProxy game) {
        // Registers this screen as current before any element is built.
        Pikachu20.getInstance().setCurrentScreen(this);
        instance = this;
        this.game = game;
        init();
    }

    public static HomeScreen getInstance() {
        return instance;
    }

    public void init() {
        initGroups();
        hideBannerPlaying();
        initElements();
    }

    /**
     * Scene2d draws children in insertion order, so backGroup is drawn first and overGroup last,
     * above every other layer.
     */
    public void initGroups() {
        backGroup = new Group();
        contentGroup = new Group();
        overGroup = new Group();
        groupTop = new Group();
        groupBottom = new Group();

        stage.addActor(backGroup);
        stage.addActor(contentGroup);
        stage.addActor(groupTop);
        stage.addActor(groupBottom);
        stage.addActor(overGroup);
    }

    /**
     * Popups referenced by button handlers are created after initGroupMenu; this is fine because
     * handlers only run on later touches. groupDailyGift must exist before
     * checkConditionToShowGroupDailyGift queues its show action.
     */
    void initElements() {
        initBackground();
        initBackgroundEffect();
        initLogo();
        initGroupMenu();
        initGroupTop();

        initGroupBestScore();
        initGroupDailyGift();
        initGroupDialogPlayPrevious();
        initGroupSetting();
        initGroupLuckySpinner();
        checkConditionToShowGroupDailyGift();
    }

    void initGroupTop() {
        groupUser = new GroupUser();
        // Centers the user panel three quarters of an avatar size in from the right and top edges;
        // with SIZE 100 the center lands at (WIDTH - 75, HEIGHT - 75).
        groupUser.setPosition(Config.WIDTH - groupUser.groupUserAvatar.SIZE * 3 / 4f, Config.HEIGHT - groupUser.groupUserAvatar.SIZE * 3 / 4f, Align.center);
        groupTop.addActor(groupUser);
        initEventOfGroupTop();
    }

    void initEventOfGroupTop() {
        // Only the avatar inside groupUser is made touchable, and without the press animation the
        // other buttons get.
        Events.touchWithoutAnimation(groupUser.groupUserAvatar, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_click_player");
                game.goUserInfoScreen();
            }
        });
    }

    void initGroupMenu() {
        btnOffline = new GroupButtonOffline(this);
        // Centers the offline button 1.5 image widths left of the right edge and a third of its
        // image height below screen center.
        btnOffline.setPosition(Config.WIDTH - btnOffline.image.getWidth() * 1.5f, Config.CENTER.y - btnOffline.image.getHeight() / 3f, Align.center);
        groupBottom.addActor(btnOffline);

        btnShop = new Group();
        Image imgShop = GUI.createImage(Assets.home.findRegion("shop"));
        // Each menu button is an icon raised 35 above the group origin over a caption centered at
        // the origin, so the icon sits above its text.
        imgShop.setPosition(0, 35, Align.center);

        Label lblShop = GUI.createLabel(Assets.font, Util.getTextLocale("shop"), 0.4f);
        lblShop.setAlignment(Align.center);
        lblShop.setPosition(0, 0, Align.center);
        btnShop.addActor(imgShop);
        btnShop.addActor(lblShop);
        // getX and getY return the lower-left position, not the center passed to setPosition, so
        // offsets start from that corner. The /2f*2 cancels, placing shop one full image width to
        // the left and half an image height lower.
        btnShop.setPosition(btnOffline.getX() - btnOffline.image.getWidth() / 2f * 2, btnOffline.getY() - btnOffline.image.getHeight() / 2f, Align.center);
        groupBottom.addActor(btnShop);

        btnSetting = new Group();
        Image imgSetting = GUI.createImage(Assets.home.findRegion("setting"));
        imgSetting.setPosition(0, 35, Align.center);

        Label lblSetting = GUI.createLabel(Assets.font, Util.getTextLocale("setting"), 0.4f);
        lblSetting.setAlignment(Align.center);
        lblSetting.setPosition(0, 0, Align.center);
        btnSetting.addActor(imgSetting);
        btnSetting.addActor(lblSetting);
        // Mirrors btnShop: same offsets, but to the right of the offline button.
        btnSetting.setPosition(btnOffline.getX() + btnOffline.image.getWidth() / 2f * 2, btnOffline.getY() - btnOffline.image.getHeight() / 2f, Align.center);
        groupBottom.addActor(btnSetting);

        btnLeaderboard = new Group();
        Image imgLeaderBoard = GUI.createImage(Assets.home.findRegion("rank"));
        imgLeaderBoard.setPosition(0, 35, Align.center);

        Label lblLeaderBoard = GUI.createLabel(Assets.font, Util.getTextLocale("rank"), 0.4f);
        lblLeaderBoard.setAlignment(Align.center);
        lblLeaderBoard.setPosition(0, 0, Align.center);
        btnLeaderboard.addActor(imgLeaderBoard);
        btnLeaderboard.addActor(lblLeaderBoard);
        // Dropped a further icon height below shop and setting, and pulled in to a third of an
        // image width plus 15 from the offline button's x.
        btnLeaderboard.setPosition(btnOffline.getX() - btnOffline.image.getWidth() / 3f - 15, btnOffline.getY() - btnOffline.image.getHeight() / 2f - imgLeaderBoard.getHeight(), Align.center);
        groupBottom.addActor(btnLeaderboard);

        btnLuckySpin = new Group();
        Image imgLuckySpin = GUI.createImage(Assets.home.findRegion("minigame"));
        imgLuckySpin.setPosition(0, 35, Align.center);

        Label lblLuckySpin = GUI.createLabel(Assets.font, Util.getTextLocale("minigame"), 0.4f);
        lblLuckySpin.setAlignment(Align.center);
        lblLuckySpin.setPosition(0, 0, Align.center);
        btnLuckySpin.addActor(imgLuckySpin);
        btnLuckySpin.addActor(lblLuckySpin);
        // Mirror image of btnLeaderboard on the right side.
        btnLuckySpin.setPosition(btnOffline.getX() + btnOffline.image.getWidth() / 3f + 15, btnOffline.getY() - btnOffline.image.getHeight() / 2f - imgLuckySpin.getHeight(), Align.center);
        groupBottom.addActor(btnLuckySpin);

        btnOnlineReward = new Group();
        Image imgBtnIconOnlineReward = GUI.createImage(Assets.home.findRegion("reward"));
        imgBtnIconOnlineReward.setPosition(0, 10, Align.center);

        btnOnlineReward.addActor(imgBtnIconOnlineReward);

        Label lblOnlineReward = GUI.createLabel(Assets.font, Util.getTextLocale("reward"), 0.4f);
        lblOnlineReward.setAlignment(Align.center);
        lblOnlineReward.setPosition(0, -50, Align.center);
        btnOnlineReward.addActor(lblOnlineReward);

        // Horizontally centered on the logo's center, 30 above the leaderboard button's center.
        btnOnlineReward.setPosition(imgLogo.getX(Align.center), btnLeaderboard.getY(Align.center) + 30, Align.center);
        groupTop.addActor(btnOnlineReward);

        btnDailyGift = new Group();
        Image imgBtnIconDailyGift = GUI.createImage(Assets.home.findRegion("calendar"));
        imgBtnIconDailyGift.setPosition(0, 10, Align.center);

        btnDailyGift.addActor(imgBtnIconDailyGift);

        Label lblDailyGift = GUI.createLabel(Assets.font, Util.getTextLocale("daily"), 0.4f);
        lblDailyGift.setAlignment(Align.center);
        lblDailyGift.setPosition(0, -50, Align.center);
        btnDailyGift.addActor(lblDailyGift);

        // Left of the online-reward button by its icon width plus a 40 gap; initGroupBtnNoAds
        // mirrors this offset to the right.
        btnDailyGift.setPosition(imgLogo.getX(Align.center) - imgBtnIconOnlineReward.getWidth() - 40, btnLeaderboard.getY(Align.center) + 30, Align.center);
        groupTop.addActor(btnDailyGift);

        // Greys the button once the claim counter passes the remote maximum; the test is strict,
        // so with a maximum of 5, a counter of 5 still falls through to the countdown check.
        if (GameData.getInstance().onlineRewardData.getRewardCounter > GameData.getInstance().remoteConfigData.ONLINE_REWARD_MAX_COUNTER) {
            btnOnlineReward.setColor(new Color(0x777777ff));
            btnOnlineReward.clearListeners();
        } else {
            // Both sides are in milliseconds; the icon shakes once the countdown has fully elapsed
            // since the last claim.
            if (System.currentTimeMillis() - GameData.getInstance().onlineRewardData.lastTimeToGetReward >= GameData.getInstance().remoteConfigData.ONLINE_REWARD_COUNTDOWN) {
                Tweens.shakeAndJump(imgBtnIconOnlineReward);
            }
        }
        initEventOfGroupBottom();
    }

    /**
     * Attaches handlers to buttons in both groupBottom and groupTop, then adds the two IAP
     * buttons.
     */
    void initEventOfGroupBottom() {
        Events.touch(btnShop, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_shop");
                Pikachu20.getInstance().goShopScreen();
            }
        });
        Events.touch(btnSetting, new RunnableAction() {
            @Override
            public void run() {
                groupSettings.show();
            }
        });
        Events.touch(btnLuckySpin, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_spin");
                groupLuckySpinner.show();
            }
        });
        Events.touch(btnLeaderboard, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_leader_board_click");
                Pikachu20.getInstance().goLeaderboard();
            }
        });
        Events.touch(btnDailyGift, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_daily_gift");
                groupDailyGift.show();
            }
        });
        Events.touch(btnOnlineReward, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_online_reward");
                // Each tap creates a new dialog and adds it to overGroup before showing it;
                // earlier instances are not removed here.
                initGroupGetOnlineReward();
                groupGetOnlineReward.show();
            }
        });
        initGroupBtnNoAds();
        initGroupBtnDiamondShop();
    }

    void initGroupBtnNoAds() {
        // Child 0 of btnOnlineReward is its icon, added first, so this places the no-ads button as
        // far right of the logo center as daily gift sits left.
        Vector2 pos = new Vector2(imgLogo.getX(Align.center) + btnOnlineReward.getChild(0).getWidth() + 40, btnLeaderboard.getY(Align.center) + 30);
        IAPManager.initBtnNoAds(groupBottom, pos);
    }

    void initGroupBtnDiamondShop() {
        // Coordinates go to IAPManager as computed; on a 1280 by 720 layout this is (-540, 180).
        Vector2 pos = new Vector2(-Config.WIDTH / 2f + 100, Config.HEIGHT / 2f / 2f);
        IAPManager.initBtnDiamondShop(groupBottom, pos);
    }

    void initGroupLuckySpinner() {
        groupLuckySpinner = new GroupLuckySpinner(this);
        overGroup.addActor(groupLuckySpinner);
    }

    void initGroupGetOnlineReward() {
        groupGetOnlineReward = new GroupGetOnlineReward(this);
        overGroup.addActor(groupGetOnlineReward);
    }

    void initGroupDailyGift() {
        groupDailyGift = new GroupDailyGift(this);
        overGroup.addActor(groupDailyGift);
    }

    void initGroupDialogPlayPrevious() {
        groupDialogPlayPrevious = new GroupDialogPlayPrevious(this);
        overGroup.addActor(groupDialogPlayPrevious);
    }

    void initBackground() {
        // The equipped background value selects the region from BackgroundData.backgrounds,
        // stretched to the full screen.
        imgBackground = GUI.createImage(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
        imgBackground.setSize(Config.WIDTH, Config.HEIGHT);
        imgBackground.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        backGroup.addActor(imgBackground);
    }

    void initBackgroundEffect() {
        // The effect comes from a shared pool and is wrapped in an actor so it plays inside
        // backGroup behind the menu.
        ParticleEffect effect = Assets.effectStarFlyUpPool.obtain();
        ActorParticleEffect actor = new ActorParticleEffect(effect, true);
        actor.setPosition(Config.CENTER.x, Config.CENTER.y);
        backGroup.addActor(actor);
    }

    void initFlowerFallingEffect() {
        ScreenEffect.FlowerFallingEffect(this);
    }

    void initLogo() {
        imgLogo = GUI.createImage(Assets.logo);
        // Left edge 50 from the screen side, vertically 180 above center.
        imgLogo.setPosition(50f, Config.CENTER.y + 180f, Align.left);
        backGroup.addActor(imgLogo);
    }

    public void initGroupBestScore() {
        groupBestScore = new GroupBestScore(this);
        contentGroup.addActor(groupBestScore);
    }

    /**
     * Not called during init; each call adds and shows a new ads group.
     */
    public void initGroupAds() {
        groupAds = new GroupAds(this);
        overGroup.addActor(groupAds);
        groupAds.show();
    }

    public void hideBannerPlaying() {
        PlatformProxy.getInstance().adsController.hideBannerPlayingAd();
    }

    void initGroupSetting() {
        groupSettings = new GroupSettings(this);
        overGroup.addActor(groupSettings);
    }

    /**
     * ---------------------------------------------- EVENT ---------------------------------------------
     **/

    public void fireOpenShopEvent() {
        game.goShopScreen();
    }

    /**
     * Does nothing when playingData is null; otherwise a continuable game opens the play-previous
     * dialog and anything else goes straight to mode selection.
     */
    public void fireStartGameEvent() {
        if (GameData.getInstance().playingData != null) {
            if (GameData.getInstance().playingData.checkHasGameToContinue()) {
                groupDialogPlayPrevious.show();
            } else {
                game.goSelectModeScreenScreen();
            }
        }
    }

    @Override
    public void fireGroupDialogPlayPreviousBtnContinueClicked() {
        // Clears the new-game flag before switching, so it is already false when the playing
        // screen starts.
        GameData.getInstance().playingData.setPlayWithNewGame(false);
        game.goPlaying();
    }

    @Override
    public void fireGroupDialogPlayPreviousBtnNewGameClicked() {
        game.goSelectModeScreenScreen();
    }


    public void fireGetRewardEvent() {

    }

    public void fireGetOnlineRewardEvent() {
        // Records the claim, then repeats the greying check from initGroupMenu so the button
        // updates without rebuilding the menu.
        GameData.getInstance().onlineRewardData.getReward();
        if (GameData.getInstance().onlineRewardData.getRewardCounter > GameData.getInstance().remoteConfigData.ONLINE_REWARD_MAX_COUNTER) {
            btnOnlineReward.setColor(new Color(0x777777ff));
            btnOnlineReward.clearListeners();
        }
    }

    public void showGroupClaimRewardEvent(double rewardValue) {
        // Stage coordinates of the user panel, so the claim animation starts at the wallet
        // display. Its callback refreshes the balances when it finishes.
        Vector2 startPos = Util.getActorPositionOnStage(groupUser);

        GroupClaimReward groupClaimReward = new GroupClaimReward(rewardValue, startPos, new RunnableAction() {
            @Override
            public void run() {
                fireUpdateUserMoneyAndDiamondEvent();
            }
        });
        // Added straight to the stage after the layer groups, so it draws above overGroup.
        stage.addActor(groupClaimReward);
    }

    public void checkConditionToShowGroupDailyGift() {
        if (!GameData.getInstance().dailyRewardData.isClaimRewardToday) {
            // Deferring the show through a 0.01 s action makes the dialog open during the stage's
            // first act instead of inside the constructor.
            groupTop.addAction(Actions.sequence(Actions.delay(0.01f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    groupDailyGift.show();
                    Events.playSound(Assets.openRewardSound);
                }
            })));

        } else {
            // When today's gift is already claimed, the no-ads purchase offer is shown instead of
            // the daily gift.
            IAPManager.showGroupNoAdsPurchase(false);
        }
    }

    public void fireUpdateUserMoneyAndDiamondEvent() {
        Events.playSound(Assets.coinStopChangeSound);
        groupUser.updateUserWallet();
        groupUser.updateUserDiamond();
    }

    public void fireGoTutorialScreenEvent() {
        game.goTutorialScreen();
    }

    /**
     * ---------------------------------------------- IMPLEMENT METHOD ---------------------------------------------
     **/

    @Override
    public void onGroupLuckySpinnerAlert(String message) {
        // Spinner messages reuse the screen's floating alert label.
        alert(message);
    }

    public void updateUserDiamond() {
        groupUser.updateUserDiamond();
    }

    public void updateUserCoin() {
        groupUser.updateUserWallet();
    }

    /**
     * Shows a label at screen center that fades in over 0.2 s while rising 20 px over 0.5 s. It
     * then holds for 1.5 s, fades out over 0.2 s and removes itself, about 2.2 s in all. Alpha is
     * set to 0 before visible(true), so the label never flashes at full opacity.
     */
    public void alert(String text) {
        Label lbl = GUI.createLabel(Assets.font, text, Color.WHITE, 0.5f);
        lbl.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        lbl.setVisible(false);
        stage.addActor(lbl);
        lbl.addAction(Actions.parallel(
                Actions.sequence(
                        Actions.alpha(0f), Actions.visible(true),
                        Actions.alpha(1f, 0.2f)
                ),
                Actions.sequence(
                        Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y + 20, Align.center, 0.5f, Interpolation.sine), Actions.delay(1.5f),
                        Actions.alpha(0f, 0.2f), new RunnableAction() {
                            @Override
                            public void run() {
                                // Removing the label keeps repeated alerts from piling up on the
                                // stage.
                                lbl.remove();
                            }
                        }
                )
        ));
    }
}
