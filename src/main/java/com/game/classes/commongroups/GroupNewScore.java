/*
 * Shows a high-score badge that waits two seconds, pops in from four times its size, sends out a
 * fading and expanding copy of itself as a ripple, then hides ten seconds later. Two images cut
 * from the same region share the group's centre. show places the group and restarts the whole
 * sequence.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.classes.GUI;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class GroupNewScore extends Group {
    Image imgNewScore, imgEffectNewScore;

    public GroupNewScore() {
        init();
    }

    public void init() {
        imgNewScore = GUI.createImage(Assets.commonNew.findRegion("high_score"));
        imgNewScore.setPosition(0, 0, Align.center);
        imgNewScore.setVisible(false);
        addActor(imgNewScore);

        imgEffectNewScore = GUI.createImage(Assets.commonNew.findRegion("high_score"));
        imgEffectNewScore.setPosition(0, 0, Align.center);
        imgEffectNewScore.setVisible(false);
        addActor(imgEffectNewScore);
    }

    public void show(float x, float y) {
        setPosition(x, y, Align.center);

        // Clearing first lets a repeated show restart the timeline instead of stacking a second
        // one on top.
        imgNewScore.clearActions();
        // Scale 4 and alpha 0 are set while the badge is still hidden, so it first appears already
        // shrinking and fading in over 0.1 seconds.
        imgNewScore.addAction(sequence(
                delay(2f),
                scaleTo(4, 4),
                alpha(0),
                visible(true),
                parallel(alpha(1, 0.1f), scaleTo(1, 1, 0.1f, Interpolation.slowFast)),
                run(new Runnable() {
                    @Override
                    public void run() {
                        // The ripple copy starts at full size and opacity, then over one second
                        // fades out while growing to three times its size, and hides.
                        imgEffectNewScore.clearActions();
                        imgEffectNewScore.addAction(sequence(
                                visible(true),
                                scaleTo(1, 1),
                                alpha(1),
                                parallel(
                                        alpha(0, 1),
                                        scaleTo(3, 3, 1f)
                                ),
                                visible(false)
                        ));
                    }
                }),
                delay(10f),
                visible(false)
        ));
    }
}
