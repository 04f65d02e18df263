/*
 * Builds the victory overlay that the tutorial board shows once every pair is cleared: a dimmed
 * full-screen backdrop, a dialog with title images and a congratulation label, two particle
 * effects and one button, all created hidden. The button is chosen once, when the overlay is
 * built, from the saved tutorial-complete flag: if set it returns home, otherwise it logs an
 * analytics event and asks the owning board to start the first game. show() reveals the overlay
 * and starts both effects, while hide() only toggles visibility.
 */
package com.game.classes.tutorialgroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.data.GameData;

import core.classes.ActorBackgroundOpacity;
import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.IScreenProxy;

public class CompleteTutorial extends Group {
    Image dialog;
    float lineSpacing = 50f;
    float centerPosY = 20f;
    ActorParticleEffect actorParticleEffect;
    ActorParticleEffect actorSparklesEffect;
    public IScreenProxy game;
    Group groupContent;
    ActorBackgroundOpacity backgroundOpacity;
    Group btnPlayNext;
    GroupTutorialBoard screen;

    public CompleteTutorial (IScreenProxy game, GroupTutorialBoard screen) {
        // init runs before game and screen are assigned; this works only because the button
        // callbacks read those fields when tapped, not while the button is being built.
        init();

        this.game = game;
        this.screen = screen;
    }

    public void init () {
        // Content children are placed around the group's own origin, so centering the origin
        // centers the whole dialog; the owning board moves it again after construction.
        setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);

        groupContent = new Group();
        groupContent.setPosition(0,0,Align.center);
        addActor(groupContent);

        backgroundOpacity = new ActorBackgroundOpacity(0, 0, Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.9f));
        backgroundOpacity.setPosition(0, 0, Align.center);
        groupContent.addActor(backgroundOpacity);

        dialog = GUI.createImage(Assets.playDialog.findRegion("bg"), Config.WIDTH, Config.HEIGHT * 0.7f);
        dialog.setPosition(0, 0, Align.center);
        Image textImage = GUI.createImage(Assets.playDialog.findRegion("victory_text"));
        // Both title images sit 20 units below the dialog's top edge; the effect image is added
        // after the text, so it draws on top of it.
        textImage.setPosition(0, dialog.getHeight() / 2 - 20f, Align.center);
        Image effectImage = GUI.createImage(Assets.playDialog.findRegion("victory_effect"));
        effectImage.setPosition(0, dialog.getHeight() / 2 - 20f, Align.center);
        groupContent.addActor(dialog);
        groupContent.addActor(textImage);
        groupContent.addActor(effectImage);

        Label congratulationText = GUI.createLabel(Assets.font, Util.getTextLocale("tutorialCongratulation"), Color.YELLOW, 0.7f);
        congratulationText.setPosition(0, 0, Align.center);
        groupContent.addActor(congratulationText);

        initEffect();

        initDoneButton();

        hide();
    }

    void initDoneButton () {
        // The flag is read only here, so a change after construction does not swap the button.
        if (GameData.getInstance().settingsData.isCompleteTutorial) {
            btnPlayNext = GUI.createButton(Assets.commonNew.findRegion("purple_button"), Util.getTextLocale("BtnBackToHome"), Config.BTN_SIZE.x,
                    Config.BTN_SIZE.y, Assets.font, 0.45f);
            // The center goes half the first child's height plus 40 above the dialog's bottom
            // edge, which keeps the button inside the dialog.
            btnPlayNext.setPosition(0, -dialog.getHeight() / 2 + btnPlayNext.getChild(0).getHeight() / 2 + 40f, Align.center);
            groupContent.addActor(btnPlayNext);
            Events.touch(btnPlayNext, new RunnableAction() {
                @Override
                public void run () {
                    game.goHomeScreen();
                }
            });
        } else {
            btnPlayNext = GUI.createButton(Assets.commonNew.findRegion("yellow_button"), Util.getTextLocale("tutorialFirstGame"), Config.BTN_SIZE.x,
                    Config.BTN_SIZE.y, Assets.font, 0.45f);
            btnPlayNext.setPosition(0, -dialog.getHeight() / 2 + btnPlayNext.getChild(0).getHeight() / 2 + 40f, Align.center);
            groupContent.addActor(btnPlayNext);
            Events.touch(btnPlayNext, new RunnableAction() {
                @Override
                public void run () {
                    PlatformProxy.getInstance().analyticsController.trackCustomEvent("gameplay_complete_tutorial");
                    screen.fireGoFirstGameEvent();
                }
            });
        }
    }

    void initEffect () {
        actorParticleEffect = new ActorParticleEffect(Assets.victoryEffect2, false);
        actorParticleEffect.setPosition(Config.CENTER.x, Config.CENTER.y + 230);
        addActor(actorParticleEffect);

        actorSparklesEffect = new ActorParticleEffect(Assets.sparklesEffect, true);
        // With the field values, y is 20 + 5 × 50 = 270.
        actorSparklesEffect.setPosition(Config.WIDTH / 2f, centerPosY + 5 * lineSpacing);
        addActor(actorSparklesEffect);
    }

    public void show () {
        setVisible(true);
        // Only the victory effect gets a stop delay; the sparkles effect is started without one.
        actorParticleEffect.setDelayStop(2.9f);
        actorParticleEffect.start();
        actorSparklesEffect.start();
    }

    public void hide () {
        // Hiding does not stop the particle effects.
        setVisible(false);
    }
}
