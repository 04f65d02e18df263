/*
 * Builds a mode-selection screen: a dimmed overlay and a dialog scaled up vertically, drawn over
 * the equipped background. The dialog holds a scrolling column with one button per title from
 * PlayingData, plus a close button. The constructor runs init, which builds the groups, then the
 * background, then the dialog, its content and the list. Later steps depend on that order because
 * they add to container and read the dialog's size. Tapping an unlocked title loads that title's
 * data, flags a new game, logs an analytics event and opens the playing screen. The close button
 * returns to the home screen.
 */
package com.game.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupUserAvatar;
import com.game.classes.userinfogroups.GroupEditUserNameField;
import com.game.classes.userinfogroups.GroupScrollEditUserAvatarSelect;
import com.game.data.BackgroundData;
import com.game.data.GameData;
import com.game.data.PlayingData;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

import java.util.ArrayList;
import java.util.List;

public class SelectModeScreen extends BaseGdxScreen {

	/**
	 * Positioned at Config.CENTER, so every child position below is measured from the screen
	 * centre.
	 */
	public Group groupContent;

	/**
	 * Holds the dialog, title, icon, scroll list and close button at groupContent's origin.
	 */
	public Group container;
	// background and dialog

	public Image dialog;
	public ActorBackgroundOpacity actorBackgroundOpacity;

	public Label lblTitle;

	/**
	 * Screen navigator used by the touch handlers to go to the home or playing screen.
	 */
	IScreenProxy game;

	public Image imgBackground;
	public Group groupBack;
	public Image btnClose;

	public SelectModeScreen(IScreenProxy game) {
		this.game = game;
		init();
	}

	public void init() {
		initGroups();
		initBackground();
		initDialog();
	}

	public void initGroups() {
		groupBack = new Group();
		// groupBack is added to the stage before groupContent, so the background is drawn beneath
		// the dialog, since scene2d draws stage children in insertion order.
		stage.addActor(groupBack);

		groupContent = new Group();
		groupContent.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);

		stage.addActor(groupContent);
	}

	public void initBackground() {
		imgBackground = GUI.createImage(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
		imgBackground.setSize(Config.WIDTH, Config.HEIGHT);
		imgBackground.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);

		groupBack.addActor(imgBackground);
	}

	void initDialog() {
		// Half-transparent black layer sized to the configured screen, dimming the background
		// behind the dialog.
		actorBackgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.5f));
		actorBackgroundOpacity.setPosition(0, 0, Align.center);
		groupContent.addActor(actorBackgroundOpacity);

		container = new Group();
		container.setPosition(0, 0, Align.center);
		groupContent.addActor(container);

		initContent();
	}

	void initContent() {
		dialog = GUI.createImage(Assets.dialogShort);
		dialog.setPosition(0, 0, Align.center);
		// The origin is set to the centre before the 1.2 vertical scale, so the dialog grows
		// equally up and down. Its drawn height is 1.2 times getHeight(), which is why the y
		// offsets below multiply by 1.2f.
		dialog.setOrigin(Align.center);
		dialog.setScaleY(1.2f);
		container.addActor(dialog);

		lblTitle = GUI.createLabel(Assets.font, Util.getTextLocale("selectMode"), Config.COLOR_WHITE, Config.DIALOG_FONT_SCALE);
		// The top edge of the scaled dialog is at getHeight()/2*1.2. For example, height 400 gives
		// 240, so the title sits at y 210. Its x is pulled left by half its preferred width plus
		// 30.
		lblTitle.setPosition(dialog.getWidth() / 2 - lblTitle.getPrefWidth() / 2 - 30, dialog.getHeight() / 2 * 1.2f - 30, Align.center);

		container.addActor(lblTitle);

		Image dialogTypeIcon = new Image(Assets.commonNew.findRegion("dialog_type_icon_select_mode"));
		dialogTypeIcon.setPosition(-dialog.getWidth() / 2 + 50, dialog.getHeight() / 2 * 1.2f - 30, Align.center);
		container.addActor(dialogTypeIcon);

		// Must run after dialog is created, because the scroll area is sized from the dialog's
		// width and height.
		initSelectModeContainer();

		// buttons
		
		btnDone = GUI.createButton(Assets.commonNew.findRegion("purple_button"), Util.getTextLocale("close"),
				Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font,
				0.4f);
		container.addActor(btnDone);
		// The bottom edge is found the same way: with height 400 the button centre lands at
		// -240+45 = -195.
		btnDone.setPosition(0, -dialog.getHeight() / 2 * 1.2f + 45, Align.center);

		hideEventInit(btnDone);
	}
	
	void hideEventInit(Actor actor) {
		Events.touch(actor, new RunnableAction() {
			@Override
			public void run() {
				game.goHomeScreen();
			}

		});
	}

	public void initSelectModeContainer() {
		initGroupScrollPane();
	}

	public ScrollPane scrollPane;

	public Table tableContainer;
	public Table tableScroll;

	public Group groupScrollPane;
	public Group btnDone;
	public Image btnEditName;
	public GroupEditUserNameField groupEditUserNameField;
	public GroupScrollEditUserAvatarSelect groupScrollEditUserAvatarSelect;
	public GroupUserAvatar groupUserAvatar;
	public Label lblName;
	public Group groupUserInfo;
	public List<Group> groupItems;

	public void initGroupScrollPane() {
		groupScrollPane = new Group();
		groupScrollPane.setPosition(0, 5, Align.center);
		container.addActor(groupScrollPane);

		tableScroll = new Table();

		// Collects every item group in table order. It must exist before the loop, because
		// createGroupItem appends to it.
		groupItems = new ArrayList<Group>();

		PlayingData playingData = GameData.getInstance().playingData;
		Group groupItem;

		// Index 0 of globalTitleStrings is skipped. Rows start at 1, and the same index is passed
		// on as the title number, so globalTitleUnlockeds must be at least as long. With 5
		// strings, titles 1 to 4 get one row each.
		for (int i = 1; i < playingData.globalTitleStrings.length; ++i) {
			groupItem = createGroupItem(i, playingData.globalTitleStrings[i], playingData.globalTitleUnlockeds[i]);
			tableScroll.add(groupItem);
			tableScroll.row();
		}

		scrollPane = new ScrollPane(tableScroll);
		// Vertical scrolling is always enabled and overscroll is allowed only vertically.
		scrollPane.setForceScroll(false, true);
		scrollPane.setFlickScroll(true);
		scrollPane.setOverscroll(false, true);

		tableContainer = new Table();
		tableContainer.add(scrollPane);
		// The viewport is 80% of the dialog's width and 83% of its unscaled height, centred in
		// groupScrollPane, which sits 5 units up.
		tableContainer.setSize(dialog.getWidth() * 0.8f, dialog.getHeight() * 0.83f);
		tableContainer.setPosition(0, 0, Align.center);

		groupScrollPane.addActor(tableContainer);

	}

	public Group createGroupItem(Integer title, String titleStrings, boolean titleUnlockeds) {
		Group group = new Group();
		groupItems.add(group);

		Image imgBottom = GUI.createImage(Assets.commonNew.findRegion("blue_button"));
		imgBottom.setPosition(imgBottom.getWidth() / 2, imgBottom.getHeight() / 2 + 10, Align.center);
		group.addActor(imgBottom);

		Label lblItemLabel = GUI.createLabel(Assets.font, Util.getTextLocale(titleStrings), 0.5f);
		lblItemLabel.setPosition(imgBottom.getWidth() / 2, imgBottom.getHeight() / 2 + 10, Align.center);
		group.addActor(lblItemLabel);

		// Locked titles are greyed out, marked with a lock at x 50 and made untouchable.
		// Touchable.disabled stops hits on the group and its children, so the handler added by
		// initEvents does not fire for them.
		if (!titleUnlockeds) {
			imgBottom.setColor(Color.LIGHT_GRAY);
			lblItemLabel.setColor(Color.LIGHT_GRAY);

			Image lockImage = GUI.createImage(Assets.commonNew.findRegion("lock"));

			lockImage.setPosition(50, imgBottom.getHeight() / 2 + 10, Align.center);
			group.addActor(lockImage);

			group.setTouchable(Touchable.disabled);
		}

		group.setSize(imgBottom.getWidth(), imgBottom.getHeight() + 10);

		initEvents(group, title);

		return group;
	}

	public void initEvents(Actor actor, int title) {
		Events.touch(actor, new RunnableAction() {
			public void run() {

				// Level data is loaded before the new-game flag is set and before the screen
				// switch, so the playing screen starts from this title's data.
				GameData.getInstance().playingData.loadDataFromTitleLevel(title);

				System.out.println(title);

				// analytics
				PlatformProxy platformProxy = PlatformProxy.getInstance();
				// The event name carries the title index; for example, title 3 logs
				// gameplay_btn_select_mode_level_3.
				platformProxy.analyticsController.trackCustomEvent(String.format("gameplay_btn_select_mode_level_%d", title));

				GameData.getInstance().playingData.setPlayWithNewGame(true);

				game.goPlaying();
			}

		});
	}
}
