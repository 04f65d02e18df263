/*
 * Central lookup for theme visuals: texture regions from the common and tile atlases, full-screen
 * background images sized to Config.WIDTH by Config.HEIGHT, and fixed text colors.
 */
package com.game.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.Assets;
import com.game.Config;

import core.classes.GUI;

public class Themes {

    public static TextureAtlas.AtlasRegion getTexture(String name) {
        // TextureAtlas.findRegion returns null when no region has this name, so a misspelled name
        // surfaces later at the caller.
        return Assets.commonNew.findRegion(name);
    }

    public static TextureAtlas.AtlasRegion getTileTexture(String name) {
        return Assets.tileAtlas.findRegion(name);
    }

    public static Actor getShopBackgroundActor(String shopName, float quantity,
                                               float quantityDone) {
        return GUI.createImage(Assets.commonAtlas.findRegion("bg"), Config.WIDTH, Config.HEIGHT);
    }

    public static Actor getBackgroundActor() {
        return GUI.createImage(Assets.commonAtlas.findRegion("bg"), Config.WIDTH, Config.HEIGHT);
    }

    /**
     * The colors are packed RGBA8888 ints, and each call returns a new Color, so a caller may
     * modify it without affecting other users.
     */
    public static Color getBestScoreColor() {
        return new Color(0x7faaffff);
    }

    public static Color getScoreColor() {
        return new Color(0x78c25fff);
    }

    public static Color getStarColor() {
        return new Color(0xfaaf40ff);
    }

    public static Color getShopTitleColor(String shopName) {
        return new Color(255);
    }
}
