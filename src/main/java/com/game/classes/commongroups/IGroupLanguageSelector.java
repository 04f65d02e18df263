package com.game.classes.commongroups;

/**
 * Told by a language button when it is chosen, so the others can be cleared.
 */
public interface IGroupLanguageSelector {
    void onOneItemSelected();
}
