/*
 * Builds a settings screen over the equipped background: a dimmed overlay and a vertical stack of
 * rows for background sound, effect sound, language and how-to-play. Each sound setting has two
 * prebuilt groups placed at the same spot, one drawn with the switch on and one with it off. Only
 * the group matching the flag in settingsData is attached to groupContent; the other stays in its
 * field. The constructor calls init, which builds the groups, then the background, then the
 * overlay and rows, so groupContent exists before anything is added to it. All row positions are
 * relative to groupContent, which is centred at Config.CENTER.
 */
package com.game.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupLanguageSelector;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

public class SettingScreen extends BaseGdxScreen {

	public Group groupContent;

	Image imgBackground;
	public Group groupBack;

	public ActorBackgroundOpacity actorBackgroundOpacity;

	Label lblTitle;
	
	/**
	 * On/off pairs for each sound setting; after construction only one group of each pair is on
	 * the stage.
	 */
	public Group btnSoundOff;
	public Group btnSoundOn;
	public Group btnEffectOff;
	public Group btnEffectOn;
	public Group btnLanguageSelector;
	public Group btnTutorial;
	public GroupLanguageSelector groupLanguageSelector;

	IScreenProxy game;
	public ActorBackgroundOpacity backgroundOpacity;
	public SettingScreen(IScreenProxy game) {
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
		// groupBack goes on the stage first, so the background draws under the overlay and rows.
		stage.addActor(groupBack);

		groupContent = new Group();
		groupContent.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
		stage.addActor(groupContent);
	}

	public void initBackground() {
		imgBackground = GUI.createImage(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
		// Ten units larger than the screen in each dimension and centred, so it overhangs every
		// edge by 5.
		imgBackground.setSize(Config.WIDTH + 10, Config.HEIGHT + 10);
		imgBackground.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
		
		groupBack.addActor(imgBackground);
	}


	void initDialog() {
		actorBackgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.5f));
		actorBackgroundOpacity.setPosition(0, 0, Align.center);
		groupContent.addActor(actorBackgroundOpacity);


		initContent();

	}

	void initContent() {
		// tag, label, switchGroup and sound are reused for every row. Later positions read the
		// most recent tag, which is always the same "tag" region, so its height matches across
		// rows.
		Image tag;
		Label label;
		

		btnSoundOn = new Group();
		tag = new Image(Assets.setting.findRegion("tag"));
		tag.setPosition(0, 0, Align.center);
		btnSoundOn.addActor(tag);

		label = GUI.createLabel(Assets.font, Util.getTextLocale("background"), Config.COLOR_BLUE_DARK, 0.4f);
		// The label centre is moved left of the row centre by half the tag's height, away from the
		// switch on the right.
		label.setPosition(0 - tag.getHeight() / 2, 0, Align.center);
		btnSoundOn.addActor(label);

		Image switchGroup = new Image(Assets.setting.findRegion("onwitch"));
		// Switch and knob are both right-aligned 20 units inside the tag's right edge, so in the
		// on state the knob sits at the switch's right end.
		switchGroup.setPosition(tag.getWidth() / 2 - 20, 0,Align.right);
		btnSoundOn.addActor(switchGroup);
		
		Image sound = new Image(Assets.setting.findRegion("oncircle"));
		sound.setPosition(tag.getWidth() / 2 - 20, 0,Align.right);
		btnSoundOn.addActor(sound);
		

		// Rows step down from three quarters of Config.HEIGHT by one tag height each, plus 5 more
		// per row after the first. For example, with HEIGHT 1280 and a tag height of 100, the rows
		// sit at 760, 655, 550 and 445.
		btnSoundOn.setPosition(0, Config.HEIGHT * 3.0f / 4.0f - tag.getHeight() * 2 , Align.center);
		// Only the variant matching the current flag is attached. Both share one position, so
		// either one fills the same slot.
		if(GameData.getInstance().settingsData.isBackgroundSoundOn){
			groupContent.addActor(btnSoundOn);
		}

		
		btnSoundOff = new Group();
		tag = new Image(Assets.setting.findRegion("tag"));
		tag.setPosition(0, 0, Align.center);
		btnSoundOff.addActor(tag);

		label = GUI.createLabel(Assets.font, Util.getTextLocale("background"), Config.COLOR_BLUE_DARK, 0.4f);
		label.setPosition(0 - tag.getHeight() / 2, 0, Align.center);
		btnSoundOff.addActor(label);

		switchGroup = new Image(Assets.setting.findRegion("offswitch"));
		switchGroup.setPosition(tag.getWidth() / 2 - 20, 0, Align.right);
		btnSoundOff.addActor(switchGroup);
		
		sound = new Image(Assets.setting.findRegion("offcircle"));
		// In the off state the knob is left-aligned at the switch's left end, found by subtracting
		// the switch width from its right-edge x.
		sound.setPosition(tag.getWidth() / 2 - 20 - switchGroup.getWidth() , 0, Align.left);
		btnSoundOff.addActor(sound);
		

		btnSoundOff.setPosition(0, Config.HEIGHT * 3.0f / 4.0f - tag.getHeight() * 2 , Align.center);
		if (!GameData.getInstance().settingsData.isBackgroundSoundOn) {
			groupContent.addActor(btnSoundOff);
		}
		
		//set up effect
		
		btnEffectOn = new Group();
		tag = new Image(Assets.setting.findRegion("tag"));
		tag.setPosition(0, 0, Align.center);
		btnEffectOn.addActor(tag);

		label = GUI.createLabel(Assets.font, Util.getTextLocale("effect"), Config.COLOR_BLUE_DARK, 0.4f);
		label.setPosition(0 - tag.getHeight() / 2, 0, Align.center);
		btnEffectOn.addActor(label);

		switchGroup = new Image(Assets.setting.findRegion("onwitch"));
		switchGroup.setPosition(tag.getWidth() / 2 - 20, 0,Align.right);
		btnEffectOn.addActor(switchGroup);
		
		sound = new Image(Assets.setting.findRegion("oncircle"));
		sound.setPosition(tag.getWidth() / 2 - 20, 0,Align.right);
		btnEffectOn.addActor(sound);
		

		// The effect row sits one tag height lower than the background row, with 5 extra units of
		// gap.
		btnEffectOn.setPosition(0, Config.HEIGHT * 3.0f / 4.0f - tag.getHeight() * 3 - 5 , Align.center);
		if(GameData.getInstance().settingsData.isEffectSoundOn){
			groupContent.addActor(btnEffectOn);
		}

		
		btnEffectOff = new Group();
		tag = new Image(Assets.setting.findRegion("tag"));
		tag.setPosition(0, 0, Align.center);
		btnEffectOff.addActor(tag);

		label = GUI.createLabel(Assets.font, Util.getTextLocale("effect"), Config.COLOR_BLUE_DARK, 0.4f);
		label.setPosition(0 - tag.getHeight() / 2, 0, Align.center);
		btnEffectOff.addActor(label);

		switchGroup = new Image(Assets.setting.findRegion("offswitch"));
		switchGroup.setPosition(tag.getWidth() / 2 - 20, 0, Align.right);
		btnEffectOff.addActor(switchGroup);
		
		sound = new Image(Assets.setting.findRegion("offcircle"));
		sound.setPosition(tag.getWidth() / 2 - 20 - switchGroup.getWidth(), 0, Align.left);
		btnEffectOff.addActor(sound);
		

		btnEffectOff.setPosition(0, Config.HEIGHT * 3.0f / 4.0f - tag.getHeight() * 3  - 5, Align.center);
		if (!GameData.getInstance().settingsData.isEffectSoundOn) {
			groupContent.addActor(btnEffectOff);
		}
		
		//set up language 
		btnLanguageSelector = new Group();
		tag = new Image(Assets.setting.findRegion("tag"));
		tag.setPosition(0, 0, Align.center);
		btnLanguageSelector.addActor(tag);

		label = GUI.createLabel(Assets.font, Util.getTextLocale("language"), Config.COLOR_BLUE_DARK, 0.4f);
		// This row has no switch, so the label stays centred on the tag.
		label.setPosition(0, 0, Align.center);
		btnLanguageSelector.addActor(label);
		

		btnLanguageSelector.setPosition(0, Config.HEIGHT * 3.0f / 4.0f - tag.getHeight() * 4 - 10, Align.center);
		groupContent.addActor(btnLanguageSelector);
		
		// set up how to play
		btnTutorial = new Group();
		tag = new Image(Assets.setting.findRegion("tag"));
		tag.setPosition(0, 0, Align.center);
		btnTutorial.addActor(tag);

		label = GUI.createLabel(Assets.font, Util.getTextLocale("howToPlay"), Config.COLOR_BLUE_DARK, 0.4f);
		label.setPosition(0, 0, Align.center);
		btnTutorial.addActor(label);
		

		btnTutorial.setPosition(0, Config.HEIGHT * 3.0f / 4.0f - tag.getHeight() * 5 - 15, Align.center);
		groupContent.addActor(btnTutorial);

	}

	/**
	 * Registers a touch handler on the given actor that sends the user to the home screen.
	 */
	void hideEventInit(Actor actor) {
		Events.touch(actor, new RunnableAction() {
			@Override
			public void run() {
				game.goHomeScreen();
			}

		});
	}

	void initGroupTop() {
	}

}
