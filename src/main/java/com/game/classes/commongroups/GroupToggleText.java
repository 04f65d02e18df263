/*
 * A tappable text toggle made of two labels that overlap at the group's centre. Only the label
 * matching isOn is visible, and the off text is dimmed to 60% alpha. Tapping either label flips
 * the state, and every change runs the matching callback.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Events;

import core.classes.GUI;

public class GroupToggleText extends Group {
    public Group lblOnText;
    public Group lblOffText;
    public boolean isOn = true;
    public String onText;
    public String offText;
    public Runnable onCallback;
    public Runnable offCallback;

    public GroupToggleText(String onText, String offText, Runnable onCallback, Runnable offCallback) {
        this.onText = onText;
        this.offText = offText;
        this.onCallback = onCallback;
        this.offCallback = offCallback;
        init();
    }

    public void init() {
        lblOnText = GUI.createGroupLabel(Assets.font, onText);
        lblOnText.setPosition(0, 0, Align.center);
        addActor(lblOnText);

        lblOffText = GUI.createGroupLabel(Assets.font, offText);
        lblOffText.setPosition(0, 0, Align.center);
        lblOffText.setColor(1, 1, 1, 0.6f);
        addActor(lblOffText);

        Events.touch(lblOnText, new RunnableAction() {
            @Override
            public void run() {
                toggle();
            }
        });

        Events.touch(lblOffText, new RunnableAction() {
            @Override
            public void run() {
                toggle();
            }
        });
        // Starting in the on state runs onCallback during construction, so both callbacks must be
        // non-null and ready before the constructor is called.
        on();
    }

    public void setToggle(boolean b) {
        // The callback runs even when b equals the current state, so calling setToggle(true) twice
        // fires onCallback twice.
        if (b) on();
        else off();
    }

    public void toggle() {
        if (isOn) off();
        else on();
    }

    public void on() {
        isOn = true;
        lblOnText.setVisible(true);
        lblOffText.setVisible(false);
        onCallback.run();
    }

    public void off() {
        isOn = false;
        lblOffText.setVisible(true);
        lblOnText.setVisible(false);
        offCallback.run();
    }
}
