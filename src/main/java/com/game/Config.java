/*
 * Holds game-wide constants and a few mutable layout values in static fields: screen and board
 * geometry, button and box sizes, colours, currency keys and timing values. WIDTH, CENTER and
 * BOARD_BOTTOM_LEFT start from a 1280 by 720 layout and are replaced by updateSizeBaseOnScreen(),
 * so any code that copies them before that call keeps the old values.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Config {
    /**
     * Not final: updateSizeBaseOnScreen rewrites WIDTH from the screen's aspect ratio, while
     * HEIGHT stays 720.
     */
    public static float WIDTH = 1280;
    public static float HEIGHT = 720;
    public static final int BOARD_ROWS = 6;
    public static final int BOARD_COLS = 14;
    public static final String TILE_BASE = "tileBase";
    public static final int REWARD_FOR_ADS = 15;
    public static final int X2_DAILY_GIFT = 2;
    public static final int PLAYING_REWARD_TYPE_FUNCTION = 1;
    public static final int PLAYING_REWARD_TYPE_TIMES = 2;
    /**
     * 5 * 60 * 1000 = 300000, which is well inside int range.
     */
    public static final int SHOW_INTERSTITIALADS_COUNTDOWN = 5 * 60 * 1000;
    public static final int TUTORIAL_MAX_STEP = 4;
    public static final float TILE_SCALE_NORMAL = 2f;

    /**
     * Only the reference is final; the Vector2 is shared and mutable, so changing its x or y would
     * shift every layout that reads it.
     */
    public static final Vector2 TILE_SIZE = new Vector2(90, 90);
    public static Vector2 CENTER = new Vector2(WIDTH / 2, HEIGHT / 2);
    public static Vector2 PADDING = new Vector2(30, 60);
    /**
     * Static fields initialise in textual order, so this must stay below CENTER and TILE_SIZE.
     * Starting value: (640 - 90 * 4, 360 - 90 * 4) = (280, 0).
     */
    public static Vector2 BOARD_BOTTOM_LEFT = new Vector2(CENTER.x - TILE_SIZE.x * 4, CENTER.y - TILE_SIZE.y * 4);

    public static final Vector2 BTN_DIALOG_SIZE = new Vector2(300 * 0.5f, 90 * 0.5f);
    public static final Vector2 BTN_DIALOG_SIZE_VIEW_ADS = new Vector2(300 * 0.5f, 90 * 0.5f);
    public static final Vector2 BTN_SIZE = new Vector2(410 * 0.5f, 120 * 0.5f);
    public static final Vector2 BOX_SIZE = new Vector2(520 * 0.5f, 260 * 0.5f);

    /**
     * Copying into an ArrayList makes the list resizable; final fixes only the reference, so
     * entries can still be added or removed.
     */
    public static final List<String> LIST_AVATAR = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"));
    public static final List<String> LIST_FRAME = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19"));
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=game.petconnect";

    public static final Color COLOR_BLUE = new Color(1572267775);
    public static final Color COLOR_BLUE_LIGHT = new Color(1504444364);
    public static final Color COLOR_BLUE_DARK = new Color(256670924);
    public static final Color COLOR_RED = new Color(-1911747073);
    public static final Color COLOR_YELLOW = new Color(-1376001);
    public static final Color COLOR_WHITE = new Color(-1);
    public static final Color COLOR_GREY = new Color(-287394305);
    public static final Color COLOR_GREEN = new Color(635245311);
    public static final Color COLOR_PURPLE = new Color(1883226111);
    public static final Color COLOR_ORANGE = new Color(-1219885825);

    public static final String CURRENCY_COIN = "COIN";
    public static final String CURRENCY_DIAMOND = "DIAMOND";
    public static final String CURRENCY_TICKET = "TICKET";

    public static final Integer PLAYINGPHASE_COUNTDOWN_TIME = 1;
    public static float FONT_SCALE = 0.55f;
    public static float DIALOG_FONT_SCALE = 0.6f;


    public static float TOTAL_SCORE_PROGRESS_HEIGHT = 10;
    public static float TOTAL_SCORE_PROGRESS_WIDTH = 300;
    public static long TOTAL_SCORE_PROGRESS_EFFECT_DURATION = 2000;

    public static boolean BOARD_TEST_HINT = false;


    /**
     * Keeps HEIGHT at 720 and sets WIDTH to match the screen's aspect ratio, then rebuilds CENTER
     * and BOARD_BOTTOM_LEFT, offsetting the latter by five tiles instead of the four used at
     * startup. Example: a 2340 by 1080 screen gives WIDTH 720 * 2.1667 = 1560, CENTER (780, 360)
     * and BOARD_BOTTOM_LEFT (330, -90).
     */
    public static void updateSizeBaseOnScreen() {
        // Both casts are needed; with integer division, 2340 / 1080 would become 2.
        float aspectRatio = (float) Gdx.graphics.getWidth() / (float) Gdx.graphics.getHeight();
        WIDTH = HEIGHT * aspectRatio;
        CENTER = new Vector2(WIDTH / 2, HEIGHT / 2);
        BOARD_BOTTOM_LEFT = new Vector2(CENTER.x - TILE_SIZE.x * 5, CENTER.y - TILE_SIZE.y * 5);
    }
}
