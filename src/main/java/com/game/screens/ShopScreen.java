/*
 * Builds one GroupShop in the constructor and passes it a Runnable that sends the game home.
 */
package com.game.screens;

import com.game.Pikachu20;
import com.game.classes.shopgroups.GroupShop;

import core.sdk.screens.BaseGdxScreen;

/**
 * Hosts the shop; closing it goes home.
 */
public class ShopScreen extends BaseGdxScreen {
    public GroupShop groupShop;

    /**
     * game is final so the anonymous Runnable can use it.
     */
    public ShopScreen(final Pikachu20 game) {
        groupShop = new GroupShop(new Runnable() {
            @Override
            public void run() {
                game.goHomeScreen();
            }
        });
        stage.addActor(groupShop);
    }
}
