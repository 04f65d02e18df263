/*
 * Loads and hands out the leaderboard screen's images through a lazily created shared instance.
 * The constructor loads the atlas and the table texture from files, and takes the background and
 * the common atlas from the game's assets. createImage then turns a texture or a name into an
 * Image.
 */
package core.sdk.leaderboard.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.Assets;

public class LeaderboardResource {
    private static LeaderboardResource instance;

    public TextureAtlas textureAtlas;
    public Texture textureBackground;
    public Texture textureTableBackground;
    public TextureAtlas commonAtlas;

    public static LeaderboardResource getInstance() {
        if(instance == null)
            instance = new LeaderboardResource();
        return instance;
    }

    public LeaderboardResource() {
        init();
    }

    public void init() {
        textureAtlas = new TextureAtlas("images/sdk/leaderboard/leaderboard.atlas");
        textureBackground = Assets.bg1;
        textureTableBackground = new Texture("images/sdk/leaderboard/long_dialog.png");
        commonAtlas = Assets.commonNew;
    }

    public Image createImage(Texture texture) {
        return new Image(texture);
    }

    public Image createImage(LeaderboardResourceName name) {
        if (name == LeaderboardResourceName.background)
            return new Image(textureBackground);
        if (name == LeaderboardResourceName.table_background)
            return new Image(textureTableBackground);
        // Every other name is looked up as an atlas region with the same spelling, so table_row
        // reads the region "table_row".
        return new Image(textureAtlas.findRegion(name.name()));
    }
}
