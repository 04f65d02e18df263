/*
 * A Group whose act advances a clock and whose draw picks the current frame from that clock; the
 * frame is drawn with the group's own bounds and transform values.
 */
package core.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Plays the atlas frames of one region name in a loop, drawn to the group's size, origin, scale
 * and rotation.
 */
public class GroupSpriteAnimation extends Group {
    Animation<TextureRegion> animation;
    float stateTime = 0;

    /**
     * The size starts at zero, so a caller sets it before anything shows.
     */
    public GroupSpriteAnimation(TextureAtlas atlas, String regionName, float frameDuration) {
        // Frames are the atlas regions sharing regionName, in index order, and LOOP wraps the time
        // over their total length.
        animation = new Animation<TextureRegion>(frameDuration, atlas.findRegions(regionName), Animation.PlayMode.LOOP);
    }

    @Override
    public void act(float delta) {
        // Keeps the group's actions running.
        super.act(delta);
        // The clock only grows; with four frames of 0.1 s, 0.45 s gives frame 4 % 4 = 0.
        stateTime += delta;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
