/*
 * Shows a reward dialog that offers the amount as is through a claim button, or multiplied by
 * watching a rewarded video. One constructor sets it up for the daily gift, crediting coins or
 * diamonds and disabling the claimed day. The other sets it up for the lucky spin, crediting coins
 * and running the spin's data and countdown callbacks. Each path credits the user, removes the
 * tapped button, shows the claim animation on the home screen, hides the dialog and notifies the
 * caller. Claiming without the video schedules an interstitial ad 2.1 seconds later, while ad
 * failures only show an alert and credit nothing.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.menugroups.dailygift.GroupDay;
import com.game.data.GameData;
import com.game.management.AdsManager;
import com.game.screens.HomeScreen;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class GroupViewAdsX2Reward extends GroupDialog {
    String labelMessageX2Key;
    Label labelMessageX2, labelMoneyX2;
    Group btnFree, btnViewVideo;
    HomeScreen screen;
    /**
     * The daily video path multiplies this in place, so any later read sees the multiplied amount.
     */
    Integer money;
    String rewardType;

    GroupDay groupDay;
    Runnable callbackShowCountDown;
    Runnable callbackInitDataWhenSpinEnd;
    Runnable callBackHideRewardDialog;

    /**
     * Daily-gift form: callbackShowCountDown and callbackInitDataWhenSpinEnd stay null, and only
     * the lucky-spin handlers read them.
     */
    public GroupViewAdsX2Reward(String labelMessageX2Key, Integer money, String rewardType, GroupDay groupDay, HomeScreen screen, Runnable callBackHideRewardDialog) {
        this.labelMessageX2Key = labelMessageX2Key;
        this.money = money;
        this.rewardType = rewardType;
        this.groupDay = groupDay;
        this.screen = screen;
        this.callBackHideRewardDialog = callBackHideRewardDialog;
        initContent();
        initDailyGiftViewAdsX2();
    }

    /**
     * Lucky-spin form: rewardType and groupDay stay null, and the lucky-spin handlers never read
     * them.
     */
    public GroupViewAdsX2Reward(String labelMessageX2Key, Integer money, HomeScreen screen, Runnable callbackShowCountDown, Runnable callbackInitDataWhenSpinEnd, Runnable callBackHideRewardDialog) {
        this.labelMessageX2Key = labelMessageX2Key;
        this.money = money;
        this.screen = screen;
        this.callBackHideRewardDialog = callBackHideRewardDialog;
        this.callbackShowCountDown = callbackShowCountDown;
        this.callbackInitDataWhenSpinEnd = callbackInitDataWhenSpinEnd;
        initContent();
        initLuckySpinViewAdsX2();
    }

    void initContent() {
        // The base dialog frame and done button are hidden, so only the message, the amount and
        // the two buttons show over an 80% black backdrop.
        backgroundOpacity.setColor(new Color(0, 0, 0, 0.8f));

        btnDone.setVisible(false);
        dialog.setVisible(false);

        labelMessageX2 = GUI.createLabel(Assets.font, Util.getTextLocale(labelMessageX2Key), Color.WHITE, 0.8f);
        labelMessageX2.setPosition(0, 75, Align.center);
        labelMessageX2.setAlignment(Align.center);
        container.addActor(labelMessageX2);

        // The amount is prefixed with a plus sign, so 500 shows as "+" followed by Util's
        // formatting of 500.
        labelMoneyX2 = GUI.createLabel(Assets.font, String.format("+%s", Util.convertMoneyToString(money.intValue())), Color.ORANGE, 0.8f);
        labelMoneyX2.setPosition(0, -50, Align.center);
        container.addActor(labelMoneyX2);

        btnFree = GUI.createButton(Assets.commonNew.findRegion("yellow_button"), Util.getTextLocale("shopClaim"), Config.BTN_DIALOG_SIZE.x, Config.BTN_DIALOG_SIZE.y, Assets.font, 0.45f);
        btnFree.setPosition(-140, -dialog.getHeight() / 2 + 40, Align.center);
        container.addActor(btnFree);

        btnViewVideo = new GroupButtonViewAds(2);
        btnViewVideo.setPosition(140, -dialog.getHeight() / 2 + 40, Align.center);
        container.addActor(btnViewVideo);
    }

    void initDailyGiftViewAdsX2() {
        Events.touch(btnFree, new RunnableAction() {
            @Override
            public void run() {
                // claimReward runs whatever the reward type, so a rewardType other than COIN or
                // DIAMOND marks the day claimed but credits nothing.
                GameData.getInstance().dailyRewardData.claimReward();

                if (rewardType.equals("COIN")) {
                    GameData.getInstance().userData.changeWallet(money.intValue());
                } else if (rewardType.equals("DIAMOND")) {
                    GameData.getInstance().userData.changeDiamonds(money);
                }

                groupDay.setDisable();
                // Removing the button stops a second tap from crediting again while the dialog
                // fades.
                btnFree.remove();

                screen.showGroupClaimRewardEvent(money.intValue());

                hide();
                callBackHideRewardDialog.run();
                // The delay runs on this group's own actions, so the interstitial starts 2.1
                // seconds after the tap, once the dialog has begun hiding.
                addAction(sequence(delay(2.1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        String trackName = "ads_interstitial_cancel_claimX2_daily";
                        PlatformProxy.getInstance().analyticsController.trackCustomEvent(trackName);
                        AdsManager.showInterstitialAds();
                    }
                })));
            }
        });

        Events.touch(btnViewVideo, new RunnableAction() {
            @Override
            public void run() {
                try {
                    // The first runnable runs after the user earns the reward and the second on ad
                    // failure. An exception thrown while requesting the ad shows a different
                    // message instead.
                    PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {
                        @Override
                        public void run() {
                            String trackName = "ads_rewarded_X2_daily";
                            PlatformProxy.getInstance().analyticsController.trackCustomEvent(trackName);

                            Integer multiply = Config.X2_DAILY_GIFT;
                            // With money at 100, the credit and the claim animation both use 100
                            // times Config.X2_DAILY_GIFT.
                            money *= multiply;

                            GameData.getInstance().dailyRewardData.claimReward();
                            if (rewardType.equals("COIN")) {
                                GameData.getInstance().userData.changeWallet(money.intValue());
                            } else if (rewardType.equals("DIAMOND")) {
                                GameData.getInstance().userData.changeDiamonds(money);
                            }

                            groupDay.setDisable();
                            btnViewVideo.remove();

                            screen.showGroupClaimRewardEvent(money.intValue());
                            hide();
                            callBackHideRewardDialog.run();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            screen.alert(Util.getTextLocale("adFailMessage"));
                        }
                    });
                } catch (Exception e) {
                    screen.alert(Util.getTextLocale("adCanNotLoadMessage"));
                }
            }
        });
    }

    void initLuckySpinViewAdsX2() {
        Events.touch(btnFree, new RunnableAction() {
            @Override
            public void run() {
                Events.playSound(Assets.winSound);

                // This path credits only coins, as the lucky-spin form takes no reward type.
                GameData.getInstance().userData.changeWallet(money);
                btnFree.remove();

                // Spin data is reset before the claim animation and countdown start; only then
                // does the dialog hide and the caller get notified.
                callbackInitDataWhenSpinEnd.run();
                HomeScreen.getInstance().showGroupClaimRewardEvent(money);
                callbackShowCountDown.run();
                hide();


                callBackHideRewardDialog.run();
                addAction(sequence(delay(2.1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        String trackName = "ads_interstitial_cancel_claimX2_luckyspin";
                        PlatformProxy.getInstance().analyticsController.trackCustomEvent(trackName);
                        AdsManager.showInterstitialAds();
                    }
                })));
            }
        });

        Events.touch(btnViewVideo, new RunnableAction() {
            @Override
            public void run() {
                try {
                    // Unlike the daily path, the rewarded event is tracked when the ad is
                    // requested, before anyone knows whether it completes.
                    String trackEventName = "ads_rewarded_X2_luckyspin";
                    PlatformProxy.getInstance().analyticsController.trackCustomEvent(trackEventName);
                    PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {
                        @Override
                        public void run() {
                            Events.playSound(Assets.winSound);
                            // The literal 2 gives a double, so money 150 becomes 300.0 for both
                            // the wallet change and the animation, and the money field itself is
                            // left unchanged.
                            double doubledMoney = money * 2;
                            GameData.getInstance().userData.changeWallet(doubledMoney);
                            btnViewVideo.remove();

                            callbackInitDataWhenSpinEnd.run();
                            HomeScreen.getInstance().showGroupClaimRewardEvent(doubledMoney);
                            callbackShowCountDown.run();
                            hide();

                            callBackHideRewardDialog.run();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            // Failures here go to the lucky-spinner alert rather than the screen
                            // alert that the daily path uses.
                            screen.onGroupLuckySpinnerAlert(Util.getTextLocale("adFailMessage"));
                        }
                    });
                } catch (Exception e) {
                    screen.onGroupLuckySpinnerAlert(Util.getTextLocale("adCanNotLoadMessage"));
                }
            }
        });
    }
}
