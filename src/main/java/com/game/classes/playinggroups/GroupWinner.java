/*
 * Builds and animates the victory dialog: a dimmed backdrop, dialog art, the player card, rows for
 * title, level progress, remaining time and scores, progress bars and a next-level button. The
 * constructor reads the shared PlayingData through updateData before init builds actors, because
 * the row layout depends on the spacing that updateData picks. updateTextByPlayingData re-reads
 * that data, lays the rows out again, starts the counters and runs the bar and coin animations.
 * show makes the group visible and starts the particle effects. The coin animation ends by adding
 * coins to the user's wallet through GameData.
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
import com.game.classes.commongroups.GroupNewScore;
import com.game.classes.commongroups.GroupUser;
import com.game.data.GameData;
import com.game.data.PlayingData;
import com.game.screens.PlayingScreen;

import core.classes.ActorBackgroundOpacity;
import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.GroupNumberCounter;
import core.classes.Util;

import static com.badlogic.gdx.math.Interpolation.*;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class GroupWinner extends Group {

    PlayingScreen playingScreen;
    Group groupContent;
    ActorBackgroundOpacity backgroundOpacity;
    GroupUser groupUser;

    PlayingData playingData;

    ActorParticleEffect
            actorParticleEffect,
            actorSparklesEffect;

    Label
            labelHonor,
            labelHonorValue,
            labelLevelComplete,
            labelLevelCompleteValue,
            labelTotalScore,
            labelTotalScorePrevLevel,
            labelRemainTime,
            labelConvertToCoin;

    Image
            imgConvertCoinIcon,
            dialog,
            totalScoreBar,
            totalPrevScoreBar,
            totalCoinBar;

    Group
            btnPlayNext,
            groupLabelConvertToCoin;

    GroupNumberCounter
            groupTotalScore,
            groupTotalScorePrevLevel,
            groupRemainTime;

    /**
     * Row layout values; updateData overwrites lineSpacing and centerPosY with 60/-30 when there
     * is no previous-level score, or 50/20 otherwise.
     */
    float
            fontScale = Config.FONT_SCALE,
            lineSpacing = 50,
            centerPosY = 20;

    GroupNewScore groupNewScore;

    /**
     * updateData must run before init: initGameSummary calls updatePreLevelScoreStatus and
     * updateSummaryTextPosition, which read playingData and the layout fields, so playingData
     * would still be null without it.
     */
    public GroupWinner(PlayingScreen playingScreen) {
        this.playingScreen = playingScreen;
        updateData();
        init();
    }

    public void init() {

        // The group sits at the screen center, so every child below is placed relative to (0, 0)
        // at that center.
        setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);

        groupContent = new Group();
        groupContent.setPosition(0, 0, Align.center);
        addActor(groupContent);

        // Full-screen black at 90% opacity, centered on the origin, dims the game behind the
        // dialog.
        backgroundOpacity = new ActorBackgroundOpacity(
                0,
                0,
                Config.WIDTH,
                Config.HEIGHT,
                new Color(0, 0, 0, 0.9f)
        );
        backgroundOpacity.setPosition(0, 0, Align.center);

        groupContent.addActor(backgroundOpacity);

        // The dialog is stretched to full width and 70% of the height; the title art, user card
        // and button positions are all derived from its size, so it must exist before
        // initGroupUser.
        dialog = GUI.createImage(Assets.playDialog.findRegion("bg"), Config.WIDTH, Config.HEIGHT * 0.7f);

        dialog.setPosition(0, 0, Align.center);

        Image text = GUI.createImage(Assets.playDialog.findRegion("victory_text"));
        text.setPosition(0, dialog.getHeight() / 2 - 20, Align.center);

        Image effect = GUI.createImage(Assets.playDialog.findRegion("victory_effect"));
        effect.setPosition(0, dialog.getHeight() / 2 - 20, Align.center);


        groupContent.addActor(dialog);
        groupContent.addActor(text);
        groupContent.addActor(effect);

        // Order matters: initGroupUser reads the dialog size, and initGroupScoreBar must precede
        // initGameSummary because updateSummaryTextPosition positions totalScoreBar and
        // totalPrevScoreBar.
        initGroupUser();

        initEffect();

        initGroupScoreBar();

        initGameSummary();

        btnPlayNext = GUI.createButton(
                Assets.commonNew.findRegion("yellow_button"),
                Util.getTextLocale("BtnPlayNext"),
                Config.BTN_SIZE.x,
                Config.BTN_SIZE.y,
                Assets.font,
                0.45f);

        // Anchors the button to the dialog bottom: its center sits half its first child's height
        // plus 40 above the dialog's lower edge.
        btnPlayNext.setPosition(
                0,
                -dialog.getHeight() / 2 + btnPlayNext.getChild(0).getHeight() / 2 + 40, Align.center);

        groupContent.addActor(btnPlayNext);

        Events.touch(btnPlayNext, new RunnableAction() {
            @Override
            public void run() {
                // The screen is notified first, then this dialog hides itself directly rather than
                // through hide().
                playingScreen.fireGroupWinnerPlayAgain();
                setVisible(false);
            }
        });

        // Added last so the new-best badge draws above all other dialog content.
        groupNewScore = new GroupNewScore();
        groupContent.addActor(groupNewScore);
        // The dialog starts hidden until show() is called.
        hide();
    }

    void initEffect() {
        // Both effects are added to this group, not groupContent.
        actorParticleEffect = new ActorParticleEffect(Assets.victoryEffect2, false);
        actorParticleEffect.setPosition(Config.CENTER.x, Config.CENTER.y + 230);
        addActor(actorParticleEffect);

        actorSparklesEffect = new ActorParticleEffect(Assets.sparklesEffect, true);
        // Placed five row spacings above centerPosY, using the values updateData chose at
        // construction, e.g. 20 + 50 * 5 = 270.
        actorSparklesEffect.setPosition(Config.WIDTH / 2f, centerPosY + lineSpacing * 5);
        addActor(actorSparklesEffect);
    }

    void initGameSummary() {
        labelHonor = GUI.createLabel(
                Assets.font,
                getText("PlayHonor", ""),
                fontScale);
        labelHonor.setAlignment(Align.right);
        groupContent.addActor(labelHonor);


        labelHonorValue = GUI.createLabel(
                Assets.font,
                "",
                fontScale);
        labelHonorValue.setAlignment(Align.left);
        labelHonorValue.setColor(Color.YELLOW);
        groupContent.addActor(labelHonorValue);


        labelLevelComplete = GUI.createLabel(
                Assets.font,
                getText("PlayLevelComplete", ""),
                fontScale);
        labelLevelComplete.setAlignment(Align.right);
        groupContent.addActor(labelLevelComplete);

        labelLevelCompleteValue = GUI.createLabel(
                Assets.font,
                "",
                fontScale);
        labelLevelCompleteValue.setAlignment(Align.left);
        labelLevelCompleteValue.setColor(Color.YELLOW);
        groupContent.addActor(labelLevelCompleteValue);

        labelRemainTime = GUI.createLabel(
                Assets.font,
                getText("PlayRemainTime", ""),
                fontScale);
        labelRemainTime.setAlignment(Align.right);
        groupContent.addActor(labelRemainTime);

        // Counter for remaining time, shown with an "s" suffix.
        groupRemainTime = new GroupNumberCounter(
                0,
                "s");
        groupRemainTime.label.setFontScale(fontScale);
        groupRemainTime.label.setColor(Color.YELLOW);
        groupContent.addActor(groupRemainTime);

        labelTotalScore = GUI.createLabel(
                Assets.font,
                getText("PlayTotalScore", ""),
                fontScale);
        labelTotalScore.setAlignment(Align.right);
        groupContent.addActor(labelTotalScore);

        groupTotalScore = new GroupNumberCounter(0);
        groupTotalScore.label.setFontScale(fontScale);
        groupTotalScore.label.setColor(Color.YELLOW);
        groupContent.addActor(groupTotalScore);

        // initPreLevelScore must run first, because the next two calls touch the actors it
        // creates.
        initPreLevelScore();
        updatePreLevelScoreStatus();
        updateSummaryTextPosition();
    }

    void initPreLevelScore() {
        labelTotalScorePrevLevel = GUI.createLabel(
                Assets.font,
                getText("PlayTotalScorePrevLevel", ""),
                fontScale);
        labelTotalScorePrevLevel.setAlignment(Align.right);

        groupTotalScorePrevLevel = new GroupNumberCounter(0);
        groupTotalScorePrevLevel.label.setFontScale(fontScale);
        groupTotalScorePrevLevel.label.setColor(Color.YELLOW);

        groupContent.addActor(labelTotalScorePrevLevel);
        groupContent.addActor(groupTotalScorePrevLevel);

    }

    void updatePreLevelScoreStatus() {
        // A zero starting score hides the previous-level row, matching updateData's choice of a
        // wider layout for the remaining rows.
        if (playingData.beginLevelScore == 0) {
            labelTotalScorePrevLevel.setVisible(false);
            groupTotalScorePrevLevel.setVisible(false);
        } else {
            labelTotalScorePrevLevel.setVisible(true);
            groupTotalScorePrevLevel.setVisible(true);
        }
    }

    void initGroupUser() {
        groupUser = new GroupUser();
        // Places the card near the dialog's right edge (half the width minus three quarters of the
        // avatar size) and a quarter of the dialog height above center.
        groupUser.setPosition((dialog.getWidth() /2 - groupUser.groupUserAvatar.SIZE.floatValue() * 3/4
        ),dialog.getHeight() /4, Align.center);
        groupContent.addActor(groupUser);
    }

    void initGroupScoreBar() {
        // Bars start hidden with zero width; updateBarUI sets their widths. The left origin makes
        // scaleX grow each bar from its left end.
        totalScoreBar = GUI.createImage(
                Assets.commonNew.findRegion("line_yellow"),
                0,
                Config.TOTAL_SCORE_PROGRESS_HEIGHT);
        totalScoreBar.setVisible(false);
        groupContent.addActor(totalScoreBar);
        totalScoreBar.setOrigin(Align.left);

        totalCoinBar = GUI.createImage(
                Assets.commonNew.findRegion("line_yellow_light"),
                0,
                Config.TOTAL_SCORE_PROGRESS_HEIGHT);
        totalCoinBar.setVisible(false);
        groupContent.addActor(totalCoinBar);
        totalCoinBar.setOrigin(Align.left);

        // The coin amount label and coin icon share a group so they pop in and fly to the wallet
        // together.
        labelConvertToCoin = GUI.createLabel(
                Assets.font,
                "",
                Color.WHITE,
                0.45f);
        labelConvertToCoin.setAlignment(Align.center);

        imgConvertCoinIcon = GUI.createImage(Assets.commonNew.findRegion("coin"));
        imgConvertCoinIcon.setOrigin(Align.center);
        imgConvertCoinIcon.setScale(0.5f);

        groupLabelConvertToCoin = new Group();
        groupLabelConvertToCoin.setVisible(false);
        groupLabelConvertToCoin.addActor(labelConvertToCoin);
        groupLabelConvertToCoin.addActor(imgConvertCoinIcon);

        groupContent.addActor(groupLabelConvertToCoin);

        totalPrevScoreBar = GUI.createImage(
                Assets.commonNew.findRegion("line_yellow"),
                0,
                Config.TOTAL_SCORE_PROGRESS_HEIGHT);
        totalPrevScoreBar.setVisible(false);
        groupContent.addActor(totalPrevScoreBar);
        totalPrevScoreBar.setOrigin(Align.left);
    }

    void updateSummaryTextPosition() {
        // Labels are right-aligned ending at x = -5 and values start at x = 5, in rows from
        // centerPosY + 2 spacings down to centerPosY - 2 spacings; with 60/-30 the rows fall at y
        // = 90, 30, -30, -90, -150.
        labelHonor.setPosition(-5, centerPosY + lineSpacing * 2, Align.right);
        labelHonorValue.setPosition(5, centerPosY + lineSpacing * 2, Align.left);

        labelLevelComplete.setPosition(-5, centerPosY + lineSpacing, Align.right);
        labelLevelCompleteValue.setPosition(5, centerPosY + lineSpacing, Align.right);

        labelRemainTime.setPosition(-5, centerPosY, Align.right);
        groupRemainTime.setPosition(5, centerPosY, Align.left);

        labelTotalScore.setPosition(-5, centerPosY - lineSpacing, Align.right);
        groupTotalScore.setPosition(5, centerPosY - lineSpacing, Align.left);

        labelTotalScorePrevLevel.setPosition(-5, centerPosY - lineSpacing * 2, Align.right);
        groupTotalScorePrevLevel.setPosition(5, centerPosY - lineSpacing * 2, Align.left);

        // Each bar sits 30 below its score row.
        totalScoreBar.setPosition(5, centerPosY - lineSpacing - 30);
        totalPrevScoreBar.setPosition(5, centerPosY - lineSpacing * 2 - 30);
    }

    void updateData() {
        playingData = GameData.getInstance().playingData;
        // With no previous-level score one row fewer is visible, so rows get wider spacing and a
        // lower center.
        if (playingData.beginLevelScore == 0) {
            lineSpacing = 60;
            centerPosY = -30;
        } else {
            lineSpacing = 50;
            centerPosY = 20;
        }
    }

    public void updateTextByPlayingData() {

        updateData();
        updateSummaryTextPosition();
        updatePreLevelScoreStatus();

        // Honor is the localized title; progress reads "current/max", e.g. "3/10"; the new-best
        // flag is set when score equals maxScore.
        setText(
                String.format("%s", Util.getTextLocale(playingData.currentTitleString)),
                String.format("%d/%d", PlayingData.currentLevel, playingData.currentMaxLevelOfTitle),
                playingData.getRemainTimerTick(),
                playingData.score,
                playingData.beginLevelScore,
                (playingData.score == playingData.maxScore)
        );

        updateBarUI();
    }

    void updateBarUI() {

        // Both values get fixed offsets, so the coins awarded are score - beginLevelScore + 500.
        // Example: begin score 0 and score 200 give begin = 300, now = 1000, m = 0.3 and 700 new
        // coins.
        long
                begin = playingData.beginLevelScore + 300,
                now = playingData.score + 800;

        // m is the share of the bar width given to the score part; the coin part fills the
        // remaining 1 - m and starts where the score part ends.
        float m = (float) begin / now;

        totalCoinBar.setPosition(5 + Config.TOTAL_SCORE_PROGRESS_WIDTH * m, centerPosY - lineSpacing - 30);
        totalScoreBar.setWidth(Config.TOTAL_SCORE_PROGRESS_WIDTH * m);
        totalPrevScoreBar.setWidth(Config.TOTAL_SCORE_PROGRESS_WIDTH * m);
        totalCoinBar.setWidth(Config.TOTAL_SCORE_PROGRESS_WIDTH * (1.0f - m));


        // Bars are made opaque again at once, because each run fades them to zero when its coin
        // animation completes.
        setBarAlpha(1, 0);
        // Score bars grow over the effect duration (milliseconds, hence / 1000) times m, and the
        // coin bar waits 2 * m seconds and then grows over the rest; with m = 0.3 and 2000 ms, the
        // score bars take 0.6 s and the coin bar waits 0.6 s, then grows for 1.4 s.
        totalCoinBar.addAction(sequence(
                scaleTo(0, 1),
                visible(true),
                delay(2.0f * m),
                scaleTo(1, 1, Config.TOTAL_SCORE_PROGRESS_EFFECT_DURATION / 1000f * (1.0f - m))
        ));

        totalScoreBar.addAction(sequence(
                scaleTo(0, 1),
                visible(true),
                scaleTo(1, 1, Config.TOTAL_SCORE_PROGRESS_EFFECT_DURATION / 1000f * m)
        ));

        totalPrevScoreBar.addAction(sequence(
                scaleTo(0, 1),
                visible(true),
                scaleTo(1, 1, Config.TOTAL_SCORE_PROGRESS_EFFECT_DURATION / 1000f * m)
        ));

        // Final so the wallet Runnable below can capture the amount.
        final long newCoin = now - begin;
        initLabelCoin(m, newCoin);

    }

    void initLabelCoin(float m, final long newCoin) {
        labelConvertToCoin.setText("+" + newCoin);
        // The icon sits just right of the text: half the label's preferred width plus 20 from the
        // group's center.
        imgConvertCoinIcon.setPosition(labelConvertToCoin.getPrefWidth()/2 + 20, 0, Align.center);

        // Without a previous score the amount sits at the bar's right end (5 + W); otherwise it
        // centers on the coin segment, e.g. W = 400 and m = 0.3 give 5 + 120 + 140 = 265.
        if (playingData.beginLevelScore == 0)
            groupLabelConvertToCoin.setPosition(5
                            + Config.TOTAL_SCORE_PROGRESS_WIDTH * m
                            + (1.0f - m) * Config.TOTAL_SCORE_PROGRESS_WIDTH, centerPosY - lineSpacing
                    , Align.center);
        else
            groupLabelConvertToCoin.setPosition(5
                            + Config.TOTAL_SCORE_PROGRESS_WIDTH * m
                            + (1.0f - m) * Config.TOTAL_SCORE_PROGRESS_WIDTH / 2, centerPosY - lineSpacing
                    , Align.center);
        // After 2 s the amount pops in from scale 4 and zero alpha over 0.1 s, holds for 0.5 s,
        // then flies for 1 s to the user card's coin icon while shrinking to 0.3. The wallet is
        // credited only when the sequence reaches the Runnable, so clearing these actions earlier
        // awards no coins.
        groupLabelConvertToCoin.addAction(
                sequence(
                        delay(2),
                        scaleTo(4, 4), alpha(0.0f), visible(true),
                        parallel(
                                alpha(1, 0.1f),
                                scaleTo(1, 1, 0.1f, slowFast)),
                        delay(0.5f),
                        parallel(
                                moveTo(groupUser.getX(Align.center) + groupUser.imgCoin.getX(Align.center),
                                        groupUser.getY(Align.center), 1, fade),
                                scaleTo(0.3f, 0.3f, 1)),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                GameData.getInstance().userData.changeWallet(newCoin);
                                groupUser.updateUserWallet();
                                Events.playSound(Assets.coinStopChangeSound);
                                setBarAlpha(0, 0.2f);
                            }
                        }),
                        visible(false)
                )
        );
    }

    /**
     * Applies the same alpha action to all three bars; a duration of 0 makes the change at once.
     */
    void setBarAlpha(float alpha, float duration) {

        totalScoreBar.addAction(alpha(alpha, duration));
        totalCoinBar.addAction(alpha(alpha, duration));
        totalPrevScoreBar.addAction(alpha(alpha, duration));
    }

    public void show() {
        setVisible(true);
        // The victory effect is told to stop after 2.9 s; the sparkles get no stop delay.
        actorParticleEffect.setDelayStop(2.9f);
        actorParticleEffect.start();
        actorSparklesEffect.start();
    }

    public void hide() {
        setVisible(false);
    }

    /**
     * The localized string is used as a format pattern; callers here pass "" as its only argument.
     */
    public String getText(String key, Object... objects) {

        return String.format(
                Util.getTextLocale(key),
                objects
        );
    }

    public void setText(String honor, String levelProgress, long time, long totalScore, long prevScore, boolean isNewBest) {
        labelHonorValue.setText(honor);
        labelHonorValue.setColor(GameData.getInstance().playingData.getCurrentTitleColor());
        labelLevelCompleteValue.setText(levelProgress);
        // The time arrives in milliseconds and is shown in whole seconds by integer division, e.g.
        // 45678 gives 45; each counter counts up from 0 and pulses to 1.4x, then back.
        groupRemainTime.start(0, time / 1000, Config.TOTAL_SCORE_PROGRESS_EFFECT_DURATION);
        groupRemainTime.addAction(sequence(
                scaleTo(1.4f, 1.4f, 0.25f, swingOut),
                delay(1.5f),
                scaleTo(1, 1, 0.25f)));

        groupTotalScore.start(0, totalScore, Config.TOTAL_SCORE_PROGRESS_EFFECT_DURATION);
        groupTotalScore.addAction(sequence(
                scaleTo(1.4f, 1.4f, 0.5f, swingOut),
                delay(1),
                scaleTo(1, 1, 0.5f)));
        groupTotalScorePrevLevel.start(0, prevScore, Config.TOTAL_SCORE_PROGRESS_EFFECT_DURATION);
        groupTotalScorePrevLevel.addAction(sequence(
                scaleTo(1.4f, 1.4f, 0.5f, swingOut),
                delay(1),
                scaleTo(1, 1, 0.5f)));
        // The new-best badge is placed 200 to the right of and 30 above the remaining-time
        // counter.
        if (isNewBest)
            groupNewScore.show(groupRemainTime.getX()+200, groupRemainTime.getY() + 30);

        // Centers groupContent's origin so any scaling of the dialog pivots about its middle.
        groupContent.setOrigin(Align.center);
    }

}
