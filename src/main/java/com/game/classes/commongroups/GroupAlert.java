/*
 * Floating text alert. One reusable label stays hidden until showAlert centers it on a point,
 * fades it in while it drifts up, holds it, fades it out and then runs a callback.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.classes.GUI;

public class GroupAlert extends Group {
    Label label;

    public GroupAlert() {
        label = GUI.createLabel(Assets.font, "");
        label.setVisible(false);
        addActor(label);
    }

    public void showAlert(Vector2 point, String text, Runnable runnable) {
        // An earlier alert still running is replaced, runnable and all.
        label.clearActions();
        label.setVisible(false);
        label.setText(text);
        label.setAlignment(Align.center);
        label.setPosition(point.x, point.y, Align.center);

        // Timeline: a 0.5s fade-in while rising 5 units, a 2s hold, then a 0.5s fade-out, so the
        // runnable fires about 3s after the call. Alpha is zeroed before the label is made visible
        // so it never flashes at full opacity.
        label.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.visible(true),
                Actions.parallel(
                        Actions.alpha(1, 0.5f),
                        Actions.moveBy(0, 5, 0.5f)
                ),
                Actions.delay(2f),
                Actions.parallel(
                        Actions.alpha(0, 0.5f)
                ),
                Actions.visible(false),
                Actions.run(runnable)
        ));
    }
}
