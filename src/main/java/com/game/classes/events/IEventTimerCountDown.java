/*
 * Countdown callbacks for start, each tick, completion, and a request for more time.
 */
package com.game.classes.events;

public interface IEventTimerCountDown {
    public void fireTimerCountDownOnStart();
    public void fireTimerCountDownOnComplete();
    public void fireTimerCountDownOnTick();
    public void fireTimerCountDownAskMoreTime();
}
