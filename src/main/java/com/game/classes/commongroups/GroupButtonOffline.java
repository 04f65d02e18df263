/*
 * Home-screen play button: a centered image whose touch records a "btn_offline" analytics event
 * and then asks the HomeScreen to start the game.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Events;
import com.game.screens.HomeScreen;

import core.classes.GUI;
import core.sdk.platform.PlatformProxy;

public class GroupButtonOffline extends Group {
	Group groupSelectMode;
	HomeScreen screen;
	public Image image;
	public GroupButtonOffline(HomeScreen screen) {
		this.screen = screen;
		initElements();
		initEvents();
	}

	public void initElements() {
		image = GUI.createImage(Assets.home.findRegion("btnplay"));
		// Centered on the group's origin, so the caller positions the group at the button's
		// desired center.
		image.setPosition(0, 0, Align.center);
		addActor(image);
	}

	public void initEvents() {
		Events.touch(this, new RunnableAction() {
			@Override
			public void run() {
				PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_offline");
				screen.fireStartGameEvent();
			}
		});
	}
}
