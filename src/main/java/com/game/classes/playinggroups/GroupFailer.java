/*
 * Full-screen defeat dialog that shows the player's current title and animates the final score and
 * best combo counting up from zero. The constructor stores the event sink and calls init, which
 * builds every actor once and leaves the group hidden. show() reads the shared GameData
 * singleton's playingData, pushes it into the labels and counters through setText, starts the
 * sparkles and only then makes the group visible. Each of the two buttons notifies the
 * IEventGroupFailer listener first and then hides the dialog. The listener must be non-null,
 * because the callbacks call it without a check.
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
import com.game.classes.events.IEventGroupFailer;
import com.game.data.GameData;
import com.game.data.PlayingData;

import core.classes.ActorBackgroundOpacity;
import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.GroupNumberCounter;
import core.classes.Util;

/**
 * Build once, then toggle. init runs from the constructor, and later rounds reuse the same actors
 * through show() and hide() instead of rebuilding them.
 */
public class GroupFailer
        extends Group {

    Group groupContent;
    ActorBackgroundOpacity backgroundOpacity;
    GroupNumberCounter groupTotalScoreValue;
    GroupNumberCounter groupMaxComboValue;
    Label labelHonor, labelHonorValue;
    Label labelTotalScore;
    Label labelMaxCombo, labelLevelNoteComplete;
    Group btnPlayAgain, btnPlayNewGame, btnPlayOtherTitle;
    /**
     * Rows are laid out from centerPosY in steps of lineSpacing. Honor sits at -50 + 160 = 110,
     * total score at 30, max combo at -50, and the buttons at -50 - 160 + 30 = -180.
     */
    float lineSpacing = 80.0F;
    float fontScale = Config.FONT_SCALE;
    float centerPosY = -50.0F;
    ActorParticleEffect actorSparklesEffect;
    IEventGroupFailer events;

    public GroupFailer(IEventGroupFailer events) {
        this.events = events;
        init();
    }

    public void init() {
        // Anchoring the group's centre on Config.CENTER makes (0, 0) the screen middle for every
        // child that is placed with Align.center.
        setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        this.groupContent = new Group();
        this.groupContent.setPosition(0.0F, 0.0F, Align.center);
        addActor(this.groupContent);


        // The 90% black backdrop spans the whole screen and is added first, so it is drawn beneath
        // all the other content and dims the board behind the dialog.
        this.backgroundOpacity = new ActorBackgroundOpacity(0.0F, 0.0F, Config.WIDTH, Config.HEIGHT, new Color(0.0F, 0.0F, 0.0F, 0.9F));
        this.backgroundOpacity.setPosition(0.0F, 0.0F, Align.center);
        this.groupContent.addActor(this.backgroundOpacity);

        // The panel is full width but only 70% of the screen height, and it is centred on the
        // group origin.
        Image imgBackground = GUI.createImage(Assets.playDialog
                .findRegion("bg"), Config.WIDTH, Config.HEIGHT * 0.7F);
        imgBackground.setPosition(0.0F, 0.0F, Align.center);

        Image imgDefeat = GUI.createImage(Assets.playDialog
                .findRegion("defeat_text"));
        // For a panel of height h, the defeat text's centre sits at h/2 - 20, that is 20 px below
        // the panel's top edge. The effect image uses the same spot and is added after it, so it
        // draws on top.
        imgDefeat.setPosition(0.0F, imgBackground.getHeight() / 2.0F - 20.0F, Align.center);
        Image imgDefeatEffect = GUI.createImage(Assets.playDialog
                .findRegion("defeat_effect"));
        imgDefeatEffect.setPosition(0.0F, imgBackground.getHeight() / 2.0F - 20.0F, Align.center);

        this.groupContent.addActor(imgBackground);
        this.groupContent.addActor(imgDefeat);
        this.groupContent.addActor(imgDefeatEffect);

        this.actorSparklesEffect = new ActorParticleEffect(Assets.sparklesEffect, true);
        // Sparkles start four rows above centerPosY: -50 + 80 * 4 = 270.
        this.actorSparklesEffect.setPosition(0.0F, this.centerPosY + this.lineSpacing * 4.0F);
        this.groupContent.addActor(this.actorSparklesEffect);

        // getText formats the localized caption with a single "" argument. A %s in the text
        // becomes empty, and text with no specifier is returned unchanged.
        this.labelHonor = GUI.createLabel(Assets.font, getText("PlayHonor", ""), this.fontScale);
        // Captions are right-aligned ending at x = -5, and values are left-aligned starting at
        // x = 5, leaving a 10 px gap between them.
        this.labelHonor.setPosition(-5.0F, this.centerPosY + this.lineSpacing * 2.0F, Align.right);
        this.labelHonor.setAlignment(Align.right);
        this.groupContent.addActor(this.labelHonor);
        this.labelHonorValue = GUI.createLabel(Assets.font, "", this.fontScale);
        this.labelHonorValue.setPosition(5.0F, this.centerPosY + this.lineSpacing * 2.0F, Align.left);
        this.labelHonorValue.setAlignment(Align.left);
        this.labelHonorValue.setColor(Color.YELLOW);
        this.groupContent.addActor(this.labelHonorValue);
        this.labelTotalScore = GUI.createLabel(Assets.font, getText("PlayTotalScore", ""), this.fontScale);
        this.labelTotalScore.setPosition(-5.0F, this.centerPosY + this.lineSpacing, Align.right);
        this.labelTotalScore.setAlignment(Align.right);
        this.groupContent.addActor(this.labelTotalScore);
        // The counter starts at 0. setText later restarts it toward the real total, so the value
        // shown here is never the final one.
        this.groupTotalScoreValue = new GroupNumberCounter(0L);
        this.groupTotalScoreValue.setPosition(5.0F, this.centerPosY + this.lineSpacing, Align.left);
        this.groupTotalScoreValue.label.setFontScale(this.fontScale);
        this.groupTotalScoreValue.label.setColor(Color.YELLOW);
        this.groupContent.addActor(this.groupTotalScoreValue);
        this.labelMaxCombo = GUI.createLabel(Assets.font, getText("PlayMaxCombo", ""), this.fontScale);
        this.labelMaxCombo.setPosition(-5.0F, this.centerPosY, Align.right);
        this.labelMaxCombo.setAlignment(Align.right);
        this.groupContent.addActor(this.labelMaxCombo);
        this.groupMaxComboValue = new GroupNumberCounter(0L);
        this.groupMaxComboValue.setPosition(5.0F, this.centerPosY, Align.left);
        this.groupMaxComboValue.label.setFontScale(this.fontScale);
        this.groupMaxComboValue.label.setColor(Color.YELLOW);
        this.groupContent.addActor(this.groupMaxComboValue);

        // Play Again sits at x = 200 and New Game at x = -200, both on the y = -180 button row.
        this.btnPlayAgain = GUI.createButton(Assets.commonNew.findRegion("yellow_button"), Util.getTextLocale("BtnPlayAgain"),
                Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.45F);
        this.btnPlayAgain.setPosition(200.0F, this.centerPosY - this.lineSpacing * 2.0F + 30.0F, Align.center);
        this.groupContent.addActor(this.btnPlayAgain);
        // The listener is fired before hiding, so the listener runs while the dialog is still
        // visible.
        Events.touch(this.btnPlayAgain, new RunnableAction() {
            @Override
            public void run() {
                GroupFailer.this.events.fireGroupFailerPlayAgain();
                GroupFailer.this.setVisible(false);
            }
        });
        this.btnPlayNewGame = GUI.createButton(Assets.commonNew.findRegion("red_button"), Util.getTextLocale("GroupDialogPlayPreviousBtnNewGame"),
                Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.45F);
        this.btnPlayNewGame.setPosition(-200.0F, this.centerPosY - this.lineSpacing * 2.0F + 30.0F, Align.center);
        this.groupContent.addActor(this.btnPlayNewGame);
        Events.touch(this.btnPlayNewGame, new RunnableAction() {
            @Override
            public void run() {
                GroupFailer.this.events.fireGroupFailerPlayNewGame();
                GroupFailer.this.setVisible(false);
            }
        });
        // The dialog stays invisible until show() is called.
        hide();
    }

    public void show() {
        // The text is filled before the group becomes visible, so the values left over from the
        // previous round never appear.
        updateTextByPlayingData();
        this.actorSparklesEffect.start();
        setVisible(true);
    }

    public void updateTextByPlayingData() {
        PlayingData data = GameData.getInstance().playingData;
        // The honor argument is the localized title name. The level argument combines the static
        // PlayingData.currentLevel with the instance's currentMaxLevelOfTitle, for example 3 and
        // 10 give "3/10".
        setText(String.format("%s",
                        Util.getTextLocale(data.currentTitleString)),
                String.format("%d/%d", PlayingData.currentLevel, data.currentMaxLevelOfTitle), data.score, data.currentMaxCombo);
    }

    public void hide() {
        setVisible(false);
    }

    /**
     * The localized text is used as a java.util.Formatter pattern. If it holds more specifiers
     * than args supplies, String.format throws MissingFormatArgumentException.
     */
    public String getText(String key, Object... args) {
        return String.format(Util.getTextLocale(key), args);
    }

    public void setText(String honor, String level, long totalScore, long maxCombo) {
        this.labelHonorValue.setText(honor);
        // This colour replaces the yellow set in init, so the honor value takes the current
        // title's colour every time the dialog is shown.
        this.labelHonorValue.setColor(GameData.getInstance().playingData.getCurrentTitleColor());

        // Both counters restart from 0 on every call with the same 2000 duration, so they finish
        // counting together.
        this.groupTotalScoreValue.start(0L, totalScore, 2000L);
        this.groupMaxComboValue.start(0L, maxCombo, 2000L);
        // A centered origin makes any scaling or rotation of the content pivot on its center.
        this.groupContent.setOrigin(Align.center);
    }
}
