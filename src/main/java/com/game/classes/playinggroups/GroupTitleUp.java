/*
 * Builds a full-screen dialog announcing a rise in title; it starts hidden and is revealed by
 * show(). init() stacks a dim backdrop, a frame with two header images, five pulsing stars, title
 * labels, a warning label and a play-next button into one content group centred on the screen.
 * show() plays the win sound and fills the previous title, current title and warning from the
 * shared playing data. Tapping the button fires the play-next event and hides the dialog again.
 * initParticles() adds the sparkle and rank-logo actors only when it is called; init() does not
 * call it.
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
import com.game.classes.events.IEventGroupTitleUp;
import com.game.data.GameData;
import com.game.data.PlayingData;

import core.classes.ActorBackgroundOpacity;
import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.Util;

public class GroupTitleUp extends Group {
    IEventGroupTitleUp events;
    Group groupContent, groupOverlay;

    Label lblTitle;
    Image imgRankLogo;
    Label lblPreTitle, lblCurrentTitle, lblTitleUp, lblWarning;
    Group btnPlayNext;

    // particles
    ActorParticleEffect sparklesEffect;
    ActorParticleEffect titleUpP1Effect;
    ActorParticleEffect titleUpP2Effect;
    ActorParticleEffect titleUpP3Effect;

    public GroupTitleUp(IEventGroupTitleUp events) {
        super();
        this.events = events;
        init();
    }

    public void init() {
        // The group sits on the screen centre, so the children's coordinates below are offsets
        // from that centre.
        setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);

        groupContent = new Group();
        groupContent.setPosition(0, 0, Align.center);
        addActor(groupContent);
        groupOverlay = new Group();
        addActor(groupOverlay);

        // add background overlay
        ActorBackgroundOpacity actorBackgroundOpacity = new ActorBackgroundOpacity(0, 0, Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, .9f));
        // Screen-sized black at 90% opacity dims everything behind the dialog.
        actorBackgroundOpacity.setPosition(0, 0, Align.center);
        groupContent.addActor(actorBackgroundOpacity);

        //region parts of screen
        Image frame = GUI.createImage(Assets.playDialog.findRegion("bg"), Config.WIDTH, Config.HEIGHT * 0.7f);
        // The frame spans the full width and 70% of the height, and the header images are centred
        // 20 units below its top edge.
        frame.setPosition(0, 0, Align.center);

        Image logo = GUI.createImage(Assets.playDialog.findRegion("level_up_text"));
        logo.setPosition(0, frame.getHeight() / 2 - 20, Align.center);

        Image logo2 = GUI.createImage(Assets.playDialog.findRegion("victory_effect"));
        logo2.setPosition(0, frame.getHeight() / 2 - 20, Align.center);

        groupContent.addActor(frame);
        groupContent.addActor(logo);
        groupContent.addActor(logo2);
        for(int i = 0; i < 5; i++){
            initStarEffect();
        }

        // The two "[]" arguments fill the message's placeholders. updateTextFromGameData() does
        // not touch this label, so it keeps this text.
        Label lblTitle = GUI.createLabel(Assets.font, Util.getTextLocale("TitleUpMessage", "[]", "[]"), Config.FONT_SCALE);
        lblTitle.setPosition(0, 50, Align.center);        groupContent.addActor(lblTitle);
        this.lblTitle = lblTitle;
        // add title up label

        Label label = GUI.createLabel(Assets.font, "", Config.FONT_SCALE);
        // The previous title sits left of the " > " arrow and the current title right of it. Both
        // start empty until show() fills them.
        label.setPosition(-20, 0, Align.center);
        label.setAlignment(Align.right);
        groupContent.addActor(label);
        lblPreTitle = label;

        label = GUI.createLabel(Assets.font, " > ", Config.FONT_SCALE);
        label.setPosition(0, 0, Align.center);
        label.setAlignment(Align.right);
        groupContent.addActor(label);
        lblTitleUp = label;

        label = GUI.createLabel(Assets.font, "", Config.FONT_SCALE);
        label.setPosition(30, 0, Align.center);
        label.setAlignment(Align.left);
        groupContent.addActor(label);
        lblCurrentTitle = label;

        // add warning label
        label = GUI.createLabel(Assets.font, "", Config.FONT_SCALE);
        label.setPosition(0, -60, Align.center);
        label.setAlignment(Align.center);
        groupContent.addActor(label);
        lblWarning = label;

        // add play next button
        Group btnPlayNext = GUI.createButton(Assets.commonNew.findRegion("yellow_button"), Util.getTextLocale("BtnPlayNext"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, .45f);
        // 170 units below the centre, under the warning at -60.
        btnPlayNext.setPosition(0, -170, Align.center);
        groupContent.addActor(btnPlayNext);
        this.btnPlayNext = btnPlayNext;
        //endregion

        // add touch event
        Events.touch(btnPlayNext, new RunnableAction() {
            @Override
            public void run() {
                events.fireGroupTitleUpPlayNext();
                // Inside the runnable this resolves to the dialog's own setVisible, so the whole
                // dialog hides after the event fires.
                setVisible(false);
            }
        });

        hide();
    }

    public void initParticles() {
        sparklesEffect = new ActorParticleEffect(Assets.sparklesEffect, true);
        sparklesEffect.setPosition(0, 0, Align.center);
        sparklesEffect.setScale(.6f);
        groupContent.addActor(sparklesEffect);

        titleUpP2Effect = new ActorParticleEffect(Assets.titleUpP2Effect, false);
        titleUpP2Effect.setScale(.6f);
        titleUpP2Effect.setParticleEffectScale(.4f);
        titleUpP2Effect.setPosition(0, 150);
        groupContent.addActor(titleUpP2Effect);

        imgRankLogo = GUI.createImage(Assets.commonAtlas.findRegion("ranklogo"));
        imgRankLogo.setPosition(0, 150, Align.center);
        imgRankLogo.setScale(.67f);
        groupContent.addActor(imgRankLogo);
    }

    // update text from game data
    public void updateTextFromGameData() {
        PlayingData playingData = GameData.getInstance().playingData;
        lblPreTitle.setColor(playingData.getPreTitleColor());
        lblPreTitle.setText(Util.getTextLocale(playingData.preTitleString));
        lblCurrentTitle.setColor(playingData.getCurrentTitleColor());
        lblCurrentTitle.setText(Util.getTextLocale(playingData.currentTitleString));
        // The warning takes the current title's colour rather than a colour of its own.
        lblWarning.setColor(playingData.getCurrentTitleColor());
        lblWarning.setText(playingData.getCurrentTitleWarning());
    }

    public void show() {
        setVisible(true);
        Events.playSound(Assets.winSound);
        // The labels are refreshed on each show, so they match the playing data at that moment.
        updateTextFromGameData();
    }

    void initStarEffect() {
        Image star = GUI.createImage(Assets.commonNew.findRegion("flicker2"));
        groupContent.addActor(star);
        runStartEffect(star);
    }

    void runStartEffect(final Actor actor) {
        // Scales and durations are drawn once here, so each star repeats the same pulse forever.
        // Only its position is re-randomised each cycle.
        float s1 = Util.getRandomFloatNumberInRange(.5f, 1.5f) , s2 = Util.getRandomFloatNumberInRange(.5f, 1.5f);
        actor.addAction(Actions.forever(Actions.sequence(
            Actions.scaleTo(s1, s2, Util.getRandomFloatNumberInRange(.5f, 1f)),
            Actions.scaleTo(0f, 0f, Util.getRandomFloatNumberInRange(.5f, 1f)),
            Actions.run(new Runnable() {
                @Override
                public void run() {
                    // The star jumps to a random spot within 150 units of the centre each way
                    // while it is shrunk to zero. Its first pulse plays where it was added.
                    actor.setPosition(Util.getRandomNumberInRange(-150, 150), Util.getRandomNumberInRange(-150, 150), Align.center);
                }
            })
        )));
    }

    public void hide() {
        setVisible(false);
    }
}
