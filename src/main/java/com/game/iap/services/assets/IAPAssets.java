package com.game.iap.services.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.game.Assets;

/**
 * Loaded during class initialization, so Assets must be loaded before this class is first used.
 * The font is a copy of its own, as the purchase dialogs turn markup on in it.
 */
public class IAPAssets {
    public static TextureAtlas atlas = new TextureAtlas("images/iap/iap.atlas");
    public static Texture dialogShort = Assets.dialogShort;
    public static BitmapFont font = new BitmapFont(Gdx.files.internal("fonts/font.fnt"));
}
