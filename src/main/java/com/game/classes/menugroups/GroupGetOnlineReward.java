/*
 * Shows the online-reward dialog. It pays a reward that grows with each claim once a
 * remote-configured cooldown has passed since the last claim, and otherwise it shows a live
 * countdown. The constructor fixes the amount, then initContent compares the elapsed time with the
 * cooldown and picks one of two content builders. While the player waits, a libGDX Timer re-reads
 * the same saved timestamp each second and rebuilds the content as claimable when the time runs
 * out; hide stops that timer. Claiming credits the wallet, notifies the home screen and stores a
 * claim celebration in callbackOnHided.
 */
package com.game.classes.menugroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupButtonViewAds;
import com.game.classes.commongroups.GroupDialog;
import com.game.data.GameData;
import com.game.management.AdsManager;
import com.game.screens.HomeScreen;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

public class GroupGetOnlineReward extends GroupDialog {
    public HomeScreen screen;
    //Online reward
    public double money;
    public Group groupContent;
    public Group btnFree, btnViewVideo;//Available
    public Label labelMoney, labelMessage, labelTimeRemaining;
    Timer timer;
    public GroupGetOnlineReward(HomeScreen screen) {
        this.screen = screen;
        // The amount is fixed once here, so it is the same whether the reward is claimable now or
        // becomes claimable later through the countdown. It scales linearly with getRewardCounter:
        // a base of 100 and a counter of 2 give 100 * 3 = 300.
        money = GameData.getInstance().remoteConfigData.ONLINE_REWARD_BASE_MONEY * (GameData.getInstance().onlineRewardData.getRewardCounter + 1);
        initContent();
    }

    public void initContent() {
        labelTitle = GUI.createLabel(Assets.font, Util.getTextLocale("onlineReward"), Config.COLOR_WHITE, Config.DIALOG_FONT_SCALE);
        // Places the title's center so that its right edge sits 30 units inside the dialog's right
        // half. With a width of 600 and a preferred width of 200, the center is 300 - 100 - 30 =
        // 170 and the right edge is 270.
        labelTitle.setPosition(dialog.getWidth() / 2 - labelTitle.getPrefWidth() / 2 - 30, dialog.getHeight() / 2 - 30, Align.center);

        container.addActor(labelTitle);

        Image imgTitleIcon = new Image(Assets.commonNew.findRegion("dialog_type_icon_reward"));
        imgTitleIcon.setPosition(-dialog.getWidth() / 2 + 30, dialog.getHeight() / 2 - 30, Align.center);
        container.addActor(imgTitleIcon);

        // The reward is claimable once the time since the last claim reaches the cooldown, both in
        // milliseconds. With a cooldown of 600000, an elapsed time of 600000 or more goes to
        // initAvailable and 599999 goes to initRemaining.
        if (System.currentTimeMillis() - GameData.getInstance().onlineRewardData.lastTimeToGetReward >= GameData.getInstance().remoteConfigData.ONLINE_REWARD_COUNTDOWN) {
            initAvailable();
        } else {
            initRemaining();
        }
    }

    //reward is available
    public void initAvailable() {
        // The dialog's done button is hidden while the reward can be claimed.
        btnDone.setVisible(false);
        // Drops any earlier content, such as the countdown view when the timer calls this method,
        // so the old content group is not left under the new one.
        if (groupContent != null)
            groupContent.remove();
        groupContent = new Group();
        container.addActor(groupContent);
        initGroupRewardEffect(true);

        labelMoney = GUI.createLabel(Assets.font, String.format("+%s", Util.convertMoneyToString(money)), Color.WHITE, 0.8f);
        labelMoney.setPosition(0, -70, Align.center);
        groupContent.addActor(labelMoney);

        float buttonY = -dialog.getHeight() / 2 + 40;
        btnFree = GUI.createButton(Assets.commonNew.findRegion("yellow_button"), Util.getTextLocale("shopClaim"), Config.BTN_DIALOG_SIZE.x, Config.BTN_DIALOG_SIZE.y, Assets.font, 0.45f);
        btnFree.setPosition(-160, buttonY, Align.bottom);
        groupContent.addActor(btnFree);
        btnViewVideo = new GroupButtonViewAds(GameData.getInstance().remoteConfigData.ONLINE_REWARD_MULTIPLIER);
        btnViewVideo.setPosition(140, buttonY, Align.center);
        container.addActor(btnViewVideo);
        //Fix positions
        if (!GUI.checkRewardAvailable()) {
            GUI.updateGroupAdsRewardStatus(btnViewVideo);
            btnFree.setPosition(0, buttonY, Align.bottom);
        } else
            btnFree.setPosition(-130, buttonY, Align.bottom);

        Events.touch(btnFree, new RunnableAction() {
            @Override
            public void run() {
                // Credits the base amount at once, then stores the follow-up celebration in
                // callbackOnHided before hide() is called, so the celebration shows the same
                // amount.
                GameData.getInstance().userData.changeWallet(money);
                screen.fireGetOnlineRewardEvent();
                callbackOnHided = new Runnable() {
                    @Override
                    public void run() {
                        screen.showGroupClaimRewardEvent(money);
                    }
                };
                // The interstitial is scheduled on this group 2.1 seconds after the tap, and the
                // analytics event is sent just before it.
                addAction(Actions.sequence(Actions.delay(2.1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_interstitial_claim_online");
                        AdsManager.showInterstitialAds();
                    }
                })));

                hide();
            }
        });

        Events.touch(btnViewVideo, new RunnableAction() {
            @Override
            public void run() {
                try {
                    // After a completed rewarded ad, the wallet gets money times the multiplier,
                    // for example 300 * 2 = 600, and the celebration shows that same product. The
                    // second runnable reports an ad failure, and an exception while requesting the
                    // ad is reported with a separate cannot-load message.
                    PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {
                        @Override
                        public void run() {
                            GameData.getInstance().userData.changeWallet(money * GameData.getInstance().remoteConfigData.ONLINE_REWARD_MULTIPLIER);
                            screen.fireGetOnlineRewardEvent();
                            //--Analytics x2 and claim online reward
                            PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_rewarded_X2_online");
                            //--

                            callbackOnHided = new Runnable() {
                                @Override
                                public void run() {
                                    screen.showGroupClaimRewardEvent(money * GameData.getInstance().remoteConfigData.ONLINE_REWARD_MULTIPLIER);
                                }
                            };

                            hide();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            screen.alert(Util.getTextLocale("adFailMessage"));
                        }
                    });
                } catch (Exception ex) {
                    screen.alert(Util.getTextLocale("adCanNotLoadMessage"));
                }
            }
        });
    }

    /**
     * Needs groupContent to exist already, because the light and bag group is added to it at (0,
     * 30). When the reward is claimable the art animates and five stars twinkle; otherwise both
     * images are tinted light gray and stay still.
     */
    void initGroupRewardEffect(boolean isAvailable) {
        Group effectGroup = new Group();
        Image imgLightEffect = new Image(Assets.commonNew.findRegion("lighteffect"));
        imgLightEffect.setPosition(0, 0, Align.center);
        imgLightEffect.setOrigin(Align.center);
        effectGroup.addActor(imgLightEffect);

        Image imgGoldBag = new Image(Assets.commonNew.findRegion("goldbag"));
        imgGoldBag.setPosition(0, 0, Align.center);
        imgGoldBag.setOrigin(Align.center);
        effectGroup.addActor(imgGoldBag);

        effectGroup.setPosition(0, 30, Align.center);

        groupContent.addActor(effectGroup);

        if (isAvailable) {
            initContentEffect(imgGoldBag, imgLightEffect);
            for (int i = 0; i < 5; i++) {
                initStarEffect();
            }
        } else {
            imgLightEffect.setColor(Color.LIGHT_GRAY);
            imgGoldBag.setColor(Color.LIGHT_GRAY);
        }

    }

    void initContentEffect(Actor goldBag, Actor lightEffect) {
        // ParallelAction ends only when its longest child does, so each 10-second loop turns the
        // light one full circle about its center, using the origin the caller set. The 2-second
        // dip to 0.7 alpha and back to 1 plays once at the start of each loop.
        lightEffect.addAction(Actions.forever(Actions.parallel(
                Actions.sequence(
                        Actions.alpha(0.7f, 1, Interpolation.fastSlow),
                        Actions.alpha(1, 1, Interpolation.slowFast)
                ),
                Actions.rotateBy(360, 10))
        ));
    }

    void initStarEffect() {
        Image image = GUI.createImage(Assets.commonNew.findRegion("flicker2"));
        // Stars land at random between x -100 and 100 and y -70 and 150, around groupContent's
        // origin; runStartEffect reuses the same ranges when it moves them.
        image.setPosition(Util.getRandomNumberInRange(-100, 100), Util.getRandomNumberInRange(-70, 150), Align.center);
        groupContent.addActor(image);

        runStartEffect(image);
    }

    void runStartEffect(Actor star) {
        // The target scale and both durations are drawn once, when the action is built, so each
        // star repeats the same grow and shrink timing forever. Only its position changes, and it
        // jumps while at scale 0, so the move is not seen.
        float scaleXTo = Util.getRandomFloatNumberInRange(0.5f, 1.5f);
        float scaleYTo = Util.getRandomFloatNumberInRange(0.5f, 1.5f);
        star.addAction(Actions.forever(
                Actions.sequence(
                        Actions.scaleTo(scaleXTo, scaleYTo, Util.getRandomFloatNumberInRange(0.5f, 1.0f)),
                        Actions.scaleTo(0, 0, Util.getRandomFloatNumberInRange(0.5f, 1.0f)),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                star.setPosition(Util.getRandomNumberInRange(-100, 100), Util.getRandomNumberInRange(-70, 150), Align.center);
                            }
                        })
                )
        ));
    }

    //reward is remaining
    public void initRemaining() {
        if (groupContent != null)
            groupContent.remove();
        groupContent = new Group();
        container.addActor(groupContent);

        initGroupRewardEffect(false);

        labelMessage = GUI.createLabel(Assets.font, Util.getTextLocale("nextRewardOn"), Color.WHITE, 0.5f);
        labelMessage.setPosition(0, -70, Align.center);
        labelMessage.setAlignment(Align.center);
        groupContent.addActor(labelMessage);

        Image imgTimeLayer = new Image(Assets.commonNew.findRegion("timelayer"));
        imgTimeLayer.setPosition(0, -130, Align.center);
        imgTimeLayer.setOrigin(Align.center);
        groupContent.addActor(imgTimeLayer);

        // Remaining milliseconds are the cooldown minus the time elapsed: 600000 - 150000 =
        // 450000, which Util formats as minutes and seconds.
        long timeRemaining = GameData.getInstance().remoteConfigData.ONLINE_REWARD_COUNTDOWN - (System.currentTimeMillis() - GameData.getInstance().onlineRewardData.lastTimeToGetReward);
        labelTimeRemaining = GUI.createLabel(Assets.font, String.format("+%s", Util.convertMillisToMinuteAndSecond(timeRemaining)), Color.WHITE, 0.8f);
        labelTimeRemaining.setPosition(0, -130, Align.center);
        groupContent.addActor(labelTimeRemaining);

        startTimeCountdown();
    }

    public void startTimeCountdown() {
        // The libGDX Timer runs tasks on the main loop thread, so the task may rebuild UI actors.
        // It first fires immediately, then once every second, until the time is up or the dialog
        // hides.
        timer = new Timer();
        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                //update time
                long timeRemaining = GameData.getInstance().remoteConfigData.ONLINE_REWARD_COUNTDOWN - (System.currentTimeMillis() - GameData.getInstance().onlineRewardData.lastTimeToGetReward);
                // Only a negative remainder switches the view, so at exactly zero one more tick
                // passes first. After initAvailable builds the claim view, the timer is stopped so
                // that no later tick rebuilds it again.
                if (timeRemaining < 0) {
                    initAvailable();
                    timer.stop();
                }
                updateTimeRemaining(timeRemaining);
            }
        }, 0, 1);
    }

    public void updateTimeRemaining(long timeRemaining) {
        // Relies on labelTimeRemaining created by initRemaining; this method is only called from
        // the countdown task started there.
        labelTimeRemaining.setText(Util.convertMillisToMinuteAndSecond(timeRemaining));
    }

    /**
     * The home screen builds a new dialog on each tap, so the countdown of a hidden one is stopped
     * for good.
     */
    @Override
    public void hide() {
        // timer stays null when the dialog opened with the reward already claimable, because only
        // initRemaining starts it.
        if (timer != null) timer.stop();
        super.hide();
    }

}
