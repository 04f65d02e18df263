/*
 * Bottom bar for the playing screen: a full-width band three and a quarter tiles tall whose
 * content lives in one inner container, centred horizontally and lifted by the bottom padding.
 * show and hide animate only that container's scale, so actors added to container pop in and out
 * with it.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Config;
import com.game.screens.PlayingScreen;

public class GroupBottomBar extends Group {
    /**
     * Width matches the screen; the height of 3.25 tile heights also sets how far up the
     * container's centre sits.
     */
    public static Vector2 SIZE = new Vector2(Config.WIDTH, Config.TILE_SIZE.y * 3.25f);

    public Group container;

    public PlayingScreen screen;
    public Image bg;

    public GroupBottomBar(PlayingScreen screen) {
        super();
        this.screen = screen;
        init();
    }

    public void init() {

        container = new Group();
        container.setPosition(Config.CENTER.x, Config.PADDING.y + SIZE.y / 2, Align.center);
        addActor(container);
    }

    public void show() {
        container.addAction(Actions.sequence(
                Actions.scaleTo(0, 0),
                Actions.alpha(1),

                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.sine),
                Actions.scaleTo(1, 1, 0.1f, Interpolation.sine)
        ));
    }

    public void hide() {
        container.addAction(Actions.sequence(
                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.sine),
                Actions.scaleTo(0, 0, 0.1f, Interpolation.sine)
        ));
    }
}
