/*
 * A hidden text box with one wrapped, centered label; callers set text and position, then call
 * show.
 */
package com.game.classes.tutorialgroups;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.classes.GUI;

public class GroupMessage extends Group {

    Label label;

    public GroupMessage () {
        label = GUI.createLabel(Assets.font, "");
        label.setFontScale(0.5f);
        setVisible(false);
        addActor(label);
    }

    public void setMessageAndPosition (String message, Vector2 position, int align) {
        setPosition(position.x, position.y,align);

        label.setText(message);
        label.setWrap(true);
        // A wrapped label needs a width, or it breaks after every letter.
        label.setWidth(Config.WIDTH * 0.8f);
        // The width must be set before this centering call, because centering on the group's
        // origin uses the 80%-of-screen width.
        label.setPosition(0, 0, Align.center);
        label.setAlignment(Align.center);
    }

    public void show () {
        setVisible(true);
    }

    public void hide () {
        setVisible(false);
    }
}
