package com.game.data;

import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;

/**
 * Background textures by name, "bg1" to "bg21"; GameData.initBackgroundData fills the map.
 */
public class BackgroundData {
    public static HashMap<String, Texture> backgrounds;
}
