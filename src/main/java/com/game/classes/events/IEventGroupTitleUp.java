/*
 * Single callback asking to go on to the next play.
 */
package com.game.classes.events;

public interface IEventGroupTitleUp {
    public void fireGroupTitleUpPlayNext();
}
