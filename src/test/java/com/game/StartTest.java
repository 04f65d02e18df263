package com.game;

import com.game.data.GameData;
import com.game.screens.HomeScreen;
import com.game.screens.LanguageSelectorScreen;
import com.game.screens.TutorialScreen;

import org.junit.Test;

import core.classes.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends GameTestBase {
    @Test
    public void firstRunChoosesLanguageThenShowsTutorialLaterRunsGoHome() {
        boot();
        LanguageSelectorScreen selector = (LanguageSelectorScreen) screen();
        click(label(selector.stage.getRoot(), "Tiếng Việt"));
        click(selector.groupLanguageSelector.btnDone);

        assertTrue(screen() instanceof TutorialScreen);
        assertEquals("vi", GameData.getInstance().languageData.selectedLanguageCode);
        assertEquals("Bỏ qua", Util.getTextLocale("tutorialSkip"));

        gdx(() -> GameData.getInstance().settingsData.completeTutorial());
        boot();
        assertTrue(screen() instanceof HomeScreen);
        assertNotNull(label(screen().stage.getRoot(), "Cửa hàng"));
    }
}
