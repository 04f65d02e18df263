/*
 * Modal dialog base made of a dimming full-screen layer and a centered container that holds a
 * short dialog image and a localized close button. It starts hidden. show() fades both parts in
 * and slides the container to the center. hide() fades them out while sliding the container 300
 * units up, then hides the group and runs callbackOnHided.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;

public class GroupDialog extends Group {
    public Group container;
    public Image dialog;
    public Group btnDone;
    public ActorBackgroundOpacity backgroundOpacity;
    public Vector2 SIZE = new Vector2(580, 500);


    public Image imgTitle;
    public Label labelTitle;
    public GroupDialog() {
        backgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.7f));
        backgroundOpacity.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        this.addActor(backgroundOpacity);

        container = new Group();
        container.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        this.addActor(container);

        dialog = GUI.createImage(Assets.dialogShort);
        dialog.setPosition(0, 0, Align.center);
        container.addActor(dialog);

        btnDone = GUI.createButton(Assets.commonNew.findRegion("purple_button"), Util.getTextLocale("close"),
                Config.BTN_DIALOG_SIZE.x,
                Config.BTN_DIALOG_SIZE.y, Assets.font, 0.45f);
        // The button's center sits 40 units above the dialog's bottom edge.
        btnDone.setPosition(0, -dialog.getHeight()/2 + 40, Align.center);
        container.addActor(btnDone);

        Events.touch(btnDone, new RunnableAction() {
            @Override
            public void run() {
                hide();
            }
        });

        callbackOnHided = new Runnable() {
            @Override
            public void run() {

            }
        };

        setVisible(false);
   }

    public void show() {
        setVisible(true);
        backgroundOpacity.addAction(Actions.alpha(1, 0.3f, Interpolation.sine));
        container.addAction(Actions.alpha(1, 0.3f, Interpolation.sine));
        // On the first show the container is already centered, so only the fade is seen; after a
        // hide it sits 300 units higher and slides back down.
        container.addAction(Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y, Align.center, 0.3f, Interpolation.fastSlow));
    }

    /**
     * Starts as a no-op and can be replaced to react once the dialog has fully hidden; it runs
     * after setVisible(false).
     */
    public Runnable callbackOnHided;

    public void hide() {
        backgroundOpacity.addAction(Actions.alpha(0, 0.3f, Interpolation.sine));
        container.addAction(Actions.alpha(0, 0.3f, Interpolation.sine));
        // The move and the callback are sequenced, so the group hides and the callback fires only
        // after the 0.3s slide ends.
        container.addAction(Actions.sequence(
                Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y + 300, Align.center, 0.3f, Interpolation.fastSlow),
                new RunnableAction() {
                    @Override
                    public void run() {
                        setVisible(false);
                        callbackOnHided.run();
                    }
                }));
    }
}
