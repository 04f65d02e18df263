/*
 * Attaches click handling to actors, plays sounds subject to the effect-sound setting in GameData,
 * and shows short-lived text notices on a stage. Every method reads static fields of Assets or
 * Config, so Assets.load() must have run first.
 */
package com.game;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Tweens;

public class Events {

    /**
     * Plays the click sound at once, then queues the touch animation from Tweens.touchEffect,
     * built from the actor's current x scale, followed by callback, so callback runs only after
     * the animation ends. A click from any pointer triggers it.
     */
    public static void touch(final Actor act, final RunnableAction callback) {
        act.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                Events.playSound(Assets.clickSound);
                act.addAction(Actions.sequence(
                        Tweens.touchEffect(act.getScaleX()),
                        callback));
            }
        });
    }

    /**
     * Runs callback synchronously inside the click handler; clicks from pointers other than 0,
     * such as a second finger, are ignored.
     */
    public static void touchWithoutAnimation(final Actor actor, final RunnableAction callback) {
        actor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (event.getPointer() == 0) {
                    Events.playSound(Assets.clickSound);
                    callback.run();
                }
            }
        });
    }

    /**
     * Neither background-music method checks isEffectSoundOn.
     */
    public static void stopBackgroundSound() {
        Assets.backgroundSound.stop();
    }

    public static void playBackgroundSound() {
        Assets.backgroundSound.play();
    }

    /**
     * The setting is checked when the call is made, not when the sound fires. Each call makes its
     * own Timer and schedules one task delay seconds later; after playing, the task stops and
     * clears that timer so that it holds no further tasks.
     */
    public static void playSound(final Music music, float delay) {
        if (GameData.getInstance().settingsData.isEffectSoundOn) {
            final Timer timer = new Timer();
            timer.scheduleTask(new Timer.Task() {
                @Override
                public void run() {
                    music.play();
                    timer.stop();
                    timer.clear();
                }
            }, delay);
        }
    }

    public static void playSound(Music music) {
        playSound(music, 0);
    }


    /**
     * Uses the same scheduling as the Music overload; Sound.play starts a new instance each time,
     * so rapid calls overlap.
     */
    public static void playSound(final Sound sound, float delay) {
        if (GameData.getInstance().settingsData.isEffectSoundOn) {
            final Timer timer = new Timer();
            timer.scheduleTask(new Timer.Task() {
                @Override
                public void run() {
                    sound.play();
                    timer.stop();
                    timer.clear();
                }
            }, delay);
        }
    }

    public static void playSound(Sound sound) {
        playSound(sound, 0);
    }

    /**
     * The label fades in over 0.2 s while rising 20 units over 0.5 s, waits 1.5 s, then fades out
     * over 0.2 s and removes itself, 2.2 s in all. Its position comes from Config.CENTER as read
     * at call time.
     */
    public static void alert(Stage stage, String text) {
        final Label label = GUI.createLabel(Assets.font, text, Color.WHITE, 0.5f);
        label.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        label.setVisible(false);
        stage.addActor(label);
        // Alpha is set to zero before the label is made visible, so it never shows a frame at full
        // opacity.
        label.addAction(Actions.parallel(
                Actions.sequence(
                        Actions.alpha(0),
                        Actions.visible(true),
                        Actions.alpha(1, 0.2f)
                ),
                Actions.sequence(
                        Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y + 20, Align.center, 0.5f, Interpolation.sine),
                        Actions.delay(1.5f),
                        Actions.alpha(0, 0.2f),
                        new RunnableAction() {
                            @Override
                            public void run() {
                                label.remove();
                            }
                        }
                )
        ));
    }
}
