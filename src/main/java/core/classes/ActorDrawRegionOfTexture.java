/*
 * Holds one TextureRegion over a texture: the constructor covers the whole texture at its pixel
 * size, and setSrcRectangle later moves the region while the actor keeps its size.
 */
package core.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws one part of a texture, set by setSrcRectangle in texture pixels, stretched to the actor's
 * bounds.
 */
public class ActorDrawRegionOfTexture extends Actor {
    TextureRegion region;

    public ActorDrawRegionOfTexture(Texture texture) {
        region = new TextureRegion(texture);
        setSize(texture.getWidth(), texture.getHeight());
    }

    public void setSrcRectangle(int x, int y, int width, int height) {
        // The actor's size is kept, so with a 512 by 512 texture, setSrcRectangle(0, 0, 256, 256)
        // stretches one quarter of it to 512 by 512.
        region.setRegion(x, y, width, height);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // Multiplies in parentAlpha, so fading a parent fades this actor too.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
