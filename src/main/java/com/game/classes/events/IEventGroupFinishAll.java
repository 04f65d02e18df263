/*
 * Single callback asking to play again from this group.
 */
package com.game.classes.events;

public interface IEventGroupFinishAll {
    public void fireGroupFinishAllPlayAgain();
}
