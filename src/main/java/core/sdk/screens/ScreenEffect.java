/*
 * Adds three flower images to a screen's stage and starts a falling tween on each.
 */
package core.sdk.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.classes.Themes;

import core.classes.GUI;
import core.classes.Tweens;
import core.classes.Util;

public class ScreenEffect {
    public static void FlowerFallingEffect(BaseGdxScreen screen){
        int flowerFalling = 3;
        for (int i = 0; i < flowerFalling; ++i) {
            // Scale is a random integer times 0.1, so a draw of 5 gives half size.
            float scale = Util.getRandomNumberInRange(5, 10) * 0.1f;
            Image flower = GUI.createImage(Themes.getTexture("flower" + Util.getRandomNumberInRange(1, 2)));
            flower.setScale(scale);
            screen.stage.addActor(flower);
            Tweens.fallDown(flower);
        }
    }
}
