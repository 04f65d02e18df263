/*
 * Shows a rating prompt made of a dark backdrop and a modal holding a message, five stars, a rate
 * button and a dimmed "No" label. It starts hidden and transparent, with the modal 300 pixels
 * above centre. show slides the modal down and fades both parts in; hide reverses that and, once
 * the fade ends, hides the group and runs the caller's action. Tapping rate or the fourth or fifth
 * star opens the store page and saves that the rating link was clicked, while "No" or a lower star
 * just closes the prompt.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.data.GameData;
import com.game.screens.PlayingScreen;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;

import java.util.ArrayList;

public class GroupSuggestRating extends Group {

	public Group suggestRatingModal;
	public Group btnRating;
	public ActorBackgroundOpacity backgroundOpacity;
	public Image btnClose;
	public ArrayList<Image> stars;
	public PlayingScreen screen;
	public Vector2 posCenter;

	public final float WIDTH = 600f, HEIGHT = 400f;

	public final Vector2 BTN_SIZE = new Vector2(50, 50);

	public GroupSuggestRating(PlayingScreen screen) {
		this.screen = screen;
		init();
	}

	public void init() {
		suggestRatingModal = new Group();
		backgroundOpacity = new ActorBackgroundOpacity(0, 0, Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.9f));

		Image imgBackground = GUI.createImage(Assets.playDialog.findRegion("bg"), Config.WIDTH, Config.HEIGHT * 0.7f);

		Image imgRateText = GUI.createImage(Assets.playDialog.findRegion("rate_text"));
		// The rate text and its effect image share one position near the top edge of the
		// background. The effect image is added later, so it draws on top.
		imgRateText.setPosition(0, imgBackground.getHeight() / 2 - 20, Align.center);

		Image imgRateEffect = GUI.createImage(Assets.playDialog.findRegion("rate_effect"));
		imgRateEffect.setPosition(0, imgBackground.getHeight() / 2 - 20, Align.center);
		Label imgRatingMessage = GUI.createLabel(Assets.font, Util.getTextLocale("RatingMessage"), Color.WHITE, Config.FONT_SCALE);

		Label lblNo = GUI.createLabel(Assets.font, Util.getTextLocale("No"), Color.WHITE, Config.FONT_SCALE);
		lblNo.addAction(Actions.alpha(0.6f));

		btnRating = GUI.createButton(Assets.commonNew.findRegion("yellow_button"), Util.getTextLocale("rate"), Config.BTN_SIZE.x,
			Config.BTN_SIZE.y, Assets.font, 0.45f);

		// The backdrop and modal are centred on Config.CENTER in this group's own coordinates. The
		// modal starts 300 pixels higher so that show can slide it down.
		suggestRatingModal.setPosition(Config.CENTER.x, Config.CENTER.y + 300, Align.center);
		backgroundOpacity.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);

		// set position
		imgBackground.setPosition(0, 0, Align.center);
		imgRatingMessage.setPosition(0, 100, Align.center);
		btnRating.setPosition(0, -120, Align.center);
		lblNo.setPosition(0, -180, Align.center);

		addActor(backgroundOpacity);
		addActor(suggestRatingModal);

		suggestRatingModal.addActor(imgBackground);
		suggestRatingModal.addActor(imgRateText);
		suggestRatingModal.addActor(imgRateEffect);
		suggestRatingModal.addActor(imgRatingMessage);
		suggestRatingModal.addActor(btnRating);
		suggestRatingModal.addActor(lblNo);

		initStars();

		// Starting at alpha 0 and invisible lets show fade both parts in from nothing.
		backgroundOpacity.addAction(Actions.alpha(0));
		suggestRatingModal.addAction(Actions.alpha(0));
		setVisible(false);

		Events.touch(btnRating, new RunnableAction() {

			@Override
			public void run() {
				// The store opens only after the hide animation completes, because it runs as the
				// hide callback.
				hide(new RunnableAction() {

					@Override
					public void run() {
						rateMyFuckingGame();
						GameData.getInstance().ratingData.isClickedRatingUrl = true;
						GameData.getInstance().ratingData.saveToFile();
					}
				});
			}
		});

		Events.touch(lblNo, new RunnableAction() {

			@Override
			public void run() {

				hide(new RunnableAction() {

					@Override
					public void run() {

					}
				});
			}
		});

	}

	public void initStars() {
		stars = new ArrayList<Image>();

		for (int i = 0; i < 5; i++) {
			Image imgStar = GUI.createImage(Assets.playDialog.findRegion("starBack"), 80, 80);
			// Stars are 90 pixels apart and centred on x=0, so indices 0 to 4 land at x=-180, -90,
			// 0, 90 and 180.
			imgStar.setPosition((i - 2) * 90, 20, Align.center);
			stars.add(imgStar);
			suggestRatingModal.addActor(imgStar);

			// finalI captures the loop index, so each listener knows which star it belongs to.
			final int finalI = i;
			Events.touch(imgStar, new RunnableAction() {

				@Override
				public void run() {
					changeDrawableOfStars(finalI);

					// Indices 0 to 2 (one to three stars) only close the prompt; indices 3 and 4
					// close it and then open the store and record the click.
					if (finalI < 3) {
						hide(new RunnableAction() {

							@Override
							public void run() {

							}
						});
					} else {
						hide(new RunnableAction() {

							@Override
							public void run() {
								rateMyFuckingGame();
								GameData.getInstance().ratingData.isClickedRatingUrl = true;
								GameData.getInstance().ratingData.saveToFile();
							}
						});
					}
				}
			});
		}

	}

	/**
	 * Fills stars 0 through starIndex, so index 3 fills the first four. Stars above the index keep
	 * their current drawable.
	 */
	public void changeDrawableOfStars(int starIndex) {
		for (int k = 0; k <= starIndex; k++) {
			Image starImg = stars.get(k);
			starImg.setDrawable(new TextureRegionDrawable(Assets.playDialog.findRegion("starFront")));
		}
	}

	public void show() {
		setVisible(true);
		backgroundOpacity.addAction(Actions.alpha(1, 0.3f, Interpolation.sine));
		suggestRatingModal.addAction(Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y, Align.center, 0.3f, Interpolation.sine));
		suggestRatingModal.addAction(Actions.alpha(1, 0.3f, Interpolation.sine));
	}

	/**
	 * The slide and the fade are separate 0.3s actions, so they run together. The caller's action
	 * runs only after the fade and setVisible(false), so it finds the prompt already hidden.
	 */
	public void hide(RunnableAction runnableAction) {
		backgroundOpacity.addAction(Actions.alpha(0, 0.3f, Interpolation.sine));
		suggestRatingModal.addAction(Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y + 300, Align.center, 0.3f, Interpolation.sine));
		suggestRatingModal.addAction(Actions.sequence(Actions.alpha(0, 0.3f, Interpolation.sine), new RunnableAction() {

			@Override
			public void run() {
				setVisible(false);
			}
		}, runnableAction));
	}

	public void rateMyFuckingGame() {
		// Any exception from opening the store URI is caught and printed, so a failed launch does
		// not stop the game.
		try {
			Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.game");
		} catch (Exception e) {
			System.out.println("Can not open store");
		}
	}
}
