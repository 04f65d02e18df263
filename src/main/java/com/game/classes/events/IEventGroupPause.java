/*
 * Callbacks for the pause group's resume, home and new-game buttons.
 */
package com.game.classes.events;

public interface IEventGroupPause {
    public void fireGroupPauseBtnResumeClicked();
    public void fireGroupPauseBtnHomeClicked();
    public void fireGroupPauseBtnNewGameClicked();
}
