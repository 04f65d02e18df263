/*
 * Full-screen yes/no dialog: a 90%-opaque black backdrop on backLayer, and on contentLayer,
 * centred on screen, a panel with a prompt, a close button and Yes/No buttons. The constructor
 * builds the UI and then wires the buttons, so btnYes and btnNo exist before initEvents runs. Yes
 * and No report through IEventGroupDialogGetMoreTime and then close the dialog; the close button
 * only closes it.
 */
package com.game.classes.playinggroups;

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
import com.game.classes.events.IEventGroupDialogGetMoreTime;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;

public class GroupDialogAskPlayAgainOrBackToStart extends Group {
    Group contentLayer, backLayer;

    Group btnYes, btnNo;

    IEventGroupDialogGetMoreTime events;

    public GroupDialogAskPlayAgainOrBackToStart(IEventGroupDialogGetMoreTime events) {
        super();

        this.events = events;
        init();
    }

    public void init()  {
        initUI();
        initEvents();
    }

    public void initUI() {
        backLayer = new Group();
        contentLayer = new Group();

        addActor(backLayer);
        addActor(contentLayer);

        // The content layer's origin is the screen centre, so the children below are placed by
        // offsets from it, for example Yes at 150 right and 200 down.
        contentLayer.setPosition(Config.WIDTH / 2f, Config.HEIGHT / 2f, Align.center);

        // layer 1
        ActorBackgroundOpacity backgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.9f));
        backLayer.addActor(backgroundOpacity);

        Image img = GUI.createImage(Assets.commonAtlas.findRegion("panel"));
        img.setPosition(0, 0, Align.center);
        img.setScale(0.7f);
        contentLayer.addActor(img);

        Label lbl = GUI.createLabel(Assets.font, Util.getTextLocale("GroupDialogGetMoreTime"));
        lbl.setPosition(0, 160, Align.center);
        contentLayer.addActor(lbl);

        // Closing this way hides the dialog without notifying the listener, so neither answer is
        // reported.
        Image btnClose = GUI.createImage(Assets.commonAtlas.findRegion("btnExit"));
        contentLayer.addActor(btnClose);
        btnClose.setPosition(350, 220, Align.center);

        Events.touch(btnClose, new RunnableAction() {
            @Override public void run() {
                hide();
            }
        });

        btnYes = GUI.createButton(
                Assets.commonAtlas.findRegion("btn_yellow"),
                Util.getTextLocale("Yes"),
                220, 80,
                Assets.font,
                1, 0, 5
        );
        btnYes.setScale(1.2f);
        btnYes.setPosition(150, -200, Align.center);
        contentLayer.addActor(btnYes);

        btnNo = GUI.createButton(
            Assets.commonAtlas.findRegion("btn_red"),
            Util.getTextLocale("No"),
            220, 80,
            Assets.font,
            1, 0, 5
        );
        btnNo.setScale(1.2f);
        btnNo.setPosition(-150, -200, Align.center);
        contentLayer.addActor(btnNo);

        // The group is visible right after construction, before any call to show.
        setVisible(true);
    }

    /**
     * Two sequences run on contentLayer at once: a 0.25s swing-out pop from zero scale and a 0.25s
     * fade-in; the backdrop appears at once through setVisible.
     */
    public void show() {
        setVisible(true);

        contentLayer.setOrigin(Align.center);
        contentLayer.addAction(Actions.sequence(
                Actions.scaleTo(0, 0),
                Actions.scaleTo(1, 1, 0.25f, Interpolation.swingOut)
        ));

        contentLayer.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.alpha(1, 0.25f)

        ));
    }

    /**
     * Mirrors show: the content shrinks with a swing-in and fades over 0.25s, and only when the
     * shrink ends does the whole group, backdrop included, become invisible, so the backdrop stays
     * up until then.
     */
    public void hide() {
        contentLayer.setOrigin(Align.center);
        contentLayer.addAction(Actions.sequence(
                Actions.scaleTo(0, 0, 0.25f, Interpolation.swingIn),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setVisible(false);
                    }
                })
        ));

        contentLayer.addAction(Actions.sequence(
                Actions.alpha(1),
                Actions.alpha(0, 0.25f)
        ));
    }

    /**
     * Each answer notifies the listener first, then starts the closing animation.
     */
    public void initEvents() {
        Events.touch(btnYes, new RunnableAction() {
            @Override public void run() {
                events.fireGroupDialogGetMoreTimeYesClicked();
                hide();
            }
        });

        Events.touch(btnNo, new RunnableAction() {
            @Override public void run() {
                events.fireGroupDialogGetMoreTimeNoClicked();
                hide();
            }
        });
    }
}
