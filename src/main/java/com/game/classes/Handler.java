/*
 * Base for helpers bound to a PlayingScreen; the constructor stores the screen before calling the
 * overridable init() hook, so an override can already use it.
 */
package com.game.classes;

import com.game.screens.PlayingScreen;

public class Handler {
    public PlayingScreen screen;

    public Handler(PlayingScreen screen) {
        this.screen = screen;
        init();
    }

    public void init() {
    }
}
