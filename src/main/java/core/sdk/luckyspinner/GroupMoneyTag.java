package core.sdk.luckyspinner;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.classes.GUI;
import core.classes.Util;

/**
 * The amount on wheel slot index. Slot k sits k * 45 degrees clockwise from the top of the wheel,
 * which is where GroupLuckySpinner reads the winning slot under the pointer.
 */
public class GroupMoneyTag extends Group {
    public static final float RADIUS = 150;

    public GroupMoneyTag(Integer money, int index) {
        float angle = index * 45;
        Label label = GUI.createLabel(Assets.font, Util.convertMoneyToShortString(money), Color.WHITE, 0.5f);
        label.setPosition(0, 0, Align.center);
        addActor(label);
        setPosition(RADIUS * MathUtils.sinDeg(angle), RADIUS * MathUtils.cosDeg(angle));
        setRotation(-angle);
    }
}
