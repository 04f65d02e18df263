/*
 * Full-screen "all levels finished" celebration: a dark backdrop, a background, a bottom box with
 * the title, a light with two swinging rays, six looping firework sprites, a centred trophy and a
 * Play Again button. The constructor calls init, which builds and starts every animation and then
 * hides the group. show() and hide() only toggle visibility. The button notifies the
 * IEventGroupFinishAll listener and then hides the group.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.events.IEventGroupFinishAll;

import core.classes.ActorBackgroundOpacity;
import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.Util;

public class GroupFinishAll
        extends Group {

    Group groupContent;
    ActorBackgroundOpacity backgroundOpacity;
    IEventGroupFinishAll events;
    Group btnPlayAgain;
    Label lblTitle;
    Group groupOverlay;
    Image imgRankLogo;
    ActorParticleEffect titleUpP1Effect, titleUpP2Effect, titleUpP3Effect;
    ActorParticleEffect sparklesEffect;

    public GroupFinishAll(IEventGroupFinishAll events) {
        this.events = events;
        init();
    }

    public void init() {
        // With the group centred on Config.CENTER, children placed at (0, 0) with Align.center sit
        // in the middle of the screen.
        setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        this.groupContent = new Group();

        this.groupContent.setPosition(0.0F, 0.0F, Align.center);
        addActor(this.groupContent);


        this.backgroundOpacity = new ActorBackgroundOpacity(0.0F, 0.0F, Config.WIDTH, Config.HEIGHT, new Color(0.0F, 0.0F, 0.0F, 0.9F));
        this.backgroundOpacity.setPosition(0.0F, 0.0F, Align.center);
        this.groupContent.addActor(this.backgroundOpacity);

        Image imgBg = GUI.createImage(Assets.endgameAtlas.findRegion("bg"), Config.WIDTH, Config.HEIGHT);
        imgBg.setPosition(0.0F, 0.0F, Align.center);
        this.groupContent.addActor(imgBg);


        Image imgBox = GUI.createImage(Assets.endgameAtlas.findRegion("box"));
        // The box's centre is placed so that its bottom edge lies 15 px above the background's
        // bottom edge: -H/2 + boxHeight/2 + 15.
        imgBox.setPosition(0.0F, -imgBg.getHeight() / 2.0F + imgBox.getHeight() / 2.0F + 15, Align.center);
        this.groupContent.addActor(imgBox);


        Image imgLight = GUI.createImage(Assets.endgameAtlas.findRegion("light"));

        // The light's centre is three quarters of its height below the background's top edge, so
        // the light's top lies a quarter of its height below that edge.
        imgLight.setPosition(0.0F, imgBg.getHeight() / 2.0F - imgLight.getHeight() * 3.0F / 4.0F, Align.center);
        this.groupContent.addActor(imgLight);


        Image imgLightEffect = GUI.createImage(Assets.endgameAtlas.findRegion("light_effect"));
        imgLightEffect.setPosition(0.0F, imgBg.getHeight() / 2.0F - imgLightEffect.getHeight() * 3.0F / 4.0F, Align.center);
        this.groupContent.addActor(imgLightEffect);
        // The two ray copies get opposite angles, so one swings by -10 then +10 while the other
        // swings by +10 then -10, mirroring each other.
        lightEffect(imgLightEffect, 10.0F);
        imgLightEffect = GUI.createImage(Assets.endgameAtlas.findRegion("light_effect"));
        imgLightEffect.setPosition(0.0F, imgBg.getHeight() / 2.0F - imgLightEffect.getHeight() * 3.0F / 4.0F, Align.center);
        this.groupContent.addActor(imgLightEffect);
        lightEffect(imgLightEffect, -10.0F);

        // Six sprites are created. Each one picks its firework region from
        // getRandomNumberInRange(1, 6), and they are added before the trophy so the trophy draws
        // over them.
        for (int i = 0; i < 6; i++) {
            initStarEffect(Util.getRandomNumberInRange(1, 6));
        }

        Image imgTrophy = GUI.createImage(Assets.endgameAtlas.findRegion("trophy"));

        imgTrophy.setPosition(0.0F, 0.0F, Align.center);
        this.groupContent.addActor(imgTrophy);

        this.lblTitle = GUI.createLabel(Assets.font, Util.getTextLocale("FinishAll"), Config.FONT_SCALE);
        // The title is centred 40 px above the box's centre.
        this.lblTitle.setPosition(0.0F, imgBox.getY(Align.center) + 40.0F, Align.center);
        this.groupContent.addActor(this.lblTitle);

        this.btnPlayAgain = GUI.createButton(Assets.commonNew.findRegion("yellow_button"), Util.getTextLocale("BtnPlayAgain"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.45F);
        // The button's centre is raised from the background's bottom edge by the height of the
        // button's first child.
        this.btnPlayAgain.setPosition(0.0F, -imgBg.getHeight() / 2.0F + this.btnPlayAgain.getChild(0).getHeight(), Align.center);
        this.groupContent.addActor(this.btnPlayAgain);

        Events.touch(this.btnPlayAgain, new RunnableAction() {
            @Override
            public void run() {
                GroupFinishAll.this.events.fireGroupFinishAllPlayAgain();
                GroupFinishAll.this.setVisible(false);
            }
        });
        hide();
    }

    void lightEffect(Image imgLightEffect, float angle) {
        // The ray pivots on its top edge, swinging by -angle and back in 0.2 each, forever.
        imgLightEffect.setOrigin(Align.top);
        imgLightEffect.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(-angle, 0.2F), Actions.rotateBy(angle, 0.2F))));
    }

    /**
     * The sprite is added to groupContent before its action loop starts. Its first position is set
     * by the loop's opening callback.
     */
    void initStarEffect(int no) {
        final Image imgStar = GUI.createImage(Assets.endgameAtlas.findRegion("firework" + no));
        this.groupContent.addActor(imgStar);
        runStartEffect(imgStar);
    }

    /**
     * Each cycle moves the sprite to a random point at least 50 px inside every screen edge. It
     * then scales to a random size between 0.5 and 1 over a random duration between 0.5 and 1,
     * fades to alpha 0 over 0.5, and snaps back to scale 0 and alpha 1. The scale and duration are
     * drawn once, when the action is built, so each sprite repeats them every cycle. Only the
     * position is re-rolled, because the run callback executes on every pass.
     */
    void runStartEffect(final Actor actor) {
        RunnableAction finishCallback = Actions.run(new Runnable() {
            @Override
            public void run() {
                actor.setPosition(Util.getRandomFloatNumberInRange(
                        -Config.WIDTH / 2.0F + 50.0F,
                        Config.WIDTH / 2.0F - 50.0F
                ), Util.getRandomFloatNumberInRange(-Config.HEIGHT / 2.0F + 50.0F,
                        Config.HEIGHT / 2.0F - 50.0F), Align.center);
            }
        });
        float fromScale = 0.5F, toScale = 1.0F;
        actor.addAction(Actions.forever(Actions.sequence(finishCallback,
                Actions.scaleTo(Util.getRandomFloatNumberInRange(fromScale, toScale),
                        Util.getRandomFloatNumberInRange(fromScale, toScale),
                        Util.getRandomFloatNumberInRange(fromScale, toScale)), Actions.alpha(0.0F, 0.5F),
                Actions.scaleTo(0.0F, 0.0F), Actions.alpha(1.0F))));
    }

    public void show() {
        setVisible(true);
    }

    public void hide() {
        setVisible(false);
    }
}
