/*
 * Shows a dialog offering to resume a previous game, listing its title, level and remaining time,
 * with continue, new-game and done buttons. It builds on the inherited dialog, container,
 * labelTitle and btnDone from GroupDialog, and it starts hidden. Each show() call rereads the
 * values from GameData's playing data. Touching continue or new game notifies the
 * IEventGroupDialogPlayPrevious listener and then animates the content closed.
 */
package com.game.classes.menugroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupDialog;
import com.game.classes.events.IEventGroupDialogPlayPrevious;
import com.game.data.GameData;
import com.game.data.PlayingData;

import core.classes.GUI;
import core.classes.Util;

public class GroupDialogPlayPrevious extends GroupDialog {
    float fontScale = Config.FONT_SCALE;

    Group backLayer;
    Group contentLayer;
    Group btnContinue;
    Group btnNewGame;
    Label lblTitleValue;
    Label lblLevelValue;
    Label lblTimeRemainValue;

    /**
     * Called without a null check whenever continue or new game is touched.
     */
    IEventGroupDialogPlayPrevious events;

    public GroupDialogPlayPrevious(IEventGroupDialogPlayPrevious events) {
        this.events = events;
        init();
    }

    /**
     * The UI must be built first, because btnContinue and btnNewGame are null until initUI runs
     * and initEvents attaches listeners to them.
     */
    public void init() {
        this.initUI();
        this.initEvents();
    }

    public void initUI() {
        backLayer = new Group();
        contentLayer = new Group();
        addActor(backLayer);
        addActor(contentLayer);
        // Content is centred on the screen, and every row and button below is positioned relative
        // to this centre.
        contentLayer.setPosition(Config.WIDTH / 2, Config.HEIGHT / 2, Align.center);

        // The title goes on the inherited container, not on contentLayer, so the show and hide
        // scaling does not affect it.
        labelTitle = GUI.createLabel(Assets.font, Util.getTextLocale("GroupDialogPlayPreviousTitle"), Config.COLOR_WHITE, Config.DIALOG_FONT_SCALE);
        // The centre x is half the dialog width minus half the label width minus 30. That puts the
        // label's right edge 30 units left of half the dialog width.
        labelTitle.setPosition(dialog.getWidth() / 2 - labelTitle.getPrefWidth() / 2 - 30, dialog.getHeight() / 2 - 30 , Align.center);
        container.addActor(labelTitle);


        Image imgDialogType = new Image(Assets.commonNew.findRegion("dialog_type_icon_play_previous"));

        imgDialogType.setPosition(-dialog.getWidth() / 2 + 50, dialog.getHeight() / 2 - 30 , Align.center);
        imgDialogType.setOrigin(Align.center);
        imgDialogType.setScale(1.3f);
        container.addActor(imgDialogType);


        Label labelMessage = GUI.createLabel(Assets.font, Util.getTextLocale("GroupDialogPlayPreviousMessage"), fontScale);
        labelMessage.setPosition(0, 110, Align.center);
        contentLayer.addActor(labelMessage);

        // Rows sit at y 40, -30 and -100. Captions are right-aligned to end at x 0, and the yellow
        // values start at x 10, giving two columns with a 10-unit gap.
        Label labelPlayHonor = GUI.createLabel(Assets.font, Util.getTextLocale("PlayHonor"), fontScale);
        labelPlayHonor.setPosition(0, 40, Align.right);
        labelPlayHonor.setAlignment(Align.right);
        contentLayer.addActor(labelPlayHonor);

        // Empty until show() fills it from the playing data.
        lblTitleValue = GUI.createLabel(Assets.font, "", fontScale);
        lblTitleValue.setPosition(10, 40, Align.left);
        lblTitleValue.setAlignment(Align.left);
        lblTitleValue.setColor(Color.YELLOW);
        contentLayer.addActor(lblTitleValue);

        Label labelPlayLevel = GUI.createLabel(Assets.font, Util.getTextLocale("PlayLevel"), fontScale);
        labelPlayLevel.setPosition(0, -30, Align.right);
        labelPlayLevel.setAlignment(Align.right);
        contentLayer.addActor(labelPlayLevel);

        lblLevelValue = GUI.createLabel(Assets.font, "", fontScale);
        lblLevelValue.setPosition(10, -30, Align.left);
        lblLevelValue.setColor(Color.YELLOW);
        lblLevelValue.setAlignment(Align.left);
        contentLayer.addActor(lblLevelValue);



        Label labelPlayRemainTime = GUI.createLabel(Assets.font, Util.getTextLocale("PlayRemainTime"), fontScale);
        labelPlayRemainTime.setPosition(0, -100, Align.right);
        labelPlayRemainTime.setAlignment(Align.right);
        contentLayer.addActor(labelPlayRemainTime);

        lblTimeRemainValue = GUI.createLabel(Assets.font, "", fontScale);
        lblTimeRemainValue.setPosition(10, -100, Align.left);
        lblTimeRemainValue.setAlignment(Align.left);
        lblTimeRemainValue.setColor(Color.YELLOW);
        contentLayer.addActor(lblTimeRemainValue);


        // The three buttons share one row 40 units above the dialog's bottom edge: continue at x
        // 170, new game at 0 and done at -170.
        btnContinue = GUI.createButton(Assets.commonNew.findRegion("yellow_button"), Util.getTextLocale("GroupDialogPlayPreviousBtnContinue"), Config.BTN_DIALOG_SIZE.x, Config.BTN_DIALOG_SIZE.y, Assets.font, 0.45f);
        btnContinue.setPosition(170, -dialog.getHeight() / 2 + 40, Align.center);
        contentLayer.addActor(btnContinue);

        btnNewGame = GUI.createButton(Assets.commonNew.findRegion("red_button"), Util.getTextLocale("GroupDialogPlayPreviousBtnNewGame"), Config.BTN_DIALOG_SIZE.x, Config.BTN_DIALOG_SIZE.y, Assets.font, 0.45f);
        btnNewGame.setPosition(0, -dialog.getHeight() / 2 + 40, Align.center);
        contentLayer.addActor(btnNewGame);

        btnDone.setPosition(-170, -dialog.getHeight() / 2 + 40 , Align.center);

        // The inherited btnDone is moved into contentLayer so it scales and fades with the rest of
        // the content.
        contentLayer.addActor(btnDone);


        // Starts hidden until show() is called.
        setVisible(false);
    }

    @Override
    public void show() {
        // The swing-out scale and the fade are added as separate actions, so both play at once
        // over 0.25 seconds.
        setVisible(true);
        contentLayer.setOrigin(Align.center);
        contentLayer.addAction(Actions.sequence(
                Actions.scaleTo(0, 0),
                Actions.scaleTo(1, 1, 0.25f, Interpolation.swingOut)));
        contentLayer.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.alpha(1, 0.25f)));

        // Values are read on every show, so they reflect the playing data at that moment rather
        // than at construction.
        PlayingData playingData = GameData.getInstance().playingData;
        lblTitleValue.setText(Util.getTextLocale(playingData.currentTitleString));
        lblTitleValue.setColor(playingData.getCurrentTitleColor());
        // The level is read from the PlayingData class itself, while the maximum comes from the
        // instance. For example, level 3 of 12 shows as "3/12".
        lblLevelValue.setText(String.format("%d/%d", PlayingData.currentLevel, playingData.currentMaxLevelOfTitle));
        // The remaining tick is divided by 1000 and given an s suffix, so 45000 shows as "45s".
        lblTimeRemainValue.setText(String.valueOf(playingData.getRemainTimerTick() / 1000) + "s");
    }

    @Override
    public void hide() {
        contentLayer.setOrigin(Align.center);
        // Visibility is cleared only after the 0.25-second swing-in shrink ends, so the closing
        // animation is still drawn.
        contentLayer.addAction(Actions.sequence(
                Actions.scaleTo(0, 0, 0.25f, Interpolation.swingIn),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setVisible(false);
                    }
                })));
        // This fade-out runs alongside the shrink, since it is a separate action.
        contentLayer.addAction(Actions.sequence(
                Actions.alpha(1),
                Actions.alpha(0, 0.25f)));
    }

    public void initEvents() {
        // The listener is called first, and hide() starts the closing animation once that call
        // returns.
        Events.touch(btnContinue, new RunnableAction() {
            @Override
            public void run() {
                events.fireGroupDialogPlayPreviousBtnContinueClicked();
                hide();
            }
        });
        Events.touch(btnNewGame, new RunnableAction() {
            @Override
            public void run() {
                events.fireGroupDialogPlayPreviousBtnNewGameClicked();
                hide();
            }
        });
    }
}
