/*
 * Badge group of a red-tinted "gray_dot" atlas image, size by size and centred on the group
 * origin, with a text label added afterwards so it draws on top.
 */
package core.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

public class GroupRedDotWithText extends Group {
    private Label label;
    private Image imgCircle;
    private int size;

    public GroupRedDotWithText(int size) {
        this.size = size;
        init();
    }

    public void init() {
        initCircle(Color.RED);
        initLabel();
    }

    private void initLabel() {
        // The label starts empty at the group origin; setText later changes only its content, not
        // its position or the dot's size.
        label = GUI.createLabel(Assets.fontSaira, "", .6f);
        label.setAlignment(Align.center);
        this.addActor(label);
    }

    private void initCircle(Color color) {
        TextureAtlas.AtlasRegion iconRegion = Assets.playAtlas.findRegion("gray_dot");
        imgCircle = GUI.createImage(iconRegion, size, size);
        imgCircle.setColor(color);
        imgCircle.setPosition(0, 0, Align.center);
        this.addActor(imgCircle);
    }

    public void setText(String text) {
        label.setText(text);
    }
}
