/*
 * Top-bar label centred at (270, HEIGHT - 30) showing the localized word "level" followed by a
 * number. It starts at "1".
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.classes.GUI;
import core.classes.Util;

public class GroupLevel extends Group {
    Label labelLevel;

    public GroupLevel() {
        init();
    }

    public void init() {
        setPosition(270.0F, Config.HEIGHT - 30.0F, Align.center);

        labelLevel = GUI.createLabel(Assets.fontSaira, Util.getTextLocale("level") + " 1", 0.7f);
        labelLevel.setPosition(0, 0, Align.center);

        addActor(labelLevel);
    }

    /**
     * The caller's string is appended after a space, so "7" gives the localized "level" text
     * followed by " 7".
     */
    public void setLevel(String level) {
        labelLevel.setText(Util.getTextLocale("level") + " " + level);
    }
}
