/*
 * Shows a full-screen modal where the player enters a name. It has a dimmed backdrop, a squashed
 * dialog image, a prompt, a text field and a confirm button, all placed around the screen centre.
 * Typing goes through the platform's native text-input prompt. A confirmed non-empty name is
 * stored in the user data and the leaderboard service, then the close action runs, which by
 * default asks the owning screen to refresh the name.
 */
package com.game.classes.userinfogroups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.data.GameData;
import com.game.screens.UserInfoScreen;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Tweens;
import core.classes.Util;
import core.sdk.leaderboard.LeaderboardService;

public class GroupEditUserNameField extends Group {
    Image dialog;
    TextField textField;
    /**
     * Screen centre taken in init; every child is positioned relative to it.
     */
    float x, y;
    UserInfoScreen screen;
    /**
     * Read only when the confirm action runs, so a replacement passed to setOnCloseEvent any time
     * before that press is the one used.
     */
    RunnableAction onClose;

    public GroupEditUserNameField(UserInfoScreen screen) {
        this.screen = screen;
        onClose = new RunnableAction() {
            @Override
            public void run() {
                screen.fireUpdateUserNameEvent();

            }
        };

        init();
    }

    public void setOnCloseEvent(RunnableAction run) {
        onClose = run;
    }

    public void init() {
        x = Config.CENTER.x;
        y = Config.CENTER.y;

        ActorBackgroundOpacity bg = new ActorBackgroundOpacity(0, 0, Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.9f));
        dialog = GUI.createImage(Assets.dialogShort);
        dialog.setOrigin(Align.center);
        // Scaled about its centre so the dialog shrinks vertically while staying on the centre
        // point.
        dialog.setScaleY(0.7f);

        dialog.setPosition(x, y, Align.center);

        Label label = GUI.createLabel(Assets.font, Util.getTextLocale("enterYourName"), Config.COLOR_WHITE, 0.5f);
        label.setPosition(x, y + 93, Align.center);

        Group btnClose = GUI.createButton(Assets.commonNew.findRegion("yellow_button"), Util.getTextLocale("confirm"),
                Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.5f);
        btnClose.setPosition(x, y - 70, Align.center);
        btnClose.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                btnClose.addAction(Actions.sequence(Tweens.touchEffect(), new RunnableAction() {
                    @Override
                    public void run() {
                        // An empty field leaves the dialog open and saves nothing; the text is
                        // checked after the touch tween ends, not at the moment of the click.
                        if (textField.getText().isEmpty()) return;
                        hide();
                        GameData.getInstance().userData.updateName(textField.getText());
                        LeaderboardService.updateCurrentUserName(textField.getText());
                        onClose.run();

                    }
                }));
            }
        });

        // Children draw in the order added, so the backdrop is at the back and the text field,
        // added last in initTextField, draws over the dialog.
        addActor(bg);
        addActor(dialog);
        addActor(label);
        addActor(btnClose);

        initTextField();
    }

    public void initTextField() {
        // The skin's font object is shared, so this scale also applies to other widgets drawn with
        // that font.
        Assets.skin.getFont("default-font").getData().setScale(0.6f, 0.6f);

        textField = new TextField("", Assets.skin);

        // Centre alignment uses the field's size before setSize runs; the 400 by 80 resize then
        // grows it from that bottom-left corner.
        textField.setPosition(x - 125, y + 10, Align.center);
        textField.setSize(400, 80);
        textField.setMaxLength(15);

        textField.setOnscreenKeyboard(new TextField.OnscreenKeyboard() {
            @Override
            public void show(boolean visible) {
                // The visible argument is ignored: every request opens the keyboard and the native
                // prompt, prefilled with the field's current text.
                Gdx.input.setOnscreenKeyboardVisible(true);

                Input.TextInputListener listener = new Input.TextInputListener() {
                    @Override
                    public void input(String text) {
                        // The prompt's result replaces the whole field text rather than being
                        // inserted at the cursor.
                        textField.setText(text);
                    }

                    @Override
                    public void canceled() {
                        System.out.println("Aborted");
                    }
                };

                Gdx.input.getTextInput(listener, Util.getTextLocale("enterYourName"), textField.getText(), "");
            }
        });

        addActor(textField);
    }

    public void hide() {
        setVisible(false);
    }
    public void show() {
        setVisible(true);
    }
}
