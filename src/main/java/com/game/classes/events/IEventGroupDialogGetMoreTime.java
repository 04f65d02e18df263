/*
 * Listener for the yes and no buttons of a more-time dialog.
 */
package com.game.classes.events;

public interface IEventGroupDialogGetMoreTime {
    public void fireGroupDialogGetMoreTimeYesClicked();
    public void fireGroupDialogGetMoreTimeNoClicked();
}
