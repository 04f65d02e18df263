package core.classes;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

/**
 * A copy of a particle effect whose scale can be set absolutely.
 */
public class ExParticleEffect extends ParticleEffect {
    float scale = 1;

    public ExParticleEffect(ParticleEffect effect) {
        super(effect);
    }

    public void setScale(float scale) {
        scaleEffect(scale / this.scale);
        this.scale = scale;
    }
}
