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
        // The end is the position given through the move-to setters.
        endX = getX();
        endY = getY();
        // Midpoint between start and end.
        vec1.set(endX, endY).sub(startX, startY).scl(.5f).add(startX, startY);//start (start x,y) + end (endx,endy) / 2
        // The pivot is half the way from start to end, turned a quarter, past the midpoint, so it
        // is as far from the start as from the end.
        vec2.set(endX, endY).sub(startX, startY).scl(.5f).rotate90(0);

        vec2.add(vec1);

        vec1.set(endX, endY).sub(vec2);
        vec3.set(startX, startY).sub(vec2);

        // The arc sweep angle used by update, from the start's offset to the end's.
        angle = vec3.angle(vec1);

    }

    protected void update(float percent) {
        // On completion it snaps to the MoveToAction end position.
        if (percent >= 1) {
            target.setPosition(getX(), getY(), getAlignment());
            return;
        }
        // The rotated offset is taken from the pivot.
        vec1.set(vec3).rotate(percent * angle).add(vec2);
        target.setPosition(vec1.x, vec1.y, getAlignment());
    }

}
