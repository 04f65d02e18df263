/*
 * Shared static settings for the leaderboard: the service endpoint, the board IDs sent as request
 * parameters, layout sizes and positions derived from the game's screen size, the UI skin and
 * fonts, and tag labels.
 */
package core.sdk.leaderboard;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.game.Assets;
import com.game.Config;

public class LeaderboardConfig {
    public static String GAME_ID = "game_pikachu20";
    public static String GAME_LEADERBOARD_SCORE = "game_pikachu20_score";
    public static String GAME_LEADERBOARD_COMBO = "game_pikachu20_combo";
    public static String GAME_LEADERBOARD_DIAMONDS = "game_pikachu20_diamond";
    public static String GAME_LEADERBOARD_COINS = "game_pikachu20_coins";

    public static String SERVICE_URL = "https://api.gamesdk.example/api/v1/gamesdk";

    public static Vector2 LOGO_SIZE = new Vector2(200, 200);
    public static Vector2 LOGO_POSITION = new Vector2(Config.WIDTH/2f, Config.HEIGHT-275);
    public static Vector2 TABLE_SIZE = new Vector2(Config.WIDTH-100, Config.HEIGHT-100);
    public static Vector2 TABLE_POSITION = new Vector2(Config.WIDTH/2f, Config.HEIGHT/2f);
    /**
     * Row width is half the table width plus 80, so with a screen width of 720 the table is 620
     * wide and each row is 390 wide.
     */
    public static Vector2 TABLE_ROW_SIZE = new Vector2(TABLE_SIZE.x / 2 + 80, 60);
    /**
     * These asset fields are copied once, when this class is first loaded, so later changes to the
     * Assets fields are not seen here.
     */
    public static Skin skin = Assets.skin;
    public static BitmapFont FONT_TEXT = Assets.font;
    public static BitmapFont FONT_NUMBER = Assets.font;

    public static String TAG_TEXT_COMBO = "COMBO";
    public static String TAG_TEXT_SCORE = "SCORE";
}
