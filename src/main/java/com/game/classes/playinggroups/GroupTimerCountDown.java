/*
 * Draws a shrinking timer bar at the top of the screen and reports the countdown through the
 * events object. Elapsed time is the wall-clock difference from a start timestamp, not a sum of
 * frame deltas, so the bar follows real time. The constructor builds the bar, start() attaches a
 * forever-repeating action that calls tick() on every act of the group, and tick() recomputes
 * elapsed time, fires the complete, ask-more-time and per-tick events, and rescales the bar.
 * pause() freezes the elapsed value, and resume() turns it back into a new start timestamp.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.classes.events.IEventTimerCountDown;
import com.game.data.GameData;
import com.game.data.SessionData;

import core.classes.ActorDrawRegionOfTexture;
import core.classes.ActorParticleEffect;
import core.classes.GUI;

import java.util.Calendar;

public class GroupTimerCountDown extends Group {

    IEventTimerCountDown events;

    RepeatAction timerTask;

    int barWidth = 600;
    int barHeight = 40;

    // timers
    long timerStartTick = 0;
    public long timerDeltaTick = 0;
    /**
     * Elapsed milliseconds to resume from. It is used both to draw the initial bar and to seed the
     * timer in start().
     */
    public long preTimerDeltaTick = 0;
    long timerTickTotal = 60000; // 1 mins
    boolean isPause = false;
    float timerTickInterval = 0.05f;
    float counter = 0;

    Image imgBarFrame;
    ActorDrawRegionOfTexture imgBar;
    ActorParticleEffect firespotsEffect;

    /**
     * Pixel size of the bar texture, so the source rectangle can be cropped in proportion to the
     * on-screen width.
     */
    int orgImgWidth, orgImgHeight;

    // region constructor
    public GroupTimerCountDown(IEventTimerCountDown events, long timerDeltaTick) {
        this.events = events;
        timerTickTotal = GameData.getInstance().playingData.timerTotalTick;
        this.preTimerDeltaTick = timerDeltaTick;
        init();
    }

    public GroupTimerCountDown(IEventTimerCountDown events) {
        this(events, 0);
    }
    // endregion

    // region methods

    // region timer

    public void initTick() {
        // Wrapping a run action in a forever repeat makes tick() run on every act of this group
        // until complete() finishes it.
        timerTask = Actions.repeat(RepeatAction.FOREVER, Actions.run(new Runnable() {

            @Override
            public void run() {
                tick();
            }
        }));
    }

    public void start() {
        initTick();
        // Reseeding here means time spent between construction and start() is not counted; the
        // timer starts from preTimerDeltaTick.
        initTimerDeltaTick();
        events.fireTimerCountDownOnStart();
        addAction(timerTask);
    }

    public void initTimerDeltaTick() {
        timerDeltaTick = preTimerDeltaTick;
        timerStartTick = Calendar.getInstance().getTimeInMillis() - timerDeltaTick;
    }

    public void addMoreTime(long tickNumber){
        // A later start means less elapsed time. Passing 10000 gives ten more seconds. The
        // elapsed time is moved too, so that a resume after a pause keeps the added time.
        timerStartTick += tickNumber;
        timerDeltaTick -= tickNumber;
    }

    public void pause(){
        isPause = true;
    }

    public void resume(){
        if(isPause){
            // The elapsed value last stored before the pause is kept, so the paused span is
            // dropped from the count.
            timerStartTick = Calendar.getInstance().getTimeInMillis() - timerDeltaTick;
            isPause = false;
        }
    }

    public void tick() {
        if (isPause) {
            return;
        }
        timerDeltaTick = Calendar.getInstance().getTimeInMillis() - timerStartTick;
        if (timerDeltaTick >= timerTickTotal) {
            complete();
        } else if (timerDeltaTick >= timerTickTotal - GameData.getInstance().playingData.defaultRemainTimeToAskMoreTime && !SessionData.GamePlayAlreadyAskedForMoreTime) {
            if(GUI.checkRewardAvailable()){
                events.fireTimerCountDownAskMoreTime();
            }
        }
        // After complete() this same call still runs, drawing a zero-width bar and firing one more
        // tick event.
        imgBar.setSize(getWidthByTimerTick(barWidth - 6, timerTickTotal, timerDeltaTick), barHeight - 8);
        imgBar.setSrcRectangle(0, 0, getWidthByTimerTick(orgImgWidth, timerTickTotal, timerDeltaTick), orgImgHeight);
        // Places the effect near the right end of the remaining bar. At zero elapsed with a
        // 600-wide bar that is 300 - (600 - 592) = 292.
        firespotsEffect.setPosition((barWidth / 2) - (barWidth - getWidthByTimerTick(barWidth - 8, timerTickTotal, timerDeltaTick)), 0);
        firespotsEffect.setVisible(false);
        events.fireTimerCountDownOnTick();
    }

    public void complete() {
        // Ends the forever repeat so no further ticks run.
        timerTask.finish();
        events.fireTimerCountDownOnComplete();
    }
    // endregion

    // region init
    public void init() {
        initTimerDeltaTick();
        setPosition(Config.CENTER.x, Config.HEIGHT - 30, Align.center);
        setSize(barWidth, barHeight);
        // add bar frame
        imgBarFrame = GUI.createImage(Assets.playAtlas.findRegion("barframe"));
        imgBarFrame.setPosition(-barWidth / 2, -barHeight / 2, Align.bottomLeft);
        imgBarFrame.setSize(barWidth, barHeight);
        addActor(imgBarFrame);
        imgBar = new ActorDrawRegionOfTexture(Assets.timerBar);
        orgImgHeight = Assets.timerBar.getHeight();
        orgImgWidth = Assets.timerBar.getWidth();
        imgBar.setSize(getWidthByTimerTick(barWidth - 6, timerTickTotal, preTimerDeltaTick), barHeight - 8);
        imgBar.setSrcRectangle(0, 0, getWidthByTimerTick(orgImgWidth, timerTickTotal, preTimerDeltaTick), orgImgHeight);
        imgBar.setPosition(-barWidth / 2 + 3, 0, Align.left);
        addActor(imgBar);
        // add fire spot effect
        firespotsEffect = new ActorParticleEffect(Assets.firespotsEffect, true);
        firespotsEffect.setPosition(barWidth / 2f, 0);
        firespotsEffect.setVisible(false);
        addActor(firespotsEffect);
    }

    public int getWidthByTimerTick(float width, float timerTickTotal, float timerDeltaTick) {
        if (timerTickTotal == 0) {
            return 0;
        }
        if (timerDeltaTick >= timerTickTotal) {
            return 0;
        }
        // The width shrinks linearly: with width 594, total 60000 and 15000 elapsed this is 594 -
        // 0.0099 * 15000 = 445.5, cast to 445. Elapsed at or past the total, or a zero total,
        // gives 0.
        return (int) (width - width / timerTickTotal * timerDeltaTick);
    }
    // endregion

    // endregion
}
