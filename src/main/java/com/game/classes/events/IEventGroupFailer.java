/*
 * Callbacks for play again, new game, or play another title.
 */
package com.game.classes.events;

public interface IEventGroupFailer {
    public void fireGroupFailerPlayAgain();
    public void fireGroupFailerPlayNewGame();
    public void fireGroupFailerPlayOtherTitle();
}
