/*
 * Dialog offering extra functionality in exchange for watching a video, built on the inherited
 * GroupDialog frame (dialog, container, labelTitle, btnDone). init lays out a title, an icon and a
 * message in container, then puts the video button on the right and the inherited done button on
 * the left along the dialog's bottom edge. The video button only reports
 * fireGetMoreFunctionalViewVideo and leaves the dialog open; the done button reports
 * fireGetMoreFunctionalQuit and then hides the dialog. It is created hidden.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupDialog;
import com.game.classes.events.IEventDialogGetMoreFunctional;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;

public class GroupDialogGetMoreFunctional extends GroupDialog {
    public ActorBackgroundOpacity actorBackgroundOpacity;
    public Image imgDialog;

    public Group btnVideo;

    public Group groupContent;

    IEventDialogGetMoreFunctional events;

    public GroupDialogGetMoreFunctional(IEventDialogGetMoreFunctional events) {
        this.events = events;
        init();
    }

    public void init() {
        setPosition(0, 0);
        setSize(Config.WIDTH, Config.HEIGHT);

        groupContent = new Group();
        groupContent.setOrigin(Align.center);

        addActor(groupContent);

        labelTitle = GUI.createLabel(Assets.font, Util.getTextLocale("GroupDialogGetMoreFunctionalTitle"), Config.COLOR_WHITE, Config.DIALOG_FONT_SCALE);
        // The x value is half the dialog width minus half the title's preferred width minus 30, so
        // the title's right end sits 30 units inside the right edge, 30 below the top, relative to
        // container's origin.
        labelTitle.setPosition(dialog.getWidth() / 2 - labelTitle.getPrefWidth() / 2 - 30, dialog.getHeight() / 2 - 30, Align.center);
        container.addActor(labelTitle);

        Image imgIcon = new Image(Assets.commonNew.findRegion("dialog_type_icon_more_function"));
        // The icon sits 50 units in from the left edge, level with the title.
        imgIcon.setPosition(-dialog.getWidth() / 2 + 50, dialog.getHeight() / 2 - 30, Align.center);
        imgIcon.setOrigin(Align.center);
        container.addActor(imgIcon);

        Label labelMessage = GUI.createLabel(Assets.font, Util.getTextLocale("GroupDialogGetMoreFunctionalMessage"), Color.WHITE, Config.FONT_SCALE);
        labelMessage.setPosition(0, 40, Align.center);
        container.addActor(labelMessage);

        btnVideo = GUI.createButton(
                Assets.commonNew.findRegion("yellow_button"),
                Util.getTextLocale("viewVideo"),
                Config.BTN_DIALOG_SIZE.x,
                Config.BTN_DIALOG_SIZE.y,
                Assets.font,
                0.45f
        );
        // Both buttons sit 40 above the bottom edge, 130 to either side of centre.
        btnVideo.setPosition(130, -dialog.getHeight() / 2 + 40, Align.center);
        container.addActor(btnVideo);
        Events.touch(btnVideo, new RunnableAction() {
            @Override
            public void run() {
                events.fireGetMoreFunctionalViewVideo();
            }
        });

        btnDone.setPosition(-130, -dialog.getHeight() / 2 + 40, Align.center);
        Events.touch(btnDone, new RunnableAction() {
            @Override
            public void run() {
                events.fireGetMoreFunctionalQuit();
                hide();
            }
        });

        setVisible(false);
    }
}
