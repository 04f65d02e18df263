/*
 * Pause dialog built on GroupDialog, filling the inherited container with a title, a pause icon, a
 * GroupSettings panel and buttons stacked below one another. Resume and the inherited close button
 * both fire the resume event and hide the dialog. New Game fires its own event and then hides. The
 * GroupSettings panel receives the same IEventGroupPause sink, so its controls report to the same
 * listener. The sound helpers flip isEffectSoundOn on the shared GameData settings and persist the
 * whole SettingsData object at once.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupDialog;
import com.game.classes.events.IEventGroupPause;
import com.game.data.GameData;
import com.game.data.SettingsData;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

public class GroupPause
        extends GroupDialog {
    public IEventGroupPause events;
    public Group groupContent;
    public Group btnResume, btnNewGame, btnTutorial;
    public ActorBackgroundOpacity actorBackgroundOpacity;
    public GroupSettings groupSettings;

    public GroupPause(IEventGroupPause events) {
        this.events = events;
        init();
    }

    public void init() {
        // Layout relies on the container and dialog that GroupDialog already set up, and every
        // offset here is measured from the dialog's size.
        setPosition(0.0F, 0.0F);

        this.groupContent = new Group();
        this.container.addActor(this.groupContent);
        this.labelTitle = GUI.createLabel(Assets.font, Util.getTextLocale("GamePauseMessage"), Config.COLOR_WHITE, Config.DIALOG_FONT_SCALE);
        // For a dialog of width W, the title's centre is placed at W/2 - prefWidth/2 - 30. With
        // the label at its preferred width, its right edge therefore ends 30 px short of x = W/2.
        this.labelTitle.setPosition(this.dialog.getWidth() / 2.0F - this.labelTitle.getPrefWidth() / 2.0F - 30,
                this.dialog.getHeight() / 2.0F - 30.0F, Align.center);

        this.container.addActor(this.labelTitle);

        Image imgPauseIcon = new Image(Assets.commonNew.findRegion("dialog_type_icon_pause"));
        // The icon's centre sits 50 px inside the dialog's left edge, at the same height as the
        // title.
        imgPauseIcon.setPosition(-this.dialog.getWidth() / 2.0F + 50,
                this.dialog.getHeight() / 2.0F - 30.0F, Align.center);

        this.container.addActor(imgPauseIcon);

        this.groupSettings = new GroupSettings(this.events);
        // The settings panel's centre is 170 px above the dialog's bottom edge.
        this.groupSettings.setPosition(0.0F, -this.dialog.getHeight() / 2.0F + 170.0F, Align.center);
        this.groupContent.addActor(this.groupSettings);

        this.btnResume = GUI.createButton(Assets.commonNew.findRegion("blue_button"),
                Util.getTextLocale("GroupDialogPlayPreviousBtnResume"),
                Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.45F);

        // Resume's centre is 165 px below the dialog's top edge, and the other buttons step down
        // from it.
        this.btnResume.setPosition(0.0F, this.dialog.getHeight() / 2.0F - 165.0F, Align.center);
        this.groupContent.addActor(this.btnResume);

        // The step between button centres is the height of child 1 of Resume plus 5 px. A child
        // height of 90, for example, gives 95 px per row.
        float spacing = this.btnResume.getChild(1).getHeight() + 5;
        this.btnNewGame = GUI.createButton(Assets.commonNew.findRegion("blue_button"),
                Util.getTextLocale("GroupDialogPlayPreviousBtnNewGame"),
                Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.45F);

        this.btnNewGame.setPosition(0.0F, this.btnResume.getY(Align.center) - spacing, Align.center);
        this.groupContent.addActor(this.btnNewGame);

        System.out.println(btnResume.getY(Align.center) );

        this.btnTutorial = GUI.createButton(Assets.commonNew.findRegion("blue_button"),
                Util.getTextLocale("howToPlay"),
                Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.45F);

        // Tutorial steps down from New Game by the same spacing.
        this.btnTutorial.setPosition(0.0F, this.btnNewGame.getY(Align.center) - spacing, Align.center);


        Events.touch(this.btnResume, new RunnableAction() {
            @Override
            public void run() {
                events.fireGroupPauseBtnResumeClicked();
                hide();
            }
        });
        // Close ends the pause as Continue does, in place of GroupDialog's hide-only listener.
        this.btnDone.clearListeners();
        Events.touch(this.btnDone, new RunnableAction() {
            @Override
            public void run() {
                events.fireGroupPauseBtnResumeClicked();
                hide();
            }
        });
        Events.touch(this.btnNewGame, new RunnableAction() {
            @Override
            public void run() {
                events.fireGroupPauseBtnNewGameClicked();
                hide();
            }
        });
        // Tutorial only hides the dialog and fires no event.
        Events.touch(this.btnTutorial, new RunnableAction() {
            @Override
            public void run() {
                hide();
            }
        });
        // The dialog starts hidden until show() is called.
        hide();
    }

    public void hideBannerPlaying() {
        PlatformProxy.getInstance().adsController.hideBannerPlayingAd();
    }

    /**
     * The change is written to storage immediately, so it outlasts the session.
     */
    public void turnOffSound() {
        GameData.getInstance().settingsData.isEffectSoundOn = false;
        GameData.saveData(GameData.getInstance().settingsData,
                SettingsData.class);
    }

    public void turnOnSound() {
        GameData.getInstance().settingsData.isEffectSoundOn = true;
        GameData.saveData(GameData.getInstance().settingsData,
                SettingsData.class);
    }

    public void rateThisGame() {
        try {
            // Any exception from openURI is caught and ignored, so the dialog keeps running.
            Gdx.net.openURI("https://play.google.com/store/apps/details?id=APP_PACKAGE_ID");
        } catch (Exception exception) {
        }
    }

    @Override
    public void show() {
        setVisible(true);
    }

    @Override
    public void hide() {
        setVisible(false);
    }
}
