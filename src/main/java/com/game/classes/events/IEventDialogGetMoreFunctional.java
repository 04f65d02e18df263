/*
 * Listener for a dialog's watch-video and quit choices.
 */
package com.game.classes.events;

public interface IEventDialogGetMoreFunctional {
    public void fireGetMoreFunctionalViewVideo();
    public void fireGetMoreFunctionalQuit();
}
