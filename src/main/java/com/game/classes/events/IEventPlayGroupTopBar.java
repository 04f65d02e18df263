/*
 * Single callback for the top bar's pause button being touched.
 */
package com.game.classes.events;

public interface IEventPlayGroupTopBar {
    public void firePlayGroupTopBarBtnPauseClicked();
}
