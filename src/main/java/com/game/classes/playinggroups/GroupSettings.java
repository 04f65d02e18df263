/*
 * Builds a row of three tappable images on a group centred on the screen: home at x=-80, a music
 * toggle at 0 and a sound-effect toggle at 80. For each toggle, both images are created at the
 * same spot, but only the one matching the saved setting is added. Tapping it swaps in the other
 * image and updates the settings, and the music toggle also stops or starts the background track.
 * Home shows an interstitial ad, logs an analytics event and notifies the pause listener.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupToggleText;
import com.game.classes.events.IEventGroupPause;
import com.game.data.GameData;
import com.game.management.AdsManager;

import core.classes.GUI;
import core.sdk.platform.PlatformProxy;

public class GroupSettings extends Group {

	Image btnEffectOn;
	Image btnEffectOff;

	Image btnSoundOff;
	Image btnSoundOn;

	Image btnHome;

	public IEventGroupPause events;

	GroupToggleText groupSoundSetting;
	GroupToggleText groupMusicSetting;

	public GroupSettings(IEventGroupPause events) {
		this.events = events;

		init();
		initListeners();
	}

	public void init() {
		setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);

		// The btnEffect pair uses the sound icons and controls effect sounds, while the btnSound
		// pair uses the music icons and controls background music.
		btnEffectOn = GUI.createImage(Assets.playAtlas.findRegion("sound_on"));
		btnEffectOff = GUI.createImage(Assets.playAtlas.findRegion("sound_off"));

		btnSoundOn = GUI.createImage(Assets.playAtlas.findRegion("music_on"));
		btnSoundOff = GUI.createImage(Assets.playAtlas.findRegion("music_off"));

		btnSoundOn.setPosition(0, 0, Align.center);
		btnSoundOff.setPosition(0, 0, Align.center);

		btnEffectOn.setPosition(80, 0, Align.center);
		btnEffectOff.setPosition(80, 0, Align.center);

		// Determine display sound effect setting
		if (GameData.getInstance().settingsData.isEffectSoundOn) {
			addActor(btnEffectOn);
		} else {
			addActor(btnEffectOff);
		}

		// Determine display music setting
		if (GameData.getInstance().settingsData.isBackgroundSoundOn) {
			addActor(btnSoundOn);
		} else {
			addActor(btnSoundOff);
		}

		btnHome = GUI.createImage(Assets.playAtlas.findRegion("home"));
		btnHome.setPosition(-80, 0, Align.center);
		addActor(btnHome);
	}

	/**
	 * Listeners are attached to all four toggle images up front, including the ones not yet on the
	 * group, so each image works as soon as it is swapped in.
	 */
	public void initListeners() {
		// Toggle music
		Events.touch(btnSoundOn, new RunnableAction() {

			@Override
			public void run() {
				removeActor(btnSoundOn);
				addActor(btnSoundOff);

				Assets.backgroundSound.stop();
				GameData.getInstance().settingsData.turnOffBackgroundSound();
			}
		});

		Events.touch(btnSoundOff, new RunnableAction() {

			@Override
			public void run() {
				removeActor(btnSoundOff);
				addActor(btnSoundOn);
				Assets.backgroundSound.play();
				GameData.getInstance().settingsData.turnOnBackgroundSound();
			}
		});

		// Toggle sound effect
		Events.touch(btnEffectOn, new RunnableAction() {

			@Override
			public void run() {
				removeActor(btnEffectOn);
				addActor(btnEffectOff);
				GameData.getInstance().settingsData.turnOffEffectSound();
			}
		});

		Events.touch(btnEffectOff, new RunnableAction() {

			@Override
			public void run() {
				removeActor(btnEffectOff);
				addActor(btnEffectOn);
				GameData.getInstance().settingsData.turnOnEffectSound();
			}
		});

		Events.touch(btnHome, new RunnableAction() {

			@Override
			public void run() {
				// The ad is requested and the event tracked before the listener is notified, so
				// both happen ahead of the pause listener's home handling.
				AdsManager.showInterstitialAds();
				// Tracking
				PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_back_to_home");
				events.fireGroupPauseBtnHomeClicked();
			}
		});
	}
}
