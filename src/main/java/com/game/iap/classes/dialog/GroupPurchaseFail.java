/*
 * Shows the purchase error popup on the shared dialog base. It swaps the base no-ads title for a
 * localized error title, then adds a message and an OK button. The OK button takes the place of
 * the close button, which is hidden but not removed. Tapping OK runs the base hide with its empty
 * callback.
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

public class GroupPurchaseFail extends IAPDialog {

	Group btnDone;
	Label labelMessage;

	public GroupPurchaseFail() {
		super(IAPAssets.dialogShort, false, false);

		// This flag is set on the shared font object, so it affects every label drawn with
		// IAPAssets.font. It is set before the labels are created so their layout parses colour
		// markup.
		IAPAssets.font.getData().markupEnabled = true;
		initContent();
	}

	void initContent() {

		// The base class built a no-ads title because noTitle is false. It is removed before the
		// new title is added, so the two titles do not overlap.
		labelTitle.remove();
		labelTitle = GUI.createLabel(Assets.font, Util.getTextLocale(IAPConfig.I18N_ERROR_TITLE), Config.COLOR_WHITE,
				Config.DIALOG_FONT_SCALE);
		labelTitle.setPosition(dialog.getWidth() / 2 - labelTitle.getPrefWidth() / 2 - 30, dialog.getHeight() / 2 - 30,
				Align.center);
		container.addActor(labelTitle);

		// add message
		labelMessage = GUI.createLabel(IAPAssets.font, Util.getTextLocale(IAPConfig.I18N_ERROR_MESSAGE), Color.WHITE,
				IAPConfig.FONT_SCALE_NORMAL);
		labelMessage.setPosition(0, dialog.getHeight() * 0.05f, Align.center);
		container.addActor(labelMessage);

		// add done button, in place of the base close button
		btnClose.setVisible(false);

		btnDone = GUI.createButton(Assets.commonNew.findRegion("yellow_button"),
				Util.getTextLocale(IAPConfig.I18N_LABEL_BTN_OK), IAPConfig.BTN_PURCHASE_SIZE.x,
				IAPConfig.BTN_PURCHASE_SIZE.y, IAPAssets.font, IAPConfig.FONT_SCALE_NORMAL);
		btnDone.setPosition(0, -dialog.getHeight() / 2 + 40, Align.center);
		container.addActor(btnDone);

		// set event
		Events.touch(btnDone, new RunnableAction() {

			@Override
			public void run() {
				// This calls the inherited no-argument hide, which fades and slides the popup out
				// and then removes it.
				GroupPurchaseFail.this.hide();

			}
		});
	}

}
