/*
 * Dialog asking whether to watch a video for extra playing time, using the inherited GroupDialog
 * frame. initUI places the title and icon directly in container, and the message, video button and
 * inherited done button in contentLayer, a child of container. initEvents then wires the buttons,
 * so init must call initUI first. It is created hidden.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupDialog;
import com.game.classes.events.IEventGroupDialogGetMoreTime;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;

public class GroupDialogGetMoreTime extends GroupDialog {
    Group contentLayer, backLayer;
    Group btnYes, btnNo;

    IEventGroupDialogGetMoreTime events;

    public GroupDialogGetMoreTime(IEventGroupDialogGetMoreTime events) {
        super();

        this.events = events;
        init();
    }

    public void init() {
        initUI();
        initEvents();
    }

    public void initUI() {
        backLayer = new Group();
        contentLayer = new Group();

        addActor(backLayer);
        container.addActor(contentLayer);

        // Placed at container's origin, so contentLayer children share container's coordinates.
        contentLayer.setPosition(0, 0, Align.center);

        labelTitle = GUI.createLabel(Assets.font, Util.getTextLocale("GroupDialogGetMoreTimeTitle"), Config.COLOR_WHITE, Config.DIALOG_FONT_SCALE);
        labelTitle.setPosition(dialog.getWidth() / 2 - labelTitle.getPrefWidth() / 2 - 30, dialog.getHeight() / 2  - 30, Align.center);
        container.addActor(labelTitle);

        Image imgIcon = new Image(Assets.commonNew.findRegion("dialog_type_icon_more_time"));
        imgIcon.setPosition(-dialog.getWidth() / 2 + 50, dialog.getHeight() / 2 - 30, Align.center);
        imgIcon.setOrigin(Align.center);
        imgIcon.setScale(1.3f);
        container.addActor(imgIcon);

        // layer 2
        Label lbl = GUI.createLabel(
                Assets.font,
                String.format(Util.getTextLocale("GroupDialogGetMoreTime"), GameData.getInstance().playingData.defaultTimeAdditional / 1000),
                Config.FONT_SCALE
        );
        // The message's placeholder is filled with the playing data's defaultTimeAdditional
        // divided by 1000, read once here, so later changes to that value do not update the text.
        lbl.setPosition(0, 0, Align.center);
        contentLayer.addActor(lbl);

        btnYes = GUI.createButton(
                Assets.commonNew.findRegion("yellow_button"),
                Util.getTextLocale("viewVideo"),
                Config.BTN_DIALOG_SIZE.x,
                Config.BTN_DIALOG_SIZE.y,
                Assets.font,
                0.45f
        );
        // The video button goes on the right and the done button on the left, each 40 above the
        // dialog's bottom edge.
        btnYes.setPosition(130, -dialog.getHeight() / 2 + 40, Align.center);
        contentLayer.addActor(btnYes);

        btnDone.setPosition(-130, -dialog.getHeight() / 2 + 40, Align.center);
        contentLayer.addActor(btnDone);

        setVisible(false);
    }

    /**
     * Yes only reports the choice and leaves the dialog on screen; No reports the choice and then
     * hides the dialog.
     */
    public void initEvents() {
        Events.touch(btnYes, new RunnableAction() {
            @Override public void run() {
                events.fireGroupDialogGetMoreTimeYesClicked();
            }
        });

        Events.touch(btnDone, new RunnableAction() {
            @Override public void run() {
                events.fireGroupDialogGetMoreTimeNoClicked();
                hide();
            }
        });
    }
}
