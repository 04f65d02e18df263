/*
 * A single vertical tab for picking a leaderboard board: a tag background with its text inside a
 * child group rotated 90 degrees. Clicking the tag runs onChange, which does nothing until
 * setOnChange installs a handler. setSelected(true) slides the inner group to 30 units left of
 * this tag's x over 0.2 seconds, and setSelected(false) slides it back to that x.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.Config;

import core.classes.GUI;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.ui.LeaderboardResource;
import core.sdk.leaderboard.ui.LeaderboardResourceName;

public class GroupLeaderboardTag extends Group {
    public Group groupSelected;
    public Group groupUnSelected;
    public Image imgTagSelected;

    /**
     * Records the last value passed to setSelected; the movement methods do not read it.
     */
    public Boolean isSelected = false;
    public String text;

    public RunnableAction onChange;

    public GroupLeaderboardTag(String text) {
        this.text = text;

        // The default handler does nothing. setOnChange accepts only a
        // GroupLeaderboardTagOnChangeEvent, which is built around the tag it belongs to.
        this.onChange = new GroupLeaderboardTagOnChangeEvent(this) {
            @Override
            public void run() {

            }
        };

        init();
    }

    public void init() {
        initSelected();
    }

    public void setOnChange(GroupLeaderboardTagOnChangeEvent onChange) {
        this.onChange = onChange;
    }

    public void setSelected(Boolean selected) {
        this.isSelected = selected;

        if(selected) setSelected();
        else setUnSelected();
    }
    public void setSelected() {
        // moveTo targets an absolute x taken from getX at call time, so selecting twice in a row
        // does not slide any further.
        groupSelected.addAction(Actions.sequence(
                Actions.moveTo(getX() - 30, 0, 0.2f, Interpolation.smooth)
        ));
    }
    public void setUnSelected() {
        groupSelected.addAction(Actions.sequence(
                Actions.moveTo(getX(), 0, 0.2f, Interpolation.smooth)
        ));
    }

    public void initSelected() {
        groupSelected = new Group();
        imgTagSelected = LeaderboardResource.getInstance().createImage(LeaderboardResourceName.tag_background);
        imgTagSelected.setOrigin(Align.center);
        imgTagSelected.setPosition(0, 0, Align.center);

        Label labelText = GUI.createLabel( LeaderboardConfig.FONT_TEXT, text, Color.WHITE, 0.35f);
        labelText.setPosition(0, 10, Align.center);
        labelText.setAlignment(Align.center);
        labelText.setOrigin(Align.center);

        // The label sits in its own group so it can be rotated
        Group groupText = new Group();
        groupText.addActor(labelText);

        setOrigin(Align.center);
        // rotateBy with no duration takes effect on the group's first act call.
        groupText.addAction(Actions.rotateBy(90));

        groupSelected.addActor(imgTagSelected);
        groupSelected.addActor(groupText);

        groupSelected.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Calling super keeps ClickListener's own click handling before the callback runs.
                super.clicked(event, x, y);

                onChange.run();
            }
        });


        addActor(groupSelected);
    }

    /**
     * Builds a plain tag with an unrotated label and the same click handling, but does not add it
     * to this group.
     */
    public void initUnselected() {
        groupUnSelected = new Group();

        Image image = LeaderboardResource.getInstance().createImage(LeaderboardResourceName.tag_background);
        image.setPosition(0, 0, Align.center);

        Label labelText = GUI.createLabel( LeaderboardConfig.FONT_TEXT, text, Color.WHITE, Config.FONT_SCALE);
        labelText.setPosition(0, 0, Align.center);

        groupUnSelected.addActor(image);
        groupUnSelected.addActor(labelText);

        groupUnSelected.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                onChange.run();
            }
        });
    }


}
