/*
 * Shows a language-picker dialog with one GroupBtnSelectLanguage row per entry of the paired name
 * and code lists, stacked vertically in groupSelector under the dialog's title and language icon.
 * Rows call back through onOneItemSelected, which unchecks every row in the group. Tapping btnDone
 * either runs the supplied onCloseClicked or calls hide. hide fades and slides the dialog away,
 * reloads the language strings and sends the game to the home screen.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.Pikachu20;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.IGroupCommon;
import core.classes.Util;

import java.util.ArrayList;
import java.util.Arrays;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class GroupLanguageSelector extends GroupDialog implements IGroupCommon, IGroupLanguageSelector {
    /**
     * Paired by index with listLanguageCode. Both lists must stay the same length, because
     * initLanguageSelector reads each code at its name's index.
     */
    public static ArrayList<String> listLanguageName = new ArrayList<>(Arrays.asList("English", "Tiếng Việt"));
    public static ArrayList<String> listLanguageCode = new ArrayList<>(Arrays.asList("en", "vi"));
    public ActorBackgroundOpacity actorBackgroundOpacity;
    public Group groupSelector;
    public Runnable onCloseClicked = null;

    public GroupLanguageSelector() {
        init();
    }

    /**
     * When a close runnable is supplied, tapping done runs it instead of hide, so the caller owns
     * closing and the language reload.
     */
    public GroupLanguageSelector(Runnable onCloseClicked) {
        this.onCloseClicked = onCloseClicked;
        init();
    }

    @Override
    public void initEvents() {
        hideAction(btnDone);
    }

    @Override
    public void initElements() {

    }

    @Override
    public void init() {
        initElements();
        initEvents();
        initData();
        initContent();
    }

    @Override
    public void initData() {

    }

    void initContent() {
        dialog.setOrigin(Align.center);
        labelTitle = GUI.createLabel(Assets.font, Util.getTextLocale("language"), Config.COLOR_WHITE, Config.DIALOG_FONT_SCALE);
        labelTitle.setPosition(dialog.getWidth() / 2 - labelTitle.getPrefWidth() / 2 - 30, dialog.getHeight() / 2 - 30, Align.center);
        container.addActor(labelTitle);

        Image imgTitleIcon = new Image(Assets.commonNew.findRegion("dialog_type_icon_language"));
        imgTitleIcon.setPosition(-dialog.getWidth() / 2 + 50, dialog.getHeight() / 2 - 30, Align.center);
        container.addActor(imgTitleIcon);

        initLanguageSelector();
    }

    void initLanguageSelector() {
        groupSelector = new Group();
        groupSelector.setPosition(0, 0, Align.center);
        container.addActor(groupSelector);

        int middle = listLanguageName.size() / 2;

        for (int i = 0; i < listLanguageName.size(); i++) {
            String name = listLanguageName.get(i);
            String code = listLanguageCode.get(i);
            GroupBtnSelectLanguage btnSelector = new GroupBtnSelectLanguage(this, name, code);
            // Rows are 90 apart, centred on middle and lowered by 30. With the two listed
            // languages, middle is 1, so English sits at y 60 and Tiếng Việt at y -30.
            btnSelector.setPosition(0, (middle - i) * 90 - 30, Align.center);
            groupSelector.addActor(btnSelector);
        }
    }

    void hideAction(Actor btnDialog) {
        Events.touch(btnDialog, new RunnableAction() {
            @Override
            public void run() {
                if (onCloseClicked != null) {
                    onCloseClicked.run();
                } else {
                    hide();
                }
            }
        });
    }

    public void hide() {
        // The fade and slide each take 0.3 seconds, and callbackOnHided and setVisible(false) run
        // only once the slide ends.
        backgroundOpacity.addAction(alpha(0, 0.3f, Interpolation.sine));
        container.addAction(Actions.alpha(0, 0.3f, Interpolation.sine));

        container.addAction(sequence(
                Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y + 300, Align.center, 0.3f, Interpolation.fastSlow),
                new RunnableAction() {
                    @Override
                    public void run() {
                        callbackOnHided.run();
                        setVisible(false);
                    }
                }));

        // The reload and the switch to the home screen run right away, not after the hide
        // animation finishes.
        Util.loadLanguage();
        Pikachu20.getInstance().goHomeScreen();
    }

    @Override
    public void onOneItemSelected() {
        // Every child of groupSelector is cast to GroupBtnSelectLanguage, so only those rows may
        // be added to it.
        for (Actor actor : groupSelector.getChildren()) {
            GroupBtnSelectLanguage btn = (GroupBtnSelectLanguage) actor;
            btn.setUnChecked();
        }
    }
}
