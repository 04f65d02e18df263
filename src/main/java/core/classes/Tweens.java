package core.classes;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.Config;

/**
 * Shared tween effects. touchEffect is finite, so an action queued after it runs when it ends.
 */
public class Tweens {
    public static Action touchEffect() {
        return touchEffect(1f);
    }

    /**
     * A short press: shrinks to 90% and ends back at currentScale, 0.1 s in all.
     */
    public static Action touchEffect(float currentScale) {
        return Actions.sequence(
                Actions.scaleTo(currentScale * 0.9f, currentScale * 0.9f, 0.05f),
                Actions.scaleTo(currentScale, currentScale, 0.05f));
    }

    public static void zoomIn(Actor actor) {
        float scale = actor.getScaleX();
        actor.addAction(Actions.sequence(
                Actions.scaleTo(scale * 1.2f, scale * 1.2f, 0.15f, Interpolation.swingOut),
                Actions.scaleTo(scale, scale, 0.15f)));
    }

    /**
     * Wiggles the actor every 1.5 s, forever.
     */
    public static void shake(Actor actor) {
        actor.addAction(Actions.forever(Actions.sequence(
                Actions.rotateBy(10, 0.05f),
                Actions.rotateBy(-20, 0.1f),
                Actions.rotateBy(10, 0.05f),
                Actions.delay(1.5f))));
    }

    /**
     * Hops 15 px up and down, then wiggles, once a second, forever.
     */
    public static void shakeAndJump(Actor actor) {
        actor.addAction(Actions.forever(Actions.sequence(
                Actions.moveBy(0, 15, 0.15f, Interpolation.sineOut),
                Actions.moveBy(0, -15, 0.15f, Interpolation.sineIn),
                Actions.rotateBy(10, 0.05f),
                Actions.rotateBy(-20, 0.1f),
                Actions.rotateBy(10, 0.05f),
                Actions.delay(1f))));
    }

    /**
     * Drops the actor from a random point above the screen to below it, turning, over and over.
     */
    public static void fallDown(final Actor actor) {
        actor.addAction(Actions.forever(Actions.sequence(
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        actor.setPosition(Util.getRandomNumberInRange(0, (int) Config.WIDTH), Config.HEIGHT + actor.getHeight());
                    }
                }),
                Actions.parallel(
                        Actions.moveBy(0, -Config.HEIGHT - actor.getHeight() * 2, Util.getRandomNumberInRange(5, 10)),
                        Actions.rotateBy(360, 5)))));
    }
}
