package core.classes;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

/**
 * Moves the target along an arc built around a pivot derived from the start and end points.
 */
public class ArcToAction extends MoveToAction {

    private final Vector2 vec1 = new Vector2();
    private final Vector2 vec2 = new Vector2();
    private final Vector2 vec3 = new Vector2();
    private float startX, startY, endX, endY;
    private float angle;

    protected void begin() {
        super.begin();
        startX = target.getX(getAlignment());
        startY = target.getY(getAlignment());
        // Midpoint between start and end.
        vec1.set(endX, endY).sub(startX, startY).scl(.5f).add(startX, startY);//start (start x,y) + end (endx,endy) / 2
        vec2.set(vec1).rotate90(0);

        vec2.add(vec1);

        vec1.set(endX, endY).sub(vec2);
        vec3.set(startX, startY).sub(vec2);

        // The arc sweep angle used by update.
        angle = vec1.angle(vec3);

    }

    protected void update(float percent) {
        // On completion it snaps to the MoveToAction end position.
        if (percent >= 1) {
            target.setPosition(getX(), getY(), getAlignment());
            return;
        }
        vec1.set(vec3).rotate(percent * angle);
        target.setPosition(vec1.x, vec1.y, getAlignment());
    }

}
