/*
 * Shows the purchase success popup on the shared dialog base. It replaces the base title with a
 * localized success title and hides the base close button. It adds a message and an OK button, and
 * that button is the only way this popup hides itself. The caller's callback runs after the
 * slide-out animation ends, just before the popup removes itself.
 */
package com.game.iap.classes.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.iap.services.IAPConfig;
import com.game.iap.services.assets.IAPAssets;

import core.classes.GUI;
import core.classes.Util;

public class GroupPurchaseSuccess extends IAPDialog {

	Group btnDone;
	Label labelMessage;
	Runnable callbackOnDone;

	public GroupPurchaseSuccess(Runnable callbackOnDone) {
		super(IAPAssets.dialogShort, false, false);

		// A null callback becomes a no-op, because hide wraps the callback in Actions.run. A null
		// there would fail when the action executes.
		if (callbackOnDone == null)
			this.callbackOnDone = new Runnable() {

				@Override
				public void run() {

				}
			};
		else
			this.callbackOnDone = callbackOnDone;

		// Shared font state: this turns on colour markup for every label using IAPAssets.font, not
		// only this popup's labels.
		IAPAssets.font.getData().markupEnabled = true;
		initContent();
	}

	void initContent() {

		// Removes the no-ads title the base created, so only the success title shows.
		labelTitle.remove();
		labelTitle = GUI.createLabel(Assets.font, Util.getTextLocale(IAPConfig.I18N_SUCCESS_TITLE), Config.COLOR_WHITE,
				Config.DIALOG_FONT_SCALE);
		labelTitle.setPosition(dialog.getWidth() / 2 - labelTitle.getPrefWidth() / 2 - 30, dialog.getHeight() / 2 - 30,
				Align.center);
		container.addActor(labelTitle);

		btnClose.setVisible(false);
		// add message
		labelMessage = GUI.createLabel(IAPAssets.font, Util.getTextLocale(IAPConfig.I18N_SUCCESS_MESSAGE), Color.WHITE,
				IAPConfig.FONT_SCALE_NORMAL);
		labelMessage.setPosition(0, dialog.getHeight() * 0.05f, Align.center);
		container.addActor(labelMessage);

		// add done button

		btnDone = GUI.createButton(Assets.commonNew.findRegion("yellow_button"),
				Util.getTextLocale(IAPConfig.I18N_LABEL_BTN_OK), IAPConfig.BTN_PURCHASE_SIZE.x,
				IAPConfig.BTN_PURCHASE_SIZE.y, IAPAssets.font, IAPConfig.FONT_SCALE_NORMAL);
		btnDone.setPosition(0, -dialog.getHeight() / 2 + 40, Align.center);
		container.addActor(btnDone);

		// set event
		Events.touch(btnDone, new RunnableAction() {

			@Override
			public void run() {
				// Passes the stored callback, so it runs after the slide-out completes and before
				// the dialog is detached.
				GroupPurchaseSuccess.this.hide(callbackOnDone);
			}
		});
	}

}
