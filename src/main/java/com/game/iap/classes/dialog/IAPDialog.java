/*
 * Base group for the IAP popups: a full-screen dim layer plus a container that holds the skin
 * image, a remove-ads icon, an optional close button and an optional title. The dialog is built
 * invisible, with the container 300 above screen centre. show() slides the container down to
 * centre and fades the dim layer, while hide(callback) reverses the animation, runs the callback,
 * and then removes the whole group from its parent. Subclasses add actors to container and place
 * them relative to dialog's size, because the container origin is the dialog's centre.
 */
package com.game.iap.classes.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.iap.services.IAPConfig;
import com.game.iap.services.assets.IAPAssets;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;

public class IAPDialog extends Group {
	public Group container;
	public Image dialog;
	public Label labelTitle;
	public Group btnClose;
	public Image imgBackgroundTitle;
	public ActorBackgroundOpacity backgroundOpacity;

	/**
	 * noTitle and noClose are unboxed in the if tests, so passing null throws. When either flag is
	 * true, the matching field stays null.
	 */
	public IAPDialog(Texture skin, Boolean noTitle, Boolean noClose) {

		// background opacity
		backgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, .7f));
		// The touchable dim layer covers the screen, so taps outside the dialog hit it instead of
		// whatever lies behind.
		backgroundOpacity.setTouchable(Touchable.enabled);
		backgroundOpacity.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
		addActor(backgroundOpacity);

		// container
		container = new Group();
		// The container starts 300 above centre, which is where show() slides it down from.
		container.setPosition(Config.CENTER.x, Config.CENTER.y + 300, Align.center);
		addActor(container);

		// dialog
		dialog = GUI.createImage(skin);
		// Centring the skin on the container origin makes offsets such as -dialog.getHeight() / 2
		// + 40 mean "40 above the bottom edge".
		dialog.setPosition(0, 0, Align.center);
		container.addActor(dialog);

		// create image icon

		Image popupIcon = new Image(IAPAssets.atlas.findRegion("dialog_type_icon_remove_ads"));

		popupIcon.setPosition(-dialog.getWidth() / 2 + 50, dialog.getHeight() / 2 - 30, Align.center);
		container.addActor(popupIcon);

		// close button and its event
		if (!noClose) {
			btnClose = GUI.createButton(Assets.commonNew.findRegion("purple_button"), Util.getTextLocale("close"),
					Config.BTN_DIALOG_SIZE.x, Config.BTN_DIALOG_SIZE.y, Assets.font, 0.45f);
			btnClose.setPosition(0, -dialog.getHeight() / 2 + 40, Align.center);
			container.addActor(btnClose);

			Events.touch(btnClose, new RunnableAction() {

				@Override
				public void run() {
					IAPDialog.this.hide();
				}
			});
		}

		if (!noTitle) {
			// title
			labelTitle = GUI.createLabel(Assets.font, Util.getTextLocale(IAPConfig.I18N_NO_ADS_TITLE), Config.COLOR_WHITE,
					Config.DIALOG_FONT_SCALE);
			// Places the title's centre half its width plus 30 left of the right edge, so its
			// right end sits 30 in from the dialog's right edge.
			labelTitle.setPosition(dialog.getWidth() / 2 - labelTitle.getPrefWidth() / 2 - 30, dialog.getHeight() / 2 - 30,
					Align.center);
			container.addActor(labelTitle);

		}

		setVisible(false);

	}

	public void show() {
		setVisible(true);
		backgroundOpacity.addAction(Actions.alpha(1, 0.3f, Interpolation.sine));
		container.addAction(Actions.parallel(Actions.alpha(1, 0.3f, Interpolation.sine), Actions.moveToAligned(
				Config.CENTER.x, Config.CENTER.y, Align.center, 0.3f, Interpolation.fastSlow)));
	}

	public void hide(final Runnable callback) {

		backgroundOpacity.addAction(Actions.alpha(0, 0.3f, Interpolation.sine));
		// The fade and the 0.3 s slide run together. After the slide, the callback runs first and
		// the removal second, so the callback still sees the dialog attached.
		container.addAction(Actions.parallel(Actions.alpha(0, 0.3f, Interpolation.sine),
				Actions.sequence(
						Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y + 300, Align.center, 0.3f,
								Interpolation.fastSlow), Actions.run(callback), Actions.run(new Runnable() {

									@Override
									public void run() {
										// After removal the dialog is detached, so show() alone
										// cannot bring it back; it must be added to a parent
										// again.
										IAPDialog.this.remove();
									}
								}))));

	}

	public void hide() {
		// An empty Runnable is passed rather than null, because Actions.run executes whatever it
		// is given.
		hide(new Runnable() {

			@Override
			public void run() {

			}
		});

	}

	/**
	 * Loops forever between the two scales, each step taking timeToScale. For example, the
	 * arguments 1, 1, 1.02, 1.02, 0.5 pulse between 100% and 102% once per second. The Float
	 * arguments are unboxed, so null throws.
	 */
	static public void addEffectScaleInOut(Actor actor, Float scaleXMinFrom, Float scaleYMinFrom, Float scaleXMaxTo,
			Float scaleYMaxTo, Float timeToScale) {
		actor.addAction(Actions.forever(Actions.sequence(
				Actions.scaleTo(scaleXMinFrom, scaleYMinFrom, timeToScale),
				Actions.scaleTo(scaleXMaxTo, scaleYMaxTo, timeToScale))));
	}

}
