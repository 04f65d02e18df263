/*
 * Builds and runs the daily login reward dialog: a dimmed backdrop and a container holding seven
 * day tiles, a streak label and two buttons that share one spot. Reward amounts come from remote
 * config. The streak and the claimed-today flag are read from the saved daily reward data when the
 * dialog is built. Claiming either hands off to a double-reward ad offer, or pays coins or
 * diamonds at once, marks that day's tile and queues an interstitial ad. show and hide animate the
 * container in and out.
 */
package com.game.classes.menugroups.dailygift;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupViewAdsX2Reward;
import com.game.data.GameData;
import com.game.management.AdsManager;
import com.game.screens.HomeScreen;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class GroupDailyGift extends Group {
    public List<GroupDay> listDays;
    public ActorBackgroundOpacity backgroundOpacity;
    public Group container;
    public Image dialog;
    public Label lblTitle;
    public Group btnClaim;
    public Group btnClose;
    public Group labelLoginStreak;
    public Group groupContent;
    public HomeScreen screen;

    /**
     * Each list is indexed by day minus one. All three must stay the same length, seven, because
     * initDailyGift walks REWARD and reads the other two at the same index.
     */
    public List<Integer> REWARD;
    public List<String> REWARD_TYPE;
    public List<String> IMG_REWARD_REGION;
    /**
     * Snapshot of the saved streak taken in initData and used as a 1-based day, so a streak of 3
     * reads index 2 in each list. It is not re-read after claimReward runs.
     */
    public int loginStreak;

    /**
     * initData must run before init, because building the tiles and buttons reads the reward
     * lists. The dialog starts hidden until show is called.
     */
    public GroupDailyGift(HomeScreen screen) {
        this.screen = screen;
        initData();
        init();
    }

    public void initData() {
        REWARD = new ArrayList<>(Arrays.asList(
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_1,
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_2,
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_3,
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_4,
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_5,
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_6,
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_7
        ));
        // The claim listener pays out only "COIN" and "DIAMOND"; any other type pays nothing.
        REWARD_TYPE = new ArrayList<>(Arrays.asList(
                "COIN",
                "COIN",
                "DIAMOND",
                "COIN",
                "COIN",
                "COIN",
                "DIAMOND"
        ));
        IMG_REWARD_REGION = new ArrayList<>(Arrays.asList(
                "day1",
                "day2",
                "day3",
                "day4",
                "day5",
                "day6",
                "day7"
        ));
        loginStreak = GameData.getInstance().dailyRewardData.loginStreak;
    }

    public void init() {
        backgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.4f));
        backgroundOpacity.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(backgroundOpacity);

        container = new Group();
        container.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(container);

        dialog = GUI.createImage(Assets.longDialog);
        dialog.setPosition(0, 0, Align.center);
        container.addActor(dialog);
        // The origin is set to the center so the 0.8 horizontal squeeze shrinks the dialog toward
        // its middle, and it stays centered in the container.
        dialog.setOrigin(Align.center);
        dialog.setScaleX(0.8f);

        initContent();
        initListeners();

        setVisible(false);
    }

    public void initContent() {
        lblTitle = GUI.createLabel(Assets.font, Util.getTextLocale("dailyGift"), Config.COLOR_WHITE, Config.DIALOG_FONT_SCALE);
        // 0.8f * width / 2 is half the squeezed dialog width, so the title's right edge sits 30
        // units inside the dialog's right edge, and its center sits 30 below the dialog's top.
        lblTitle.setPosition(0.8f * dialog.getWidth() / 2 - lblTitle.getPrefWidth() / 2 - 30, dialog.getHeight() / 2 - 30, Align.center);
        container.addActor(lblTitle);

        Image icon = new Image(Assets.commonNew.findRegion("dialog_type_icon_daily"));
        // Mirrors the title: 30 units in from the squeezed dialog's left edge.
        icon.setPosition(-0.8f * dialog.getWidth() / 2 + 30, dialog.getHeight() / 2 - 30, Align.center);
        container.addActor(icon);

        initDailyGift();
        // Reads the streak straight from the saved data rather than from the loginStreak field;
        // both hold the same value at construction.
        labelLoginStreak = GUI.createGroupLabel(Assets.font, String.format("%s: %s", Util.getTextLocale("loginStreak"), GameData.getInstance().dailyRewardData.loginStreak), Color.WHITE, 0.45f);
        labelLoginStreak.setPosition(0, -dialog.getHeight() / 2 + 110, Align.center);
        container.addActor(labelLoginStreak);

        btnClaim = GUI.createButton(
                Assets.commonNew.findRegion("yellow_button"),
                Util.getTextLocale("shopClaim"),
                Config.BTN_DIALOG_SIZE.x,
                Config.BTN_DIALOG_SIZE.y, Assets.font,
                0.45f);
        btnClaim.setPosition(0, -dialog.getHeight() / 2 + 40, Align.center);
        // Claim and close share one position, and exactly one is visible, chosen by whether
        // today's reward was already claimed.
        btnClaim.setVisible(!GameData.getInstance().dailyRewardData.isClaimRewardToday);
        container.addActor(btnClaim);

        btnClose = GUI.createButton(
                Assets.commonNew.findRegion("purple_button"),
                Util.getTextLocale("close"),
                Config.BTN_DIALOG_SIZE.x,
                Config.BTN_DIALOG_SIZE.y,
                Assets.font,
                0.45f);
        btnClose.setPosition(0, -dialog.getHeight() / 2 + 40, Align.center);
        btnClose.setVisible(GameData.getInstance().dailyRewardData.isClaimRewardToday);
        container.addActor(btnClose);
    }

    public void initDailyGift() {
        listDays = new ArrayList<>();
        for (int i = 0; i < REWARD.size(); i++) {
            // Days are passed 1-based (i + 1) so GroupDay can compare them with the streak.
            // Positions: i = 0 lands at (-170, 165), i = 4 at (0, 35), and the seventh tile, i =
            // 6, at (0, -95).
            GroupDay groupDay = new GroupDay(IMG_REWARD_REGION.get(i), REWARD.get(i), i + 1);
            // Three days per row; the last day is centered on its own row
            groupDay.setPosition(i == REWARD.size() - 1 ? 0 : (i % 3 - 1) * 170,
                    (1 - i / 3) * 130 + 35, Align.center);
            container.addActor(groupDay);
            listDays.add(groupDay);
        }

    }

    public void initListeners() {
        Events.touch(btnClose, new RunnableAction() {
            @Override
            public void run() {
                hide();
            }
        });
        Events.touch(btnClaim, new RunnableAction() {
            @Override
            public void run() {
                // When checkRewardAvailable is true, the claim goes to the double-reward offer and
                // nothing is paid here; otherwise the reward is paid at once.
                if (GUI.checkRewardAvailable()) {
                    btnClaim.remove();
                    initX2DailyGift();
                } else {
                    // The amount is read before claimReward, so it comes from this dialog's streak
                    // snapshot for the day being claimed.
                    Integer amount = REWARD.get(loginStreak - 1);
                    GameData.getInstance().dailyRewardData.claimReward();
                    if (REWARD_TYPE.get(loginStreak - 1).equals("COIN")) {
                        GameData.getInstance().userData.changeWallet(amount.intValue());
                    } else if (REWARD_TYPE.get(loginStreak - 1).equals("DIAMOND")) {
                        GameData.getInstance().userData.changeDiamonds(amount);
                    }
                    btnClose.setVisible(true);
                    // Puts a checkmark on the tile of the day just claimed. Removing the claim
                    // button stops a second claim from this dialog.
                    listDays.get(loginStreak - 1).setDisable();
                    btnClaim.remove();
                    screen.showGroupClaimRewardEvent(amount.intValue());

                    // Waits 2.1 seconds, logs an analytics event and then shows an interstitial
                    // ad.
                    addAction(sequence(
                            delay(2.1f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_interstitial_claim_daily");
                                    AdsManager.showInterstitialAds();
                                }
                            })
                    ));
                }
            }
        });
    }

    /**
     * Passes the current day's amount, type and tile to the double-reward group. Its callback
     * hides this dialog and shows the close button, ready for the next time the dialog opens.
     */
    public void initX2DailyGift() {
        GroupViewAdsX2Reward groupToX2 = new GroupViewAdsX2Reward(
                "x2DailyGiftMessage",
                REWARD.get(loginStreak - 1),
                REWARD_TYPE.get(loginStreak - 1),
                listDays.get(loginStreak - 1),
                screen,
                new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        btnClose.setVisible(true);
                    }
                });
        addActor(groupToX2);
        groupToX2.show();
    }

    /**
     * Fades both layers in and slides the container back to center. On the first show the
     * container already sits at center, so this mainly reverses an earlier hide, which left the
     * container 300 units higher and transparent.
     */
    public void show() {
        setVisible(true);
        backgroundOpacity.addAction(alpha(1, 0.3f, Interpolation.sine));
        container.addAction(alpha(1, 0.3f, Interpolation.sine));
        container.addAction(moveToAligned(Config.CENTER.x, Config.CENTER.y, Align.center, 0.3f, Interpolation.fastSlow));

    }

    public void hide() {
        backgroundOpacity.addAction(alpha(0, 0.3f, Interpolation.sine));
        container.addAction(alpha(0, 0.3f, Interpolation.sine));
        // Slides the container up 300 units while both layers fade. The whole group is hidden only
        // after the slide ends, so the fade plays before it disappears.
        container.addAction(sequence(moveToAligned(Config.CENTER.x, Config.CENTER.y + 300, Align.center, 0.3f, Interpolation.fastSlow), new RunnableAction() {
            @Override
            public void run() {
                setVisible(false);
            }
        }));
    }
}
