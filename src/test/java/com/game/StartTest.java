/*
 * Drives the game's start through its real screens. The first test picks Vietnamese on the
 * first-run screen and expects the tutorial with Vietnamese texts. It then marks the tutorial done
 * and boots again, landing on the Vietnamese home screen. The second test shows that an app-open
 * ad which reports itself available but throws when shown still lets the start reach the language
 * screen.
 */
package com.game;

import com.game.data.GameData;
import com.game.screens.HomeScreen;
import com.game.screens.LanguageSelectorScreen;
import com.game.screens.TutorialScreen;

import org.junit.Test;

import core.classes.Util;
import core.sdk.platform.IAppOpenAdsController;
import core.sdk.platform.PlatformProxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends GameTestBase {
    @Test
    public void firstRunChoosesLanguageThenShowsTutorialLaterRunsGoHome() {
        boot();
        LanguageSelectorScreen selector = (LanguageSelectorScreen) screen();
        // The label is found by its visible text, so the language name in the assets must read
        // exactly like this.
        click(label(selector.stage.getRoot(), "Tiếng Việt"));
        click(selector.groupLanguageSelector.btnDone);

        assertTrue(screen() instanceof TutorialScreen);
        assertEquals("vi", GameData.getInstance().languageData.selectedLanguageCode);
        assertEquals("Bỏ qua", Util.getTextLocale("tutorialSkip"));

        gdx(() -> GameData.getInstance().settingsData.completeTutorial());
        // Nothing is reset between the two boots in this test, so the chosen language and the
        // finished tutorial carry over.
        boot();
        assertTrue(screen() instanceof HomeScreen);
        assertNotNull(label(screen().stage.getRoot(), "Cửa hàng"));
    }

    @Test
    public void theStartGoesOnWhenAnAppOpenAdIsOfferedButFailsToShow() {
        gdx(() -> {
            PlatformProxy.getInstance().initOpenAds(new IAppOpenAdsController() {
                @Override
                public boolean isAdAvailable() {
                    return true;
                }

                @Override
                public void showOpenAds(Runnable onDone) {
                    throw new IllegalStateException("the ad could not be shown");
                }
            });
            // Unlike boot(), this does not run the loading screen's delayed callback by hand, so
            // the start goes through the real wait for an ad; waitFor polls for up to 15 s.
            Pikachu20 pikachu = new Pikachu20();
            pikachu.create();
            game = pikachu;
        });
        waitFor("the language screen after the wait for an ad", () -> game.getScreen() instanceof LanguageSelectorScreen);
    }
}
