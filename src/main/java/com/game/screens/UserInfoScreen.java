/*
 * Builds a profile dialog on the stage and keeps it in step with GameData. The constructor builds
 * every actor in one pass: the background image in groupBack, then the dimmed overlay, dialog
 * frame, title, avatar, name row, avatar picker and close button in groupContent. The dialog image
 * must exist before initUserInfo and initGroupScrollEditUserAvatarSelect run, because both read
 * its size. The two fire methods re-read GameData to refresh the name label and avatar. The close
 * button sends the game to the home screen.
 */
package com.game.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupUserAvatar;
import com.game.classes.userinfogroups.GroupEditUserNameField;
import com.game.classes.userinfogroups.GroupScrollEditUserAvatarSelect;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

public class UserInfoScreen extends BaseGdxScreen {
    public Label lblName;
    public Group groupBack;

    public GroupScrollEditUserAvatarSelect groupScrollEditUserAvatarSelect;
    public Image imgBackground;

    public Group groupContent;
    public Group container;
    public Image dialog;
    public Label lblTitle;
    public Group btnDone;

    public Image btnClose;
    public GroupEditUserNameField groupEditUserNameField;
    public GroupUserAvatar groupUserAvatar;
    public Group groupUserInfo;


    public Image btnEditName;

    public ActorBackgroundOpacity actorBackgroundOpacity;
    /**
     * Used only to navigate home when the close button is touched.
     */
    IScreenProxy game;

    public UserInfoScreen(IScreenProxy game) {
        this.game = game;
        // init runs inside the constructor, so every actor exists as soon as the screen is
        // created.
        init();
    }

    public void init() {
        // Groups come first because the background and dialog steps add their actors into
        // groupBack and groupContent.
        initGroups();
        initBackground();
        initDialog();
    }

    public void initGroups() {
        groupBack = new Group();
        // groupBack is added to the stage before groupContent, so scene2d draws it underneath.
        stage.addActor(groupBack);
        groupContent = new Group();
        // The group has zero size, so centering puts its origin at the screen center, and children
        // placed at (0,0) with Align.center sit in the middle of the screen.
        groupContent.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        stage.addActor(groupContent);
    }

    public void initBackground() {
        // The equipped background id is the key into BackgroundData.backgrounds.
        imgBackground = GUI.createImage(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
        imgBackground.setSize(Config.WIDTH, Config.HEIGHT);
        imgBackground.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        groupBack.addActor(imgBackground);
    }


    void initDialog() {
        // A full-screen, half-transparent black layer dims the background behind the dialog.
        actorBackgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0f, 0f, 0f, 0.5f));
        actorBackgroundOpacity.setPosition(0, 0, Align.center);
        groupContent.addActor(actorBackgroundOpacity);
        container = new Group();
        container.setPosition(0, 0, Align.center);
        groupContent.addActor(container);
        initContent();

    }

    void initContent() {
        dialog = GUI.createImage(Assets.dialogShort);
        dialog.setPosition(0, 0, Align.center);
        dialog.setOrigin(Align.center);
        // With the origin at the center, the 1.2 vertical scale stretches the frame both up and
        // down. Later positions use height / 2 * scaleY as the scaled top edge: a height of 400
        // gives a top edge at 240.
        dialog.setScaleY(1.2f);
        container.addActor(dialog);

        lblTitle = GUI.createLabel(Assets.font, Util.getTextLocale("information"), Config.COLOR_WHITE, Config.DIALOG_FONT_SCALE);
        // The label's center sits at W/2 - prefWidth/2 - 30, so its right edge ends 30 inside the
        // dialog's right edge, 30 below the scaled top.
        lblTitle.setPosition(dialog.getWidth() / 2 - lblTitle.getPrefWidth() / 2 - 30, dialog.getHeight() / 2 * dialog.getScaleY() - 30, Align.center);
        container.addActor(lblTitle);

        Image iconTitle = new Image(Assets.commonNew.findRegion("dialog_type_icon_profile"));
        // The icon sits 50 in from the left edge, at the same height as the title.
        iconTitle.setPosition(-dialog.getWidth() / 2 + 50, dialog.getHeight() / 2 * dialog.getScaleY() - 30, Align.center);
        container.addActor(iconTitle);


        // This must run after dialog is set, because initUserInfo reads its width and height.
        initUserInfo();
        btnDone = GUI.createButton(Assets.commonNew.findRegion("purple_button"),
                Util.getTextLocale("close"),
                Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.4f);
        // The button sits 45 above the scaled bottom edge of the frame.
        btnDone.setPosition(0, -dialog.getHeight() / 2 * dialog.getScaleY() + 45, Align.center);
        container.addActor(btnDone);
        hideEventInit(btnDone);
    }


    void hideEventInit(Actor button) {
        Events.touch(button, new RunnableAction() {
            @Override
            public void run() {
                game.goHomeScreen();
            }
        });
    }

    void initGroupTop() {

    }

    public void initUserInfo() {
        // A quarter of the unscaled dialog height minus 30: a height of 400 gives 70.
        Float posY = dialog.getHeight() / 4 - 30f;
        // This local shadows the imgBackground field, which still holds the screen background.
        Image imgBackground = GUI.createImage(Assets.commonNew.findRegion("rectanglewinlose"));
        imgBackground.setPosition(0, posY, Align.center);
        groupContent.addActor(imgBackground);
        groupUserAvatar = new GroupUserAvatar();
        groupUserAvatar.setOrigin(Align.center);
        // scaleBy adds to the current scale, so the avatar grows from 1 to 1.6.
        groupUserAvatar.scaleBy(0.6f);
        // -W/2 + W/4 is -W/4, a quarter of the dialog width left of center, 15 above the panel.
        groupUserAvatar.setPosition(-dialog.getWidth() / 2 + dialog.getWidth() / 4, posY + 15f, Align.center);
        groupContent.addActor(groupUserAvatar);
        initGroupUserInfo(posY);
        initGroupScrollEditUserAvatarSelect();
    }

    public void initGroupUserInfo(Float posY) {
        // The editor is added to the stage after groupContent, so it draws above the dialog when
        // shown.
        initGroupEditUserNameField();
        groupUserInfo = new Group();
        // Children use this offset, so the name label at y 160 ends up at 85 relative to the
        // screen center.
        groupUserInfo.setPosition(0, -75, Align.center);
        groupContent.addActor(groupUserInfo);

        // lbl
        lblName = GUI.createLabel(Assets.font, GameData.getInstance().userData.name, Config.COLOR_BLUE_DARK, 0.7f);
        lblName.setAlignment(Align.left);
        lblName.setWidth(250);
        // A fixed width of 250 with a ".." ellipsis truncates long names instead of letting them
        // overlap the edit icon.
        lblName.setEllipsis("..");
        lblName.setPosition(-20, 160, Align.left);
        groupUserInfo.addActor(lblName);

        btnEditName = GUI.createImage(Assets.commonNew.findRegion("btnEdit"));
        btnEditName.setPosition(210, 160, Align.left);
        groupUserInfo.addActor(btnEditName);

        // sự kiến click
        Events.touch(groupUserInfo, new RunnableAction() {
            @Override
            public void run() {
                groupEditUserNameField.show();
            }
        });
    }

    public void initGroupEditUserNameField() {
        groupEditUserNameField = new GroupEditUserNameField(this);
        // The editor stays hidden until the name row is touched.
        groupEditUserNameField.hide();
        stage.addActor(groupEditUserNameField);
    }


    public void initGroupScrollEditUserAvatarSelect() {
        groupScrollEditUserAvatarSelect = new GroupScrollEditUserAvatarSelect(this);
        // The picker's bottom sits 100 above the unscaled bottom edge.
        groupScrollEditUserAvatarSelect.setPosition(0, -dialog.getHeight() / 2 + 100, Align.bottom);
        groupContent.addActor(groupScrollEditUserAvatarSelect);
    }

    /**
     * Trigger when user change name;
     **/
    public void fireUpdateUserNameEvent() {
        // This reads the stored name, so GameData must be updated before calling it.
        lblName.setText(GameData.getInstance().userData.name);
    }

    public void fireUpdateUserAvatarEvent() {
        // The equipped avatar id is passed to changeAvatar so the shown avatar matches GameData.
        groupUserAvatar.changeAvatar(GameData.getInstance().userItemsData.avatarEquipped);
    }

}
