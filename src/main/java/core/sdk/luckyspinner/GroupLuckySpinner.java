/*
 * Builds a modal lucky wheel: a dimmed backdrop, a wheel group that turns with its money tags and
 * spin buttons, a fixed arrow and a close button. Spin state (last spin time, spin count, cooldown
 * and prize lists) is read from GameData in initData and saved back at each spin start. The act
 * method re-checks the cooldown every frame and swaps the live spin button for a disabled one with
 * a countdown. A spin turns the wheel twelve to fifteen times, maps the accumulated angle to one
 * of eight items, and then either offers a doubled reward through an ad group or pays the wallet
 * and queues an interstitial. The constructor builds everything hidden, and show and hide fade the
 * panel in and out.
 */
package core.sdk.luckyspinner;

import com.badlogic.gdx.graphics.Color;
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
import com.game.classes.commongroups.GroupViewAdsX2Reward;
import com.game.data.GameData;
import com.game.data.LuckySpinnerData;
import com.game.data.LuckySpinnerRemoteData;
import com.game.management.AdsManager;
import com.game.screens.HomeScreen;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Tweens;
import core.classes.Util;
import core.sdk.luckyspinner.events.IEventGroupLuckySpinner;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.Arrays;

public class GroupLuckySpinner extends Group {

    /**
     * Listener supplied by the owner; initX2LuckySpinner casts it to HomeScreen, so any other
     * implementation fails there with a ClassCastException.
     */
    IEventGroupLuckySpinner events;

    public GroupLuckySpinner(IEventGroupLuckySpinner events) {
        this.events = events;
        init();
    }

    /**
     * Order matters: initLayers creates groupContent, which initElements fills, and initElements
     * creates the buttons and countdown label that initData changes. The panel then stays hidden
     * until show is called.
     */
    public void init() {
        initLayers();
        initElements();
        initData();
        setVisible(false);
    }



    public ActorBackgroundOpacity backgroundOpacity;
    Group container, groupContent, groupFront;
    Group groupSpinner, groupBack;
    Image dialog, imgCircle;
    Group btnFree, btnViewVideo, btnClose;
    Image btnSpin, btnSpinDisabled, btnIconVideo, imgSign;
    Label labelTitle, labelMessage, labelMoney;
    Label lblWaitTimeCountDown;
    Group groupX2Lucky;
    Image imgBgTitle;
    public Vector2 SIZE = new Vector2(580, 460);

    /**
     * Saved spin time and count replace the defaults, and the remote data supplies the cooldown
     * and prize lists; the button state is then set from the cooldown in the same way act does
     * each frame.
     */
    public void initData() {
        LuckySpinnerData luckySpinnerData = GameData.getInstance().luckySpinnerData;
        LuckySpinnerRemoteData luckySpinnerRemoteData = GameData.getInstance().luckySpinnerRemoteData;
        if (luckySpinnerData != null) {
            lastSpinTime = luckySpinnerData.lastSpinTime;
            spinCounter = luckySpinnerData.spinCounter;
            waitTimeToGetSpin = luckySpinnerRemoteData.waitTimeToGetSpin;
            listItemMoney = luckySpinnerRemoteData.listItemMoney;
            listItemName = luckySpinnerRemoteData.listItemName;
        }
        long now = System.currentTimeMillis();
        if (now > lastSpinTime + waitTimeToGetSpin) {
            lblWaitTimeCountDown.setText("");
            hideCountDown();
            enableSpin();

        } else {
            // With the last spin 10000 ms ago and a 60000 ms wait, countDown is 50000 ms, which is
            // passed on as 50 seconds.
            long countDown = lastSpinTime + waitTimeToGetSpin - now;
            String countDownText = Util.convertSecondsToMinuteAndSecond(countDown / 1000L);

            disableSpin();
            showCountDown();
            lblWaitTimeCountDown.setText(countDownText);
        }

    }

    /**
     * Starts the cooldown now and saves it with the count. startSpinner calls this before the
     * animation, so the very next act frame already treats the spin as unavailable.
     */
    public void initDataWhenSpinStart() {
        spinCounter += 1;
        lastSpinTime = System.currentTimeMillis();
        GameData.getInstance().luckySpinnerData.updateSpin(spinCounter, lastSpinTime);
    }

    /**
     * A lastSpinTime of 0 means no spin has been made, which always allows one. Otherwise the
     * whole wait must have passed, and an exact match counts as passed, unlike the strict > test
     * in act and initData.
     */
    public boolean checkCanStartSpin() {
        long now = System.currentTimeMillis();
        if (lastSpinTime == 0) return true;

        return now - lastSpinTime >= waitTimeToGetSpin;
    }

    /**
     * Runs every frame, so the button flips back to enabled as soon as the cooldown ends. This
     * branch does not call showCountDown, so the tint and label visibility stay as the last
     * showCountDown or hideCountDown left them.
     */
    @Override
    public void act(float delta) {
        super.act(delta);

        long now = System.currentTimeMillis();
        if (now > lastSpinTime + waitTimeToGetSpin) {
            lblWaitTimeCountDown.setText("");
            hideCountDown();
            enableSpin();
        } else {
            long countDown = lastSpinTime + waitTimeToGetSpin - now;
            String countDownText = Util.convertSecondsToMinuteAndSecond(countDown / 1000L);
            disableSpin();
            lblWaitTimeCountDown.setText(countDownText);
        }
    }

    public void initLayers() {
        //add dim
        addActor(new ActorBackgroundOpacity(0, 0, Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.85f)));
        groupContent = new Group();
        groupContent.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        groupFront = new Group();
        groupFront.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);

        container = new Group();
        container.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(groupContent);
        addActor(groupFront);
        addActor(container);

    }

    public void initElements() {

        // Anything added to groupSpinner turns with the wheel, including the spin buttons, the
        // countdown label and the money tags.
        groupSpinner = new Group();
        groupSpinner.setPosition(0, 0, Align.center);

        groupContent.addActor(groupSpinner);

        imgCircle = GUI.createImage(AssetsLuckySpinner.spinnerAtlas.findRegion("wheel"));
        imgCircle.setSize(450, 450);
        imgCircle.setPosition(0, 0, Align.center);

        groupSpinner.addActor(imgCircle);

        btnSpin = GUI.createImage(AssetsLuckySpinner.spinnerAtlas.findRegion("btn_spin"));
        btnSpin.setSize(175, 175);
        btnSpin.setPosition(0, 0, Align.center);
        // Centres the origin so transforms applied by the tween pivot about the button's middle.
        btnSpin.setOrigin(Align.center);

        Tweens.shake(btnSpin);

        groupSpinner.addActor(btnSpin);

        // Uses the same region as btnSpin, stacked on top of it; enableSpin and disableSpin show
        // exactly one of the two, and showCountDown greys this one.
        btnSpinDisabled = GUI.createImage(AssetsLuckySpinner.spinnerAtlas.findRegion("btn_spin"));
        btnSpinDisabled.setSize(175, 175);
        btnSpinDisabled.setPosition(0, 0, Align.center);
        groupSpinner.addActor(btnSpinDisabled);

        lblWaitTimeCountDown = GUI.createLabel(Assets.font, "");
        lblWaitTimeCountDown.setAlignment(Align.center);
        lblWaitTimeCountDown.setFontScale(.5f);
        lblWaitTimeCountDown.setPosition(0,0,Align.center);
        groupSpinner.addActor(lblWaitTimeCountDown);

        // Starts in the ready state; initData then corrects this against the saved cooldown.
        enableSpin();

        Events.touch(btnSpin, new RunnableAction() {
            @Override
            public void run() {
                startSpinner();
            }
        });

        imgSign = GUI.createImage(AssetsLuckySpinner.spinnerAtlas.findRegion("arrow"));
        imgSign.setPosition(0, 210, Align.center);
        // Placed in groupContent, not groupSpinner, so the arrow stays still while the wheel turns
        // under it.
        groupContent.addActor(imgSign);


        btnClose = GUI.createButton(
                Assets.commonNew.findRegion("purple_button"),
                Util.getTextLocale("close"),
                Config.BTN_SIZE.x, Config.BTN_SIZE.y,
                Assets.font, .4f
        );
        btnClose.setPosition(0, -275, Align.bottom);
        groupContent.addActor(btnClose);

        Events.touch(btnClose, new RunnableAction() {
            @Override
            public void run() {
                hide();
            }
        });

        // The tags show the amounts that initData takes from the saved data, as the spin pays them.
        if (GameData.getInstance().luckySpinnerData != null) listItemMoney = GameData.getInstance().luckySpinnerRemoteData.listItemMoney;
        // Each tag receives its money value when it is built, so a list that initData later
        // replaces does not relabel the tags.
        for (int i = 0; i < listItemMoney.size(); i++) {
            GroupMoneyTag moneyTag = new GroupMoneyTag(getSelectedItemMoney(i), i);
            groupSpinner.addActor(moneyTag);
        }

    }

    public void disableSpin() {
        btnSpinDisabled.setVisible(true);
        btnSpin.setVisible(false);
    }

    public void showCountDown() {
        disableSpin();
        btnSpinDisabled.setColor(new Color(0x555555FF));
        lblWaitTimeCountDown.setVisible(true);
    }

    public void hideCountDown() {
        btnSpinDisabled.setColor(new Color(0xFFFFFFFF));
        lblWaitTimeCountDown.setVisible(false);
    }

    public void enableSpin() {
        btnSpinDisabled.setVisible(false);
        this.hideCountDown();
        btnSpin.setVisible(true);
    }



    public void startSpinner() {

        // Twelve to fifteen full turns; only the remainder modulo 360 decides the prize.
        Integer rotationAmount = Util.getRandomNumberInRange(360 * 12, 360 * 15);

        initDataWhenSpinStart();
        // Clears the grey tint and hides the label, so the disabled button looks plain while the
        // wheel turns.
        hideCountDown();

        Events.playSound(AssetsLuckySpinner.spinRotationSound);
        // The wheel eases out over 8 seconds and pauses 0.5 seconds, then the payout path is
        // chosen by whether GUI.checkRewardAvailable reports a reward ad.
        groupSpinner.addAction(Actions.sequence(
                Actions.rotateBy(rotationAmount, 8, Interpolation.fastSlow),
                Actions.delay(.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {

                        if (GUI.checkRewardAvailable()) {
                            initX2LuckySpinner(rotationAmount);
                        } else {
                            getRewardWithoutX2(rotationAmount);
                        }

                    }
                })
        ));

        // Runs at once, because addAction only queues the animation, so the button cannot be
        // tapped again mid-spin.
        disableSpin();

    }

    /**
     * Pays the landed prize straight into the wallet, shows the claim popup, and after 2.1 seconds
     * logs an analytics event and shows an interstitial ad.
     */
    public void getRewardWithoutX2(int rotationAmount) {
        Events.playSound(Assets.winSound);

        // The money value of the item the wheel landed on.
        double reward = calculateRotation(rotationAmount);

        GameData.getInstance().userData.changeWallet(reward);

        initDataWhenSpinEnd();

        HomeScreen.getInstance().showGroupClaimRewardEvent(reward);
        addAction(Actions.sequence(
                Actions.delay(2.1f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_interstitial_claim_luckyspin");
                        AdsManager.showInterstitialAds();
                    }
                })
        ));

        // Greys the disabled button and shows the label, and act then keeps the countdown text
        // current.
        showCountDown();
    }

    public void initDataWhenSpinEnd() {
    }

    /**
     * The wheel's net angle modulo 360. Because groupSpinner keeps its rotation between spins,
     * each spin's amount is added onto this value rather than replacing it.
     */
    Integer totalRotationAmount = 0;

    /**
     * Only computes the prize here and hands it to the ad group, whose callbacks show the
     * countdown, run initDataWhenSpinEnd and close the panel.
     */
    public void initX2LuckySpinner(int rotationAmount) {
        Integer rewardValue = calculateRotation(rotationAmount);

        GroupViewAdsX2Reward groupX2Reward = new GroupViewAdsX2Reward(
                "x2LuckySpinMessage",
                rewardValue,
                (HomeScreen) events,
                new Runnable() {
                    @Override
                    public void run() {
                        showCountDown();
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        initDataWhenSpinEnd();
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        hide();
                    }
                }
        );

        addActor(groupX2Reward);
        groupX2Reward.show();

    }

    /**
     * This must run exactly once per spin, because it advances totalRotationAmount. From 0, a spin
     * of 4500 gives 4500 % 360 = 180 and 180 / 22.5 = 8.0, which is item 4 and 5000 with the
     * default list. A following spin of 4400 gives 4580 % 360 = 260 and 260 / 22.5 = 11.56, which
     * is item 6 and 500.
     */
    public int calculateRotation(int rotationAmount) {
        totalRotationAmount = (totalRotationAmount + rotationAmount) % 360;
        // the wheel is divided into 16 half-slices of 22.5 degrees
        Integer itemId = this.getSelectedItemId(totalRotationAmount / 22.5F);
        return getSelectedItemMoney(itemId);
    }

    /**
     * Default one-minute cooldown in milliseconds, replaced by remote data in initData. A
     * lastSpinTime of 0 means no spin has been made yet.
     */
    public long waitTimeToGetSpin = 60000;
    public long lastSpinTime = 0;
    public long spinCounter = 0;

    /**
     * Each item covers two half-slices, or 45 degrees, centred on a multiple of 45. Item 0
     * therefore wraps from half-slice 15 round to 1, that is from 337.5 to 22.5 degrees.
     */
    public Integer getSelectedItemId(float selectedIndex) {
        Integer selectedItemId = 0;

        if ((selectedIndex >= 0 && selectedIndex < 1) || selectedIndex >= 15) {
            selectedItemId = 0;
        } else if (selectedIndex >= 1 && selectedIndex < 3) {
            selectedItemId = 1;
        } else if (selectedIndex >= 3 && selectedIndex < 5) {
            selectedItemId = 2;
        } else if (selectedIndex >= 5 && selectedIndex < 7) {
            selectedItemId = 3;
        } else if (selectedIndex >= 7 && selectedIndex < 9) {
            selectedItemId = 4;
        } else if (selectedIndex >= 9 && selectedIndex < 11) {
            selectedItemId = 5;
        } else if (selectedIndex >= 11 && selectedIndex < 13) {
            selectedItemId = 6;
        } else if (selectedIndex >= 13 && selectedIndex < 15) {
            selectedItemId = 7;
        }

        return selectedItemId;
    }

    /**
     * Parallel lists indexed by item id, eight entries each by default; initData may swap in the
     * remote lists.
     */
    public ArrayList<String> listItemName = new ArrayList<String>(Arrays.asList("red", "pink", "blue", "cyan", "red", "pink", "blue", "cyan"));
    public ArrayList<Integer> listItemMoney = new ArrayList<Integer>(Arrays.asList(
            1000,
            3000,
            50000, 10000,
            5000, 100000,
            500,
            2000)
    );

    /**
     * An id that is not below listItemName's size falls back to item 0, while a negative id is
     * passed straight to get.
     */
    public Integer getSelectedItemMoney(Integer id) {
        Integer index = (id < listItemName.size() ? id : 0);
        return listItemMoney.get(index);
    }

    public String getSelectedItemName(Integer id) {
        Integer index = (id < listItemName.size() ? id : 0);
        return listItemName.get(index);
    }

    /**
     * Alpha is set to 0 before the panel becomes visible, so it fades in over 0.3 seconds without
     * a flash.
     */
    public void show() {
        this.addAction(Actions.sequence(
                Actions.alpha(0f),
                Actions.visible(true),
                Actions.alpha(1f, .3f)
        ));
    }

    /**
     * Fades out over 0.3 seconds first, and only then hides, so the fade stays on screen.
     */
    public void hide() {
        this.addAction(Actions.sequence(
                Actions.alpha(0f, .3f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setVisible(false);
                    }
                })
        ));
    }

}
