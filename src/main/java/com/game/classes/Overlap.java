/*
 * Static rectangle tests: a boolean overlap check, and the share of the first rectangle that the
 * second covers.
 */
package com.game.classes;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

public class Overlap {
    public static boolean isOverlap(Rectangle a, Rectangle b) {
        if (a.overlaps(b))
            return true;
        return false;
    }

    /**
     * Returns the intersection area divided by a's area, so argument order matters: a 10x10 at
     * (0,0) and b 10x10 at (5,0) meet in a 5x10 strip, giving 50/100 = 0.5. Pairs that do not
     * overlap return 0 before any intersection is computed.
     */
    public static float percentOverlap(Rectangle a, Rectangle b) {
        if (!isOverlap(a, b)) return 0;
        Rectangle overlap = new Rectangle();
        Intersector.intersectRectangles(a, b, overlap);
        return overlap.area() / a.area();
    }
}
