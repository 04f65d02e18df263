/*
 * Single callback raised when the ready-go animation has completed.
 */
package com.game.classes.events;

public interface IEventReadyGo {
    public void fireReadyGoCompleteAnimation();
}
