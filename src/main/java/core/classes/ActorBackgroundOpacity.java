package core.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A rectangle of one colour that dims what lies behind it. Its colour is tinted by the actor's own
 * colour, so Actions.alpha fades it; it has a size, so it takes the touches on its area.
 */
public class ActorBackgroundOpacity extends Actor {
    static Texture pixel;
    Color fill;

    public ActorBackgroundOpacity(float width, float height, Color color) {
        this(0, 0, width, height, color);
    }

    public ActorBackgroundOpacity(float x, float y, float width, float height, Color color) {
        fill = new Color(color);
        setBounds(x, y, width, height);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (pixel == null) {
            Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            pixmap.setColor(Color.WHITE);
            pixmap.fill();
            pixel = new Texture(pixmap);
            pixmap.dispose();
        }
        Color tint = getColor();
        float packedColor = batch.getPackedColor();
        batch.setColor(fill.r * tint.r, fill.g * tint.g, fill.b * tint.b, fill.a * tint.a * parentAlpha);
        batch.draw(pixel, getX(), getY(), getWidth(), getHeight());
        batch.setPackedColor(packedColor);
    }
}
