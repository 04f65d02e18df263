/*
 * Shows a rewarded-video button on the home screen, 500 units below the screen centre, with the
 * number 15 and a star icon beside it. Touching the button asks the platform ads controller to
 * play a rewarded ad. When the reward callback runs, the HomeScreen is told to grant the reward
 * and the button shrinks away.
 */
package com.game.classes.menugroups;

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
import com.game.classes.Themes;
import com.game.screens.HomeScreen;

import core.classes.GUI;
import core.sdk.platform.PlatformProxy;

public class GroupAds extends Group {
    public static Vector2 POSITION = new Vector2(Config.CENTER.x,Config.CENTER.y - 500);

    HomeScreen screen;
    Group container;
    Group groupBtnViewVideo;
    Image btnViewVideo;
    Image star;
    Label labelStar;
    public GroupAds(HomeScreen screen){
        this.screen = screen;
        init();
    }
    public void init(){
        container = new Group();
        // This is the same point POSITION holds. The button group and its children are laid out
        // around this container's origin.
        container.setPosition(Config.CENTER.x, Config.CENTER.y  - 500,Align.center);
        addActor(container);


        groupBtnViewVideo = new Group();
        btnViewVideo = GUI.createImage(Themes.getTexture("btnViewVideo"));
        star = GUI.createImage(Themes.getTexture("star"));
        labelStar = GUI.createLabel(Assets.font,String.valueOf(15),Themes.getStarColor());
        groupBtnViewVideo.setPosition(0,0,Align.center);
        btnViewVideo.setPosition(0,0,Align.center);

        // The count label sits 65 units right of the button centre and the star sits 165 units
        // right, so the number reads before the icon.
        labelStar.setPosition(65,0,Align.center);
        star.setPosition(165,0,Align.center);
        star.setScale(0.7f);

        container.addActor(groupBtnViewVideo);
        groupBtnViewVideo.addActor(btnViewVideo);
        groupBtnViewVideo.addActor(labelStar);
        groupBtnViewVideo.addActor(star);

        initListeners();
    }
    public void initListeners(){
        Events.touch(groupBtnViewVideo, new RunnableAction(){
            @Override
            public void run() {
                // The first runnable is the reward callback: it grants the reward through the
                // screen and then hides the button.
                PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {
                    @Override
                    public void run() {
                        // Reward user
                        screen.fireGetRewardEvent();
                        hide();
                    }
                },new Runnable(){
                    public void run(){

                    }
                });
            }
        });
    }
    /**
     * Shrinks the container to zero over 0.2 seconds. Nothing is removed, so the actors stay in
     * the group.
     */
    public void hide(){
        container.addAction(Actions.scaleTo(0,0,0.2f, Interpolation.sine));
    }
    public void show(){
    }

}
