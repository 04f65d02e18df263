/*
 * Builds an empty container group centred on the screen and keeps the HomeScreen it is given.
 * Construction runs init and then initEvents.
 */
package com.game.classes.menugroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.game.Config;
import com.game.screens.HomeScreen;

public class GroupBestScore extends Group {
    Group container;
    HomeScreen screen;
    public GroupBestScore(HomeScreen screen){
        this.screen = screen;
        init();
        initEvents();
    }
    public void init(){
        container = new Group();
        container.setPosition(Config.CENTER.x, Config.CENTER.y,Align.center);
        addActor(container);
    }
    public void animationEarnStar(){

    }
    public void initEvents(){

    }
}
