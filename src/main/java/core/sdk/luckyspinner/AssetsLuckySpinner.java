/*
 * Loads the wheel's texture atlas and spin sound once, as static fields created when the class is
 * first used, so the Gdx backend must already be running.
 */
package core.sdk.luckyspinner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AssetsLuckySpinner {
    public static TextureAtlas spinnerAtlas = new TextureAtlas("images/sdk/luckyspinner/spinner.atlas");
    public static Music spinRotationSound = Gdx.audio.newMusic(Gdx.files.internal("audios/spinRotation.mp3"));
}
