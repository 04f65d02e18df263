/*
 * A modal name-entry dialog drawn over a 90% opaque black backdrop, made of a dialog image, a
 * localized prompt, a text field of at most 15 characters and a confirm button, all placed
 * relative to the leaderboard table position. Confirming runs a touch tween first. If the field is
 * non-empty, it then hides the group, stores the name in the local user data, sends it to the
 * leaderboard service and finally runs the close callback. Focusing the field opens the platform
 * text-input prompt, and whatever is typed there replaces the field text.
 */
package core.sdk.leaderboard.ui.groups;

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

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Tweens;
import core.classes.Util;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardService;

public class GroupEditUserInfo extends GroupLeaderboardLoading {
    Image dialog;

    /**
     * Centre of the dialog, copied from the table position in init. initTextField reads these, so
     * init must set them before it calls initTextField.
     */
    float x;
    float y;

    TextField textField;

    /**
     * The default close callback does nothing, so confirming still works if setOnCloseEvent is
     * never called.
     */
    RunnableAction onClose = new RunnableAction() {
        @Override
        public void run() {

        }
    };

    public GroupEditUserInfo() {
        init();
    }

    public void setOnCloseEvent(RunnableAction onClose) {
        this.onClose = onClose;
    }


    public void init() {
        this.x = LeaderboardConfig.TABLE_POSITION.x;
        this.y = LeaderboardConfig.TABLE_POSITION.y;

        ActorBackgroundOpacity backgroundOpacity = new ActorBackgroundOpacity(0, 0, Config.WIDTH, Config.HEIGHT, new Color(0.0f, 0.0f, 0.0f, 0.9f));

        dialog = GUI.createImage(Assets.dialogShort);
        dialog.setOrigin(Align.center);
        dialog.setScaleY(0.7f);
        dialog.setPosition(x, y, Align.center);

        Label label = GUI.createLabel(Assets.font, Util.getTextLocale("enterYourName"), Config.COLOR_WHITE, 0.5f);
        label.setPosition(x, y + 93, Align.center);


        // ------- BUTTONS -----------
        final Group btnClose = GUI.createButton(Assets.commonNew.findRegion("yellow_button"), Util.getTextLocale("confirm"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.5f);
        btnClose.setPosition(x, y - 70, Align.center);
        btnClose.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                btnClose.addAction(Actions.sequence(Tweens.touchEffect(), new RunnableAction() {
                    @Override
                    public void run() {
                        // An empty name is ignored: the dialog stays open and nothing is saved or
                        // sent.
                        if (textField.getText().isEmpty()) return;

                        hide();

                        // Local data is updated before the leaderboard service, and the close
                        // callback runs only after both calls return.
                        GameData.getInstance().userData.updateName(textField.getText());
                        LeaderboardService.updateCurrentUserName(textField.getText());

                        onClose.run();
                    }
                }));
            }
        });


        addActor(backgroundOpacity);

        addActor(dialog);
        addActor(label);

        addActor(btnClose);

        // The text field is added last, so it is drawn above the backdrop and dialog and is
        // checked first when a touch is hit-tested.
        initTextField();
    }


    public void initTextField() {
        // Scales the skin's default font object itself, so other widgets drawn with that skin font
        // get the 0.6 scale too.
        Assets.skin.getFont("default-font").getData().setScale(0.6f, 0.6f);
        textField = new TextField("", Assets.skin);
        // The centre alignment uses the field's size at this moment, before setSize changes it to
        // 400 by 80.
        textField.setPosition(x - 125, y + 10, Align.center);

        textField.setSize(400, 80);
        textField.setMaxLength(15);


        // Replacing the keyboard handler means focusing the field opens a native text prompt
        // instead of typing into the field. The visible flag is ignored and the keyboard is always
        // requested.
        textField.setOnscreenKeyboard(new TextField.OnscreenKeyboard() {
            @Override
            public void show(boolean visible) {
                Gdx.input.setOnscreenKeyboardVisible(true);

                Input.TextInputListener listener = new Input.TextInputListener() {
                    @Override
                    public void input(String text) {
                        // Replaces the whole field text with what was entered in the prompt.
                        textField.setText(text);
                    }

                    @Override
                    public void canceled() {
                        System.out.println("Aborted");
                    }
                };
                // The prompt opens under the localized title and is pre-filled with the current
                // field text.
                Gdx.input.getTextInput(listener, Util.getTextLocale("enterYourName"), textField.getText(), "");
            }
        });

        addActor(textField);
    }

    /**
     * Only visibility changes: the actors and the typed text stay, so show reopens the dialog with
     * its previous content.
     */
    public void hide() {
        setVisible(false);
    }

    public void show() {
        setVisible(true);
    }

}
