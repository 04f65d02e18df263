/*
 * Column of in-game tool buttons at the upper left, holding pause, reshape and hint with
 * remaining-use badges. Reshape and hint taps are ignored until SessionData.GamePlayBoardLoaded is
 * set. Each tap logs an analytics event and tries to spend a use from the shared playingData. On
 * success the tap notifies the PlayingScreen and refreshes the badges. With none left, it asks the
 * screen to offer a reward, but only if GUI.checkRewardAvailable() agrees. updateCounter must run
 * after any other code changes the remaining counts.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.data.GameData;
import com.game.data.PlayingData;
import com.game.data.SessionData;
import com.game.screens.PlayingScreen;

import core.classes.GUI;
import core.classes.GroupRedDotWithText;
import core.classes.Tweens;
import core.sdk.platform.PlatformProxy;

public class GroupFunctionalButtons extends Group {

    public Image anchor;
    public PlayingScreen playingScreen;
    public Image btnHint;
    public GroupRedDotWithText btnHintCounter;
    public Image btnPause;
    public Group groupReShape;
    public Group groupHint;
    public GroupRedDotWithText btnReShapeCounter;
    public Image btnReShape;
    public GroupFunctionalButtons(PlayingScreen screen) {
        this.playingScreen = screen;
        // The group has no size, so Align.topLeft leaves the position unchanged at (45, HEIGHT -
        // 340). Children are laid out relative to that point: pause at y = 75, reshape at 0 and
        // hint at -75.
        this.setPosition(45, Config.HEIGHT-340,Align.topLeft);
        initAnchor();
        initGroupHint();
        initGroupReShape();
        initBtnSetting();
        // updateCounter runs last, because it needs both badge counters to exist.
        updateCounter();
    }
    void initAnchor() {
        anchor = GUI.createImage(Assets.playAtlas.findRegion("anchor"));
        anchor.setPosition(0, 0, Align.center);
        addActor(anchor);
    }

    void initBtnSetting() {
        btnPause = GUI.createImage(Assets.playAtlas.findRegion("btn_pause"));
        btnPause.setPosition(0, 75, Align.center);
        btnPause.setOrigin(Align.center);
        btnPause.setScale(1f);
        addActor(btnPause);
        Events.touch(btnPause, new RunnableAction() {
            @Override
            public void run() {
                playingScreen.firePlayGroupTopBarBtnPauseClicked();
            }
        });
    }
    public void initGroupHint() {
        groupHint = new Group();
        groupHint.setOrigin(Align.center);
        groupHint.setScale(1f);
        // groupHint has no size, so both its position and its centre origin fall at (0, -75). That
        // is where btnHint's centre sits, which means zoomIn scales the button about its own
        // middle.
        groupHint.setPosition(0, -75, Align.topLeft);
        addActor(groupHint);
        btnHint = GUI.createImage(Assets.playAtlas.findRegion("btn_hint"));
        btnHint.setPosition(0,0,Align.center);
        groupHint.addActor(btnHint);
        btnHintCounter = new GroupRedDotWithText(30);
        // The badge sits 20 px right of and 20 px below the button's centre.
        btnHintCounter.setPosition(20 , -20, Align.center);
        groupHint.addActor(btnHintCounter);
        Events.touch(groupHint, new RunnableAction() {
            @Override
            public void run() {
                if(!SessionData.GamePlayBoardLoaded) return;
                // The event name carries the title level and the level, for example title level 2
                // and level 5 give "btn_hint_2_5".
                PlatformProxy.getInstance().analyticsController.trackCustomEvent(
                        "btn_hint_" + PlayingData.currentTitleLevel + "_" + PlayingData.currentLevel);
                // no hints left: offer a reward if one is available
                if(!GameData.getInstance().playingData.useHint() && !Config.BOARD_TEST_HINT) {
                    if(GUI.checkRewardAvailable()) playingScreen.fireOutOfFunctionals();

                }else {
                    playingScreen.fireBtnHintClicked();
                    updateCounter();
                }
            }
        });
    }
    public void initGroupReShape() {
        groupReShape = new Group();
        groupReShape.setPosition(0, 0, Align.topLeft);
        groupReShape.setOrigin(Align.center);
        groupReShape.setScale(1f);
        addActor(groupReShape);
        btnReShape = GUI.createImage(Assets.playAtlas.findRegion("btn_random"));
        btnReShape.setPosition(0,0,Align.center);
        groupReShape.addActor(btnReShape);
        btnReShapeCounter = new GroupRedDotWithText(30);
        btnReShapeCounter.setPosition(20, -20, Align.center);
        groupReShape.addActor(btnReShapeCounter);
        Events.touch(groupReShape, new RunnableAction() {
            @Override
            public void run() {
                if(!SessionData.GamePlayBoardLoaded) return;

                PlatformProxy.getInstance().analyticsController.trackCustomEvent(
                        "btn_reshape_" + PlayingData.currentTitleLevel + "_" + PlayingData.currentLevel);
                // A reshape use is spent before the screen is notified, and the badge is then
                // refreshed to show the lower count.
                if(GameData.getInstance().playingData.useReShape()) {
                    playingScreen.fireBtnReShapeClicked();
                    updateCounter();
                }else {
                    // no reshapes left: offer a reward if one is available
                    if(GUI.checkRewardAvailable()) playingScreen.fireOutOfFunctionals();
                }
            }
        });
    }

    /**
     * Both badges show the raw remaining counts from playingData. At zero they show "0".
     */
    public void updateCounter() {
        btnHintCounter.setText(String.valueOf(GameData.getInstance().playingData.currentHintRemain));
        btnReShapeCounter.setText(String.valueOf(GameData.getInstance().playingData.currentReShapeRemain));
    }
    /**
     * Both button groups get the zoom tween before the counts are refreshed.
     */
    public void updateCounterWithAnimation() {
        Tweens.zoomIn(groupHint);
        Tweens.zoomIn(groupReShape);

        updateCounter();
    }
    public void hide() {
        setVisible(false);
    }

    public void show() {
        setVisible(true);
    }

}
