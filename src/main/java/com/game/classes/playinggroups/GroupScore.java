/*
 * Shows a localized score caption next to a GroupNumberCounter seeded with the current score, near
 * the top-left of the screen. The whole group pulses each time the counter reports a new number,
 * and start forwards its timing arguments to the counter.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.GroupNumberCounter;
import core.classes.Util;

public class GroupScore extends Group {

	Label lblTitle;
	GroupNumberCounter groupNumberCounter;

	public GroupScore() {
		setPosition(210, Config.HEIGHT - 30, Align.center);

		lblTitle = GUI.createLabel(Assets.fontSaira, Util.getTextLocale("score") + " ", 0.7f);
		lblTitle.setPosition(-70, 0, Align.right);
		addActor(lblTitle);

		groupNumberCounter = new GroupNumberCounter(GameData.getInstance().playingData.score, Assets.fontSaira);
		groupNumberCounter.setFont(Assets.fontSaira);
		groupNumberCounter.setColor(Color.WHITE);
		groupNumberCounter.setPosition(-80, 0, Align.left);
		groupNumberCounter.onUpdateNumber = new RunnableAction() {

			@Override
			public void run() {
				// Clearing pending actions first makes rapid updates restart the pulse instead of
				// stacking scale steps. Each pulse grows to 1.2 over 0.25s and returns to 1 over
				// 0.25s.
				clearActions();
				addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.25f, Interpolation.swingOut), Actions.scaleTo(1, 1, 0.25f)));
			}
		};
		addActor(groupNumberCounter);
	}

	public void start(long timeWait, long time) {
		groupNumberCounter.start(timeWait, time, 500L);
	}
}
