/*
 * Listener GroupDialogPlayPrevious calls when continue or new game is touched.
 */
package com.game.classes.events;

public interface IEventGroupDialogPlayPrevious {
    public void fireGroupDialogPlayPreviousBtnContinueClicked();
    public void fireGroupDialogPlayPreviousBtnNewGameClicked();
}
