/*
 * Group that keeps the PlayingScreen it was built for and calls init once from its constructor.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.screens.PlayingScreen;

public class GroupGameOver extends Group {
    public Group container;
    public PlayingScreen screen;
    public GroupGameOver(PlayingScreen screen) {
        this.screen = screen;
        init();
    }

    public void initBestScoreEffect() {

    }
    public void initBoard() {
    }
    public void initHandTutorial() {

    }
    public void init() {

    }
    public void initListeners() {}
    public void hide(){}
    public void show() {}
    public void rateThisGame() {}
}
