/*
 * Plays a one-shot reward animation at the screen centre: a dimmed overlay, a spinning sunshine, a
 * particle effect and the formatted reward amount, along with a sound. The centre group then flies
 * to a given position, shrinks, runs the caller's action and removes the whole group. The timeline
 * is queued entirely in the constructor, so it starts once the instance is on an acting stage.
 */
package com.game.classes.menugroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.classes.ActorBackgroundOpacity;
import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.Util;

public class GroupClaimReward extends Group{
    public Group container;
    public Image sunshine;
    public Group btnClaim;
    public Group labelMoney;
    public ActorParticleEffect effect;
    public ActorBackgroundOpacity backgroundOpacity;

    public GroupClaimReward(double reward, Vector2 fromPosition, RunnableAction action){

        // The overlay lies outside the container, so it stays in place while the container flies
        // off, and it goes only with remove().
        backgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0,0,0, 0.3f));
        backgroundOpacity.setPosition(Config.CENTER.x, Config.CENTER.y,Align.center);
        addActor(backgroundOpacity);

        container = new Group();
        container.setPosition(Config.CENTER.x, Config.CENTER.y,Align.center);
        addActor(container);

        sunshine = GUI.createImage(Assets.commonNew.findRegion("sunshine"),300,300);
        sunshine.setColor(255, 255, 255,1);
        sunshine.setPosition(0,0, Align.center);
        container.addActor(sunshine);
        sunshine.setVisible(false);
        // Hidden for 0.36 seconds, then it spins forever at 5 degrees per 0.1 seconds, which is 50
        // degrees per second.
        sunshine.addAction(Actions.sequence(Actions.delay(0.36f),Actions.visible(true),Actions.forever(Actions.rotateBy(5,0.10f))));

        effect = new ActorParticleEffect(Assets.effectClaimReward,false);
        effect.setPosition(0,0);
        container.addActor(effect);


        labelMoney = GUI.createGroupLabel(Assets.font, String.format("%s", Util.convertMoneyToString(reward)),Config.COLOR_ORANGE,1);
        labelMoney.setVisible(false);
        labelMoney.setPosition(0,0, Align.center);
        // Pops in with scale and alpha both going from 0 to 1 together over 0.3 seconds.
        // Visibility is turned on only after alpha is zeroed, so no fully opaque frame appears
        // first.
        labelMoney.addAction(Actions.parallel(
                Actions.sequence(Actions.scaleTo(0,0),Actions.scaleTo(1,1,0.3f)),
                Actions.sequence(Actions.alpha(0),Actions.visible(true),Actions.alpha(1,0.3f))
        ));
        container.addActor(labelMoney);

        // Timeline: wait 1.5 seconds, move the centre to fromPosition over 0.5 seconds, shrink in
        // 0.1 seconds, run the caller's action, then remove this group. That is about 2.1 seconds
        // in all.
        container.addAction(Actions.sequence(
                Actions.delay(1.5f),
                Actions.moveToAligned(fromPosition.x,fromPosition.y,Align.center,0.5f),
                Actions.scaleTo(0,0,0.1f),
                action,
                Actions.run(new Runnable(){
                    @Override
                    public void run() {
                        remove();
                    }
                })
        ));

        Events.playSound(Assets.openRewardSound);


    }
    /**
     * Builds a receive button a third of the screen height below centre, revealed after 0.3
     * seconds. Touching it removes this whole group.
     */
    public void initListener(){
        Group btnReceive = GUI.createButton(Assets.commonNew.findRegion("btnGreenlarge"),"Nhận", Config.BTN_SIZE.x,Config.BTN_SIZE.y,Assets.font,0.6f);
        btnReceive.setPosition(0, -Config.HEIGHT/3,Align.center);
        btnReceive.setVisible(false);
        btnReceive.addAction(Actions.sequence(Actions.delay(0.3f), Actions.visible(true)));


        Events.touch(btnReceive, new RunnableAction(){
            @Override
            public void run() {
                remove();
            }
        });
    }
}
