/*
 * Hosts a particle effect in a scene2d stage: act advances the effect by delta unless stopped and
 * signals completion, draw renders it, and position and scale calls go to the effect rather than
 * the actor. setDelayStop relies on a scene2d delay action, which only runs through super.act.
 */
package core.classes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

public class ActorParticleEffect extends Actor {
    public ExParticleEffect particleEffect;
    public boolean isStop = false;
    public boolean isLoop = false;
    public RunnableAction onCompleteAnimation = new RunnableAction() {@Override public void run() {}};

    public ActorParticleEffect(ParticleEffect particleEffect, boolean isLoop){
        this.particleEffect = new ExParticleEffect(particleEffect);
        this.isLoop = isLoop;
    }

    public void setScaleEmitters(float scale){
        for(ParticleEmitter emitter : particleEffect.getEmitters()){
            emitter.scaleSize(scale);
        }
    }

    /**
     * Overrides Actor.setScale so scaling resizes the emitters' particles instead of changing the
     * actor's own scale.
     */
    public void setScale(float scale){
        setScaleEmitters(scale);
    }

    public void setParticleEffectScale(float scale){
        particleEffect.setScale(scale);
    }

    public void setDelayStop(float duration){
        isStop = false;
        // After duration seconds of act time isStop freezes updating, while draw keeps rendering
        // the last state.
        addAction(Actions.sequence(Actions.delay(duration), Actions.run(new Runnable() {
            @Override
            public void run() {
                isStop = true;
            }
        })));
    }

    public void draw(Batch batch, float alpha) {
        particleEffect.draw(batch);
    }

    @Override
    public void act(float delta){
        super.act(delta);
        if(!isStop){
            particleEffect.update(delta);
        }
        // Checked on every act call, so onCompleteAnimation runs again each frame while the effect
        // stays complete.
        if(particleEffect.isComplete()) {
            onCompleteAnimation.run();
        }
    }

    public void start(){
        // Resetting before start lets a finished effect replay from the beginning.
        particleEffect.reset();
        particleEffect.start();
    }

    public void allowCompletion(){
        particleEffect.allowCompletion();
    }

    @Override
    public void setPosition(float x, float y) {
        particleEffect.setPosition(x, y);
    }

    public ParticleEffect getEffect(){
        return particleEffect;
    }
}
