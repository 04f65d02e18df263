/*
 * Floating "(+N)" score popup near the top-right corner. Two groups share one point: groupAddScore
 * holds the readable label, and groupEffect, added later so it draws on top, holds a larger copy
 * used as a fading ghost. showAddScore fills both labels, cancels any running animation through
 * resetEffect and plays one of four randomly chosen scale or spin effects. The group is created
 * hidden and, once an effect ends, stays visible with its children shrunk or faded until hide is
 * called.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.classes.GUI;
import core.classes.Util;

public class GroupComboScore extends Group {
    public Label lblAddScore;
    public Label lblEffect;
    public Group groupAddScore;
    public Group groupEffect;

    public GroupComboScore() {
        super();

        // The centre sits 150 in from the right edge and 30 below the top.
        setPosition(Config.WIDTH - 150, Config.HEIGHT - 30, Align.center);

        groupAddScore = new Group();
        groupEffect = new Group();

        groupEffect.setPosition(0, 0, Align.center);
        groupAddScore.setPosition(0, 0, Align.center);

        addActor(groupAddScore);
        addActor(groupEffect);

        // The 0.7 scale keeps the steady label smaller than its ghost copy.
        lblAddScore = GUI.createLabel(Assets.fontSaira,  "", 0.7f);
        lblAddScore.setPosition(0, 0, Align.center);
        groupAddScore.addActor(lblAddScore);

        lblEffect = GUI.createLabel(Assets.fontSaira, "");
        lblEffect.setPosition(0, 0, Align.center);
        groupEffect.addActor(lblEffect);

        setVisible(false);
    }

    /**
     * For example, 25 gives "(+25)".
     */
    public String getTextAddScore(int score) {
        return String.format("(+%d)", score);
    }

    public void hide() {
        setVisible(false);
    }

    /**
     * Calling again mid-effect cuts the running animation off and restarts it with the new text.
     */
    public void showAddScore(int score) {
        setVisible(true);

        String textAddScore = getTextAddScore(score);
        lblAddScore.setText(textAddScore);
        lblEffect.setText(textAddScore);

        resetEffect();
        showRandomEffect();
    }

    /**
     * Rotation is reset because effects 2 and 4 rotate by relative amounts, so an interrupted spin
     * would tilt the next effect. Scale and alpha need no reset, since each effect sets them
     * absolutely first.
     */
    public void resetEffect() {
        groupEffect.setRotation(0);
        groupAddScore.setRotation(0);

        groupEffect.clearActions();
        groupAddScore.clearActions();
    }

    public void showRandomEffect() {
        // Rolls of 1, 3 and 4 pick their own effects; any other value, 2 included, plays
        // showEffect2.
        int rand = Util.getRandomNumberInRange(1, 4);
        switch (rand) {
            case 1:
                showEffect1();
                break;

            case 3:
                showEffect3();
                break;

            case 4:
                showEffect4();
                break;

            default:
                showEffect2();
        }
    }

    /**
     * Both groups jump to 1.5x and settle to 1x in 0.15s without turning; the label holds for 1s
     * then shrinks away, while the ghost grows to 2x and fades over 0.5s.
     */
    public void showEffect3() {
        groupAddScore.setOrigin(Align.center);
        groupAddScore.addAction(Actions.sequence(
            Actions.scaleTo(1.5f, 1.5f),
            Actions.parallel(
                Actions.scaleTo(1, 1, 0.15f)
            ),

            Actions.delay(1.f),
            Actions.parallel(
                Actions.scaleTo(0, 0, 0.15f)
            )
        ));


        groupEffect.setOrigin(Align.center);
        groupEffect.addAction(Actions.sequence(
            Actions.scaleTo(1.5f, 1.5f),
            Actions.alpha(1),

            Actions.parallel(
                    Actions.scaleTo(1, 1, 0.15f)
            ),
            Actions.parallel(
                    Actions.scaleTo(2, 2, 0.5f, Interpolation.fastSlow),
                    Actions.alpha(0, 0.5f, Interpolation.fastSlow)
            )
        ));
    }

    /**
     * This is showEffect2 with the signs flipped: both groups turn -360 while growing in, and the
     * label turns +360 back as it shrinks.
     */
    public void showEffect4() {
        groupAddScore.setOrigin(Align.center);
        groupAddScore.addAction(Actions.sequence(
                Actions.scaleTo(0, 0),
                Actions.rotateBy(0),

                Actions.parallel(
                        Actions.scaleTo(1, 1, 0.15f),
                        Actions.rotateBy(-360, 0.15f)
                    ),
                Actions.delay(1.f),
                Actions.parallel(
                        Actions.scaleTo(0, 0, 0.15f),
                        Actions.rotateBy(360, 0.15f)
                    )
            ));


        groupEffect.setOrigin(Align.center);
        groupEffect.addAction(Actions.sequence(
                Actions.scaleTo(0, 0),
                Actions.alpha(1),

                Actions.parallel(
                        Actions.scaleTo(1, 1, 0.15f),
                        Actions.rotateBy(-360, 0.15f)
                    ),

                Actions.parallel(
                        Actions.scaleTo(2, 2, 0.5f, Interpolation.fastSlow),
                        Actions.rotateBy(-360, 0.5f),
                        Actions.alpha(0, 0.5f, Interpolation.fastSlow)
                    )
            ));
    }

    /**
     * The label grows from 0 while turning 360 in 0.15s, holds for 1s and unwinds as it shrinks,
     * 1.3s in all; the ghost makes the same entry, then turns again while growing to 2x and fading
     * over 0.5s.
     */
    public void showEffect2() {
        groupAddScore.setOrigin(Align.center);
        groupAddScore.addAction(Actions.sequence(
                Actions.scaleTo(0, 0),
                Actions.rotateBy(0),

                Actions.parallel(
                        Actions.scaleTo(1, 1, 0.15f),
                        Actions.rotateBy(360, 0.15f)
                    ),
                Actions.delay(1.f),
                Actions.parallel(
                        Actions.scaleTo(0, 0, 0.15f),
                        Actions.rotateBy(-360, 0.15f)
                    )
            ));


        groupEffect.setOrigin(Align.center);
        groupEffect.addAction(Actions.sequence(
                Actions.scaleTo(0, 0),
                Actions.alpha(1),

                Actions.parallel(
                        Actions.scaleTo(1, 1, 0.15f),
                        Actions.rotateBy(360, 0.15f)
                    ),
                Actions.parallel(
                        Actions.scaleTo(2, 2, 0.5f, Interpolation.fastSlow),
                        Actions.rotateBy(360, 0.5f),
                        Actions.alpha(0, 0.5f, Interpolation.fastSlow)
                    )
            ));
    }

    /**
     * No rotation here. The ghost's growth and fade are added by two run actions that fire a frame
     * apart, so the two overlap almost fully, much like a parallel block.
     */
    public void showEffect1() {
        groupAddScore.setOrigin(Align.center);
        groupAddScore.addAction(Actions.sequence(
                Actions.scaleTo(0, 0),

                Actions.scaleTo(1, 1, 0.15f),
                Actions.delay(1.f),
                Actions.scaleTo(0, 0, 0.15f)
            ));

        groupEffect.setOrigin(Align.center);
        groupEffect.addAction(Actions.sequence(
                Actions.scaleTo(0, 0),
                Actions.alpha(1),

                Actions.scaleTo(1, 1, 0.15f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        groupEffect.addAction(Actions.scaleTo(2, 2, 0.5f, Interpolation.fastSlow));
                    }
                }),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        groupEffect.addAction(Actions.sequence(
                                Actions.alpha(0, 0.5f, Interpolation.fastSlow)
                        ));
                    }
                })
            ));
    }
}
