/*
 * Runs the pre-round intro. A dimmed panel shows the current title, level and remaining time and
 * fades in, then a "ready" image and a "go" image each pop in with sounds, and then the listener's
 * ready-go-complete callback fires. The constructor builds two layers, centres the whole group on
 * the screen and adds the panel and both images to the back layer. startAnimation then drives
 * everything through chained scene2d actions. It reads playing data only when called and needs no
 * per-frame code.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.events.IEventReadyGo;
import com.game.data.GameData;
import com.game.data.PlayingData;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;

public class GroupReadyGo extends Group {

	public Group groupBack;
	public Group groupFront;
	public Image imgReady;
	public Image imgGo;
	public Group groupAlert;

	public IEventReadyGo events;

	/**
	 * Call order matters: initGroup must run first because the panel and images are added to
	 * groupBack. The panel is added before the images so the images draw above it.
	 */
	public GroupReadyGo(IEventReadyGo events) {
		this.events = events;
		initGroup();
		initReadyGoGroup();
		initAlertTitleAndLevel();
		initElement();
	}

	private Label lblTitleValue;
	private Label lblLevelValue;
	private Label lblTimeRemainValue;

	public void initAlertTitleAndLevel() {
		// Create group
		groupAlert = new Group();
		groupAlert.setVisible(false);
		// The panel and every child are centred on (0,0) because the whole group is itself centred
		// on the screen by initReadyGoGroup.
		groupAlert.setPosition(0, 0, Align.center);
		groupBack.addActor(groupAlert);

		// Init elements

		// Background
		ActorBackgroundOpacity background = new ActorBackgroundOpacity(0, 0, Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.8f));
		background.setPosition(0, 0, Align.center);
		groupAlert.addActor(background);

		// Background
		Image imgBackground = GUI.createImage(Assets.playDialog.findRegion("bg"), Config.WIDTH, Config.HEIGHT * 0.7f);
		imgBackground.setPosition(0, 0, Align.center);
		groupAlert.addActor(imgBackground);

		Label lblTitle = GUI.createLabel(Assets.font, Util.getTextLocale("PlayHonor"), Config.FONT_SCALE);
		// Each row pairs a right-aligned caption ending at x=0 with a left-aligned value starting
		// at x=10, leaving a 10-pixel gap at the centre line. The rows sit at y=80, 10 and -60.
		lblTitle.setPosition(0, 80, Align.right);
		lblTitle.setAlignment(Align.right);
		groupAlert.addActor(lblTitle);

		// The value labels start empty and are filled in startAnimation, so they show current data
		// each time the intro runs.
		lblTitleValue = GUI.createLabel(Assets.font, "", Config.FONT_SCALE);
		lblTitleValue.setPosition(10, 80, Align.left);
		lblTitleValue.setAlignment(Align.left);
		lblTitleValue.setColor(Color.YELLOW);
		groupAlert.addActor(lblTitleValue);

		Label lblLevel = GUI.createLabel(Assets.font, Util.getTextLocale("PlayLevel"), Config.FONT_SCALE);
		lblLevel.setPosition(0, 10, Align.right);
		lblLevel.setAlignment(Align.right);
		groupAlert.addActor(lblLevel);

		lblLevelValue = GUI.createLabel(Assets.font, "", Config.FONT_SCALE);
		lblLevelValue.setPosition(10, 10, Align.left);
		lblLevelValue.setAlignment(Align.left);
		lblLevelValue.setColor(Color.YELLOW);
		groupAlert.addActor(lblLevelValue);

		Label lblRemainTime = GUI.createLabel(Assets.font, Util.getTextLocale("PlayRemainTime"), Config.FONT_SCALE);
		lblRemainTime.setPosition(0, -60, Align.right);
		lblRemainTime.setAlignment(Align.right);
		groupAlert.addActor(lblRemainTime);

		lblTimeRemainValue = GUI.createLabel(Assets.font, "", Config.FONT_SCALE);
		lblTimeRemainValue.setPosition(10, -60, Align.left);
		lblTimeRemainValue.setAlignment(Align.left);
		lblTimeRemainValue.setColor(Color.YELLOW);
		groupAlert.addActor(lblTimeRemainValue);
	}

	public void initReadyGoGroup() {
		setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
	}

	public void initGroup() {
		groupBack = new Group();
		groupFront = new Group();
		addActor(groupBack);
		addActor(groupFront);
	}

	public void initElement() {
		imgReady = GUI.createImage(Assets.playAtlas.findRegion("ready"));
		imgGo = GUI.createImage(Assets.playAtlas.findRegion("go"));
		imgReady.setPosition(0, 0, Align.center);
		imgGo.setPosition(0, 0, Align.center);
		imgReady.setVisible(false);
		imgGo.setVisible(false);
		groupBack.addActor(imgReady);
		groupBack.addActor(imgGo);

	}

	/**
	 * Hides both images before notifying the listener, so the group leaves nothing on screen once
	 * the intro ends.
	 */
	public void completeAnimation() {
		imgReady.setVisible(false);
		imgGo.setVisible(false);
		events.fireReadyGoCompleteAnimation();
	}

	/**
	 * Timeline from the call: the panel fades in over 0.2s, holds for 1.2s and has faded out by
	 * 1.6s. At 2s it is hidden and "ready" appears and pops over 0.35s, then waits 0.31s. At about
	 * 2.66s "go" replaces it with the same pop and a 0.25s wait, so the callback fires about 3.26s
	 * after the call.
	 */
	public void startAnimation() {
		Runnable runnableCompleteAnimation = new Runnable() {

			@Override
			public void run() {
				completeAnimation();
			}
		};

		Runnable runnableShowGo = new Runnable() {

			@Override
			public void run() {
				imgReady.setVisible(false);
				imgGo.setVisible(true);
				Events.playSound(Assets.click1Sound);
				imgGo.setOrigin(Align.center);
				// The instant scaleTo(1.5) resets any scale left from an earlier run before the
				// 0.15s grow to 4 and the 0.2s swing back to 1. The origin is centred first so the
				// image scales in place.
				imgGo.addAction(Actions.sequence(Actions.scaleTo(1.5f, 1.5f), Actions.scaleTo(4, 4, 0.15f, Interpolation.smoother),
					Actions.scaleTo(1, 1, 0.2f, new Interpolation.SwingOut(1)), Actions.delay(0.25f), Actions.run(runnableCompleteAnimation)));
			}
		};

		imgReady.setVisible(false);
		imgReady.setOrigin(Align.center);
		// The 2-second delay gives the title panel time to finish its 1.6s fade-in, hold and
		// fade-out before "ready" is shown.
		imgReady.addAction(Actions.sequence(Actions.delay(2), Actions.run(new Runnable() {

			@Override
			public void run() {
				// The panel's last action leaves it at alpha 0 and scale 1.5. It is hidden here
				// and made visible again by the next startAnimation, whose first instant actions
				// reset its alpha and scale.
				groupAlert.setVisible(false);
				imgReady.setVisible(true);
				Events.playSound(Assets.readyGoSound);
				Events.playSound(Assets.click1Sound);
			}
		}), Actions.scaleTo(1.5f, 1.5f), Actions.scaleTo(4, 4, 0.15f, Interpolation.smoother), Actions.scaleTo(1, 1, 0.2f, new Interpolation.SwingOut(1)),
			Actions.delay(0.31f), Actions.run(runnableShowGo)));

		// Animate alert title and level

		groupAlert.setOrigin(Align.center);
		// The leading instant alpha(0) and scaleTo(2) reset the panel on every call, so a repeated
		// intro starts from the same state. It then shrinks to 1.2 while fading in.
		groupAlert.addAction(Actions.sequence(Actions.alpha(0), Actions.scaleTo(2, 2),
			Actions.parallel(Actions.alpha(1, 0.2f), Actions.scaleTo(1.2f, 1.2f, 0.2f, Interpolation.swingOut)),
			Actions.delay(1.2f),
			Actions.parallel(Actions.alpha(0, 0.2f), Actions.scaleTo(1.5f, 1.5f, 0.2f, Interpolation.swingOut))
		));
		PlayingData playingData = GameData.getInstance().playingData;

		groupAlert.setVisible(true);
		lblTitleValue.setText(Util.getTextLocale(playingData.currentTitleString));
		lblTitleValue.setColor(playingData.getCurrentTitleColor());
		// currentLevel is read statically from PlayingData while the maximum comes from the
		// instance, giving text such as "3/10".
		lblLevelValue.setText(String.format("%d/%d", PlayingData.currentLevel, playingData.currentMaxLevelOfTitle));
		// Integer division truncates the millisecond tick count, so 45999 shows as "45s".
		lblTimeRemainValue.setText(String.valueOf((playingData.getRemainTimerTick() / 1000L)) + "s");
	}

}
