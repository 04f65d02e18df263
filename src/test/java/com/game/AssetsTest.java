/*
 * Checks that the shipped assets hold every texture region and every text key that the game's code
 * asks for by name. The region test boots the game and then, on the game's thread, looks up a
 * fixed list of names in each loaded atlas; numbered() builds the runs of numbered names. The text
 * test collects keys from a fixed list, from PlayingData's title strings and from every literal
 * getTextLocale("...") call in the main source tree. It then checks each key in the default bundle
 * and the Vietnamese bundle, and checks that several format strings accept the arguments the game
 * passes them.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.I18NBundle;
import com.game.iap.services.IAPConfig;
import com.game.iap.services.assets.IAPAssets;

import org.junit.Test;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import core.sdk.luckyspinner.AssetsLuckySpinner;
import core.sdk.leaderboard.ui.LeaderboardResource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The shipped assets hold what the code asks for by name.
 */
public class AssetsTest extends GameTestBase {
    /**
     * Each region's name is the failure message, so a failing run reports which region is missing
     * rather than just a null.
     */
    static void assertRegions(TextureAtlas atlas, String... names) {
        for (String name : names) assertNotNull(name, atlas.findRegion(name));
    }

    /**
     * Returns prefix+i for each i from `from` to `to`, inclusive: numbered("day", 1, 7) gives day1
     * to day7, seven names. When to is from - 1 the array is empty; anything lower gives a
     * negative size and throws NegativeArraySizeException.
     */
    static String[] numbered(String prefix, int from, int to) {
        String[] names = new String[to - from + 1];
        for (int i = from; i <= to; i++) names[i - from] = prefix + i;
        return names;
    }

    @Test
    public void everyRegionTheCodeLooksUpIsInItsAtlas() {
        // The game is booted before any atlas field is read, and the lookups run on the game's
        // thread through gdx().
        boot();
        gdx(() -> {
            assertRegions(Assets.commonNew, "purple_button", "yellow_button", "red_button", "blue_button", "dialog_type_icon_daily",
                    "dialog_type_icon_language", "dialog_type_icon_more_function", "dialog_type_icon_more_time", "dialog_type_icon_pause",
                    "dialog_type_icon_play_previous", "dialog_type_icon_profile", "dialog_type_icon_rank", "dialog_type_icon_reward",
                    "dialog_type_icon_select_mode", "dialog_type_icon_setting", "coin", "diamond", "ads", "checkbox", "checkmark", "check",
                    "lock", "high_score", "line_yellow", "line_yellow_light", "flicker2", "sunshine", "sunshine1", "lighteffect", "goldbag",
                    "timelayer", "rectanglewinlose", "btnEdit", "bg", "panel", "btnExit", "btn_yellow", "btn_red", "ranklogo",
                    "btnGreenlarge", "btnViewVideo", "star", "flower1", "flower2");
            assertRegions(Assets.playAtlas, "barframe", "ready", "go", "anchor", "btn_pause", "btn_hint", "btn_random", "gray_dot",
                    "sound_on", "sound_off", "music_on", "music_off", "home", "tutorial1", "tutorial2", "tutorial3", "tutorial4", "laser1", "laser2");
            assertRegions(Assets.playDialog, "bg", "victory_text", "victory_effect", "defeat_text", "defeat_effect", "rate_text",
                    "rate_effect", "starBack", "starFront", "level_up_text");
            assertRegions(Assets.animalsAtlas, "block");
            // The 32 names "0" to "31", built with an empty prefix.
            assertRegions(Assets.animalsAtlas, numbered("", 0, 31));
            // Avatar and frame names come from the Config lists, so a list entry with no matching
            // region fails here.
            assertRegions(Assets.avatar, Config.LIST_AVATAR.toArray(new String[0]));
            assertRegions(Assets.frame, Config.LIST_FRAME.toArray(new String[0]));
            assertRegions(Assets.home, "btnplay", "shop", "setting", "rank", "minigame", "reward", "calendar");
            assertRegions(Assets.dailyGift, numbered("day", 1, 7));
            assertRegions(Assets.shop, "tag_background", "boxactive", "boxinuse", "box_background", "box_background_in_use", "taguse",
                    "taginuse", "pricetag", "piece");
            assertRegions(Assets.endgameAtlas, "bg", "box", "light", "light_effect", "trophy");
            assertRegions(Assets.endgameAtlas, numbered("firework", 1, 6));
            assertRegions(Assets.setting, "tag", "onwitch", "oncircle", "offswitch", "offcircle");
            assertRegions(Assets.moreGame, "dialogGameMore", "btnClose", "hvntienlen", "hvnmaubinh", "hvnblockpuzzle", "hvnbaicao");
            assertRegions(AssetsLuckySpinner.spinnerAtlas, "wheel", "btn_spin", "arrow");
            assertRegions(LeaderboardResource.getInstance().textureAtlas, "tag_background", "table_row", "table_user_row",
                    "table_row_top1", "table_row_top2", "table_row_top3", "star");
            assertRegions(IAPAssets.atlas, "light_effect", "noAdsBtn", "dialog_type_icon_remove_ads", "noAds", "light_border", "flicker_yellow");
        });
    }

    @Test
    public void everyTextTheCodeAsksForIsInBothLanguages() throws IOException {
        List<String> keys = new ArrayList<>(Arrays.asList("tutorialStep0", "tutorialStep1", "tutorialStep2", "tutorialStep3", "tutorialStep4",
                "x2DailyGiftMessage", "x2LuckySpinMessage", IAPConfig.I18N_NO_ADS_TITLE, IAPConfig.I18N_NO_ADS_MESSAGE,
                IAPConfig.I18N_SUCCESS_TITLE, IAPConfig.I18N_SUCCESS_MESSAGE, IAPConfig.I18N_ERROR_TITLE, IAPConfig.I18N_ERROR_MESSAGE,
                IAPConfig.I18N_LABEL_BTN_OK));
        keys.addAll(Arrays.asList(new com.game.data.PlayingData().globalTitleStrings));
        // Captures a literal first argument of getTextLocale that is followed by a comma or a
        // closing parenthesis: getTextLocale("tutorialSkip") yields tutorialSkip. Calls whose key
        // is a variable or an expression do not match and are not collected.
        Pattern literal = Pattern.compile("getTextLocale\\(\"([^\"]+)\"\\s*[,)]");
        // The path is relative to the working directory, so the test must run from the folder that
        // holds src/main/java; otherwise Files.walk throws.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : files.filter(path -> path.toString().endsWith(".java")).collect(Collectors.toList())) {
                // The same key can be found in many files, so keys may hold duplicates; those only
                // repeat a check.
                Matcher matcher = literal.matcher(new String(Files.readAllBytes(file), "UTF-8"));
                while (matcher.find()) keys.add(matcher.group(1));
            }
        }
        boot();
        gdx(() -> {
            // The empty code selects i18n/lang and "vi" selects i18n/lang_vi. The empty Locale
            // makes createBundle read just that base file, whatever the machine's locale.
            for (String language : new String[]{"", "vi"}) {
                I18NBundle bundle = I18NBundle.createBundle(Gdx.files.internal(language.isEmpty() ? "i18n/lang" : "i18n/lang_" + language), new Locale(""));
                // The language and the key together form the failure message, for example
                // vi:tutorialStep0.
                for (String key : keys) assertNotNull(language + ":" + key, bundle.get(key));
                // These texts must contain no format specifier. Formatting with one spare argument
                // must leave them unchanged: a %s would be replaced by the empty string, and a %d
                // would throw.
                for (String key : new String[]{"PlayHonor", "PlayLevelComplete", "PlayRemainTime", "PlayTotalScore", "PlayTotalScorePrevLevel", "PlayMaxCombo"})
                    assertEquals(bundle.get(key), String.format(bundle.get(key), ""));
                // TitleUpMessage takes two string arguments and must show the first before the
                // second; (?s) lets the match span line breaks.
                assertTrue(String.format(bundle.get("TitleUpMessage"), "<A>", "<B>").matches("(?s).*<A>.*<B>.*"));
                // TitleUpWarning takes two numbers and must show them in order, 3 before 6.
                assertTrue(String.format(bundle.get("TitleUpWarning"), 3, 6).matches("(?s).*3.*6.*"));
                assertTrue(String.format(bundle.get("GroupDialogGetMoreTime"), 60).contains("60"));
            }
        });
    }
}
