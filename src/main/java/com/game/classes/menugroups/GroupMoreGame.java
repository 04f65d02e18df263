/*
 * Builds a full-screen promotion overlay: a dark backdrop and a modal holding two large posters
 * that share one spot and four small game tiles. Each tap on a poster or tile opens a store page
 * for an app id through Gdx.net. The overlay starts hidden and transparent; show fades the
 * backdrop in and slides the modal down from 300 units above center, and hide reverses both and
 * hides the group only after the fade. While the overlay is shown, a repeating action on one
 * poster picks at random which poster is visible every 2 seconds.
 */
package com.game.classes.menugroups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;

public class GroupMoreGame extends Group {
    public Vector2 posCenter;
    public Group moreGameModal, groupGames;
    public ActorBackgroundOpacity backgroundOpacity;
    public Image imgTienlen, imgMaubinh;

    public GroupMoreGame() {
        init();
    }

    public void init() {
        posCenter = new Vector2(Config.CENTER.x, Config.CENTER.y);
        backgroundOpacity = new ActorBackgroundOpacity(0, 0, Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.95f));
        moreGameModal = new Group();
        backgroundOpacity.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        moreGameModal.setPosition(Config.CENTER.x, Config.CENTER.y + 300, Align.center);

        Image imgGameModal = GUI.createImage(Assets.moreGame.findRegion("dialogGameMore"), 900, 568);
        imgGameModal.setPosition(0, 0, Align.center);
        moreGameModal.addActor(imgGameModal);

        imgTienlen = GUI.createImage(Assets.posterTienlen);
        // Both posters sit at the same spot. imgMaubinh, added later, draws on top until the first
        // pick, two seconds after show, hides one of them.
        imgTienlen.setPosition(0, -150, Align.center);
        Events.touch(imgTienlen, new RunnableAction() {
            @Override
            public void run() {
                downloadApp("game.tienlen.miennam");
            }
        });
        moreGameModal.addActor(imgTienlen);

        imgMaubinh = GUI.createImage(Assets.posterMaubinh);
        imgMaubinh.setPosition(0, -150, Align.center);
        Events.touch(imgMaubinh, new RunnableAction() {
            @Override
            public void run() {
                downloadApp("com.binhxapxam.maubinh");
            }
        });
        moreGameModal.addActor(imgMaubinh);

        Image btnClose = GUI.createImage(Assets.moreGame.findRegion("btnClose"));
        btnClose.setPosition(680, 380, Align.center);
        Events.touch(btnClose, new RunnableAction() {
            @Override
            public void run() {
                hide();
            }
        });
        moreGameModal.addActor(btnClose);

        addActor(backgroundOpacity);
        addActor(moreGameModal);
        // Both parts start fully transparent, so the fade-ins in show begin from zero alpha; the
        // modal also starts 300 above center, where hide sends it back.
        backgroundOpacity.addAction(Actions.alpha(0.0f));
        moreGameModal.addAction(Actions.alpha(0.0f));

        initGroupGames();

        setVisible(false);
    }

    public void initGroupGames() {
        groupGames = new Group();
        groupGames.setPosition(0,0,Align.center);

        //game 1
        initGameBox("hvntienlen", "game.tienlen.miennam",0);

        //game 2
        initGameBox("hvnmaubinh", "com.binhxapxam.maubinh",1);

        //game 3
        initGameBox("hvnblockpuzzle", "com.blockpuzzle.xepgach",2);

        //game 4
        initGameBox("hvnbaicao", "game.baicao",3);

        moreGameModal.addActor(groupGames);
    }
    public void initGameBox(String regionName,final String appKey, int slot){
        Group gameBox = new Group();
        Image imgGame = GUI.createImage(Assets.moreGame.findRegion(regionName),120,120);
        Label lblFree = GUI.createLabel(Assets.font, Util.getTextLocale("textFree"),0.8f);

        float padding = 120;
        // Tiles are spaced 120 apart, the same as their width, starting at -190: slots 0 to 3 land
        // at x -190, -70, 50 and 170, all at y 250.
        float leftPos = slot * padding + -190;
        gameBox.setPosition(leftPos, 250, Align.center);
        imgGame.setPosition(0, 0, Align.center);
        lblFree.setPosition(0, -90, Align.center);
        lblFree.setAlignment(Align.center);

        gameBox.addActor(imgGame);
        gameBox.addActor(lblFree);

        groupGames.addActor(gameBox);

        Events.touch(gameBox, new RunnableAction() {
            @Override
            public void run() {
                downloadApp(appKey);
            }
        });
    }

    public void show() {
        setVisible(true);
        backgroundOpacity.addAction(Actions.alpha(1, 0.3f, Interpolation.sine));
        moreGameModal.addAction(Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y, Align.center, 0.3f, Interpolation.sine));
        moreGameModal.addAction(Actions.alpha(1, 0.3f, Interpolation.sine));
        loopSelectRandomPoster();
    }

    public void showRandom() {
        Util.getRandomNumberInRange(1, 5);
    }
    public void loopSelectRandomPoster(){
        // The loop rides on imgTienlen, and a Group keeps acting its hidden children, so the loop
        // goes on even while that poster is hidden.
        imgTienlen.addAction(Actions.repeat(RepeatAction.FOREVER,
                Actions.sequence(
                Actions.delay(2.0f),
                new RunnableAction() {
                    @Override
                    public void run() {
                        selectRandomPoster();
                    }
                }
        )));
    }
    public void selectRandomPoster() {
        // A value of 1 shows imgMaubinh and any other value shows imgTienlen; the other poster is
        // hidden either way.
        int getRandomValue = Util.getRandomNumberInRange(1, 2);
        //Show random poster
        if (getRandomValue == 1) {
            imgMaubinh.setVisible(true);
            imgTienlen.setVisible(false);
        } else {
            imgTienlen.setVisible(true);
            imgMaubinh.setVisible(false);
        }
    }

    public void hide() {
        backgroundOpacity.addAction(Actions.alpha(0, 0.3f, Interpolation.sine));
        moreGameModal.addAction(Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y + 300, Align.center, 0.3f, Interpolation.sine));
        // setVisible(false) runs only after the 0.3-second fade, because it sits in a sequence
        // behind the alpha action.
        moreGameModal.addAction(Actions.sequence(
                Actions.alpha(0, 0.3f, Interpolation.sine),
                new RunnableAction() {
                    @Override
                    public void run() {
                        setVisible(false);
                    }
                }));
    }

    public void downloadApp(String appId) {
        // The store address is the app id appended to a fixed store URL. A failure to open it is
        // only printed, so the exception does not leave the touch handler.
        try {
            //open app google play
            Gdx.net.openURI("https://play.google.com/store/apps/details?id=" + appId);
        } catch (Exception e) {
            System.out.println("Can not open store");
        }
    }
}
