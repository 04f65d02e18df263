/*
 * Shows the settings dialog, where four equally sized buttons stacked from the top toggle
 * background music, toggle sound effects, open the language selector and start the tutorial. init
 * builds the buttons before it attaches the touch handlers that need them, and it leaves the
 * dialog hidden. Each sound toggle reads the saved flag in settingsData, applies the opposite
 * state, rewrites its label and reports an analytics event. The language selector lives on the
 * home screen's overGroup rather than in this dialog, so it can stay on screen after this dialog
 * hides.
 */
package com.game.classes.menugroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupDialog;
import com.game.classes.commongroups.GroupLanguageSelector;
import com.game.data.GameData;
import com.game.screens.HomeScreen;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

public class GroupSettings extends GroupDialog {
    public HomeScreen screen;
    public GroupLanguageSelector groupLanguageSelector;
    public Group btnTutorial, btnChangeSoundBackground, btnChangeEffect, btnLanguageSelector, btnDone;
    public ActorBackgroundOpacity backgroundOpacity;
    Label lblSoundBackground, lblEffect;

    public GroupSettings(HomeScreen screen) {
        this.screen = screen;
        init();
    }

    public void init() {
        initContent();
        initGroupLanguageSelector();
        initListeners();
        setVisible(false);
    }

    public void initGroupLanguageSelector() {
        groupLanguageSelector = new GroupLanguageSelector();
        // Requires screen.overGroup to exist when this dialog is constructed. Placing the selector
        // there keeps it shown after the language tap hides this dialog.
        screen.overGroup.addActor(groupLanguageSelector);
    }

    public void initContent() {
        labelTitle = GUI.createLabel(Assets.font, Util.getTextLocale("setting"), Config.COLOR_WHITE, Config.DIALOG_FONT_SCALE);
        labelTitle.setPosition(dialog.getWidth() / 2 - labelTitle.getPrefWidth() / 2 - 30, dialog.getHeight() / 2 - 30, Align.center);
        container.addActor(labelTitle);

        Image imgTitleIcon = new Image(Assets.commonNew.findRegion("dialog_type_icon_setting"));
        imgTitleIcon.setPosition(-dialog.getWidth() / 2 + 50, dialog.getHeight() / 2 - 30, Align.center);
        container.addActor(imgTitleIcon);

        float buttonHeight;
        float spaceBetweenButtons = 5;
        //Background sound
        btnChangeSoundBackground = new Group();
        Image bgSoundButton = new Image(Assets.commonNew.findRegion("blue_button"));
        bgSoundButton.setPosition(0, 0, Align.center);
        btnChangeSoundBackground.addActor(bgSoundButton);
        // All four buttons use the same blue_button region, so the first image's height serves as
        // the row height for every button.
        buttonHeight = bgSoundButton.getHeight();

        // The label text is the localized word for background followed by the localized on or off
        // for the saved flag.
        String backgroundSoundStateText = GameData.getInstance().settingsData.isBackgroundSoundOn ? Util.getTextLocale("on") : Util.getTextLocale("off");
        String backgroundSoundText = Util.getTextLocale("background") + " " + backgroundSoundStateText;
        lblSoundBackground = GUI.createLabel(Assets.font, backgroundSoundText, Config.COLOR_WHITE, 0.45f);
        lblSoundBackground.setPosition(0, 0, Align.center);
        btnChangeSoundBackground.addActor(lblSoundBackground);

        // The button Groups are never given a size, so each one's bottom equals its center, and
        // each button below sits one row height plus 5 lower. With a dialog height of 500 and a
        // row height of 80, the centers come out at 250 - 120 - 2 = 128, then 43, -42 and -127,
        // which leaves 5-unit gaps between the images.
        btnChangeSoundBackground.setPosition(0, dialog.getHeight() / 2 - buttonHeight * 1.5f - 2, Align.center);
        container.addActor(btnChangeSoundBackground);

        //Effect
        btnChangeEffect = new Group();

        Image bgEffectButton = new Image(Assets.commonNew.findRegion("blue_button"));
        bgEffectButton.setPosition(0, 0, Align.center);
        btnChangeEffect.addActor(bgEffectButton);

        String effectStateText = GameData.getInstance().settingsData.isEffectSoundOn ? Util.getTextLocale("on") : Util.getTextLocale("off");
        String effectButtonText = Util.getTextLocale("effect") + " " + effectStateText;
        lblEffect = GUI.createLabel(Assets.font, effectButtonText, Config.COLOR_WHITE, 0.45f);
        lblEffect.setPosition(0, 0, Align.center);
        lblEffect.setAlignment(Align.center);
        btnChangeEffect.setPosition(0, btnChangeSoundBackground.getY(Align.bottom) - buttonHeight - spaceBetweenButtons, Align.center);

        btnChangeEffect.addActor(lblEffect);
        container.addActor(btnChangeEffect);

        //Language
        btnLanguageSelector = new Group();

        Image bgLanguageButton = new Image(Assets.commonNew.findRegion("blue_button"));
        bgLanguageButton.setPosition(0, 0, Align.center);
        btnLanguageSelector.addActor(bgLanguageButton);

        Label lblLanguage = GUI.createLabel(Assets.font, Util.getTextLocale("language"), Config.COLOR_WHITE, 0.45f);
        lblLanguage.setPosition(0, 0, Align.center);
        btnLanguageSelector.addActor(lblLanguage);

        btnLanguageSelector.setPosition(0, btnChangeEffect.getY(Align.bottom) - buttonHeight - spaceBetweenButtons, Align.center);
        container.addActor(btnLanguageSelector);

        //Tutorial
        btnTutorial = new Group();
        Image bgTutorialButton = new Image(Assets.commonNew.findRegion("blue_button"));
        bgTutorialButton.setPosition(0, 0, Align.center);
        btnTutorial.addActor(bgTutorialButton);

        Label lblTutorialButton = GUI.createLabel(Assets.font, Util.getTextLocale("howToPlay"), Config.COLOR_WHITE, 0.45f);
        lblTutorialButton.setPosition(0, 0, Align.center);
        btnTutorial.addActor(lblTutorialButton);

        btnTutorial.setPosition(0, btnLanguageSelector.getY(Align.bottom) - buttonHeight - spaceBetweenButtons, Align.center);
        container.addActor(btnTutorial);
    }

    public void initListeners() {
        Events.touch(btnTutorial, new RunnableAction() {
            @Override
            public void run() {
                screen.fireGoTutorialScreenEvent();
            }
        });
        Events.touch(btnChangeSoundBackground, new RunnableAction() {
            @Override
            public void run() {
                changeBackgroundSound();
            }
        });
        Events.touch(btnChangeEffect, new RunnableAction() {
            @Override
            public void run() {
                ChangeSoundEffect();
            }
        });
        Events.touch(btnLanguageSelector, new RunnableAction() {
            @Override
            public void run() {
                // The selector is shown first and this dialog then hides, which hands the screen
                // over to the selector.
                groupLanguageSelector.show();
                hide();
            }
        });
    }

    /**
     * Branches on the saved flag. When music is on, it stops the sound before saving off;
     * otherwise it starts playback before saving on. The label and the analytics event follow the
     * new state.
     */
    public void changeBackgroundSound() {
        if (GameData.getInstance().settingsData.isBackgroundSoundOn) {
            Assets.backgroundSound.stop();
            GameData.getInstance().settingsData.turnOffBackgroundSound();
            lblSoundBackground.setText(Util.getTextLocale("background") + " " + Util.getTextLocale("off"));
            //--Analytics
            PlatformProxy.getInstance().analyticsController.trackCustomEvent("sound_background_off");
        } else {
            Assets.backgroundSound.play();
            GameData.getInstance().settingsData.turnOnBackgroundSound();
            lblSoundBackground.setText(Util.getTextLocale("background") + " " + Util.getTextLocale("on"));
            //--Analytics
            PlatformProxy.getInstance().analyticsController.trackCustomEvent("sound_background_on");
        }
    }

    /**
     * Unlike the music toggle, this only flips the saved flag and the label; no sound is stopped
     * or started here.
     */
    public void ChangeSoundEffect() {
        if (GameData.getInstance().settingsData.isEffectSoundOn) {
            GameData.getInstance().settingsData.turnOffEffectSound();
            lblEffect.setText(Util.getTextLocale("effect") + " " + Util.getTextLocale("off"));
            //--Analytics
            PlatformProxy.getInstance().analyticsController.trackCustomEvent("sound_effect_off");
        } else {
            GameData.getInstance().settingsData.turnOnEffectSound();
            lblEffect.setText(Util.getTextLocale("effect") + " " + Util.getTextLocale("on"));
            //--Analytics
            PlatformProxy.getInstance().analyticsController.trackCustomEvent("sound_effect_on");
        }
    }
}
