/*
 * Builds the screen in its constructor: a full-screen image of the equipped background, then a
 * GroupLanguageSelector that is given the callback and shown at once.
 */
package com.game.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.Config;
import com.game.classes.commongroups.GroupLanguageSelector;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.GUI;
import core.sdk.screens.BaseGdxScreen;

/**
 * The language selector over the equipped background. Its close button runs onSelected.
 */
public class LanguageSelectorScreen extends BaseGdxScreen {
    public GroupLanguageSelector groupLanguageSelector;

    public LanguageSelectorScreen(Runnable onSelected) {
        // Added first, so the selector draws above it.
        Image imgBackground = GUI.createImage(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped), Config.WIDTH, Config.HEIGHT);
        stage.addActor(imgBackground);

        groupLanguageSelector = new GroupLanguageSelector(onSelected);
        stage.addActor(groupLanguageSelector);
        groupLanguageSelector.show();
    }
}
