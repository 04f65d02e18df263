/*
 * Single callback asking to play again after a win.
 */
package com.game.classes.events;

public interface IEventGroupWinner {
    public void fireGroupWinnerPlayAgain();

}
