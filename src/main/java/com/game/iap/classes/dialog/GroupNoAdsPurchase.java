/*
 * Builds the remove-ads purchase popup on the shared dialog base: an icon ringed by flickering
 * stars, a localized message, and a pulsing highlight next to a purchase button, with the close
 * button moved left to make room. The constructor runs initData before initContent, because
 * initContent fills the product id list and the one-slot button array that are then passed to the
 * platform purchase controller for pricing. A successful purchase hides this popup and the no-ads
 * button, then records the purchase. Hiding through the no-argument hide() also turns off the
 * no-ads notification.
 */
package com.game.iap.classes.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.iap.classes.BButtonPurchase;
import com.game.iap.services.IAPConfig;
import com.game.iap.services.IAPManager;
import com.game.iap.services.assets.IAPAssets;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.List;

public class GroupNoAdsPurchase extends IAPDialog {

	List<String> productIds;
	BButtonPurchase[] listOfBtnPurchase;

	public GroupNoAdsPurchase() {
		super(IAPAssets.dialogShort, false, false);

		initData();
		initContent();
	}

	void initData() {
		productIds = new ArrayList<String>();
		// Holds the single purchase button; initContent fills index 0 before handing the array to
		// the purchase controller.
		listOfBtnPurchase = new BButtonPurchase[1];
	}

	void initContent() {
		// The base class centres the close button at the bottom; moving it to x -120 leaves the
		// right side, around x 120, for the purchase button and its highlight.
		this.btnClose.setPosition(-120, -dialog.getHeight() / 2 + 40, Align.center);

		// no ads icon
		final Image noAdsIcon = GUI.createImage(IAPAssets.atlas.findRegion("noAds"));
		noAdsIcon.setPosition(0, -30, Align.center);
		noAdsIcon.setOrigin(Align.center);
		noAdsIcon.setScale(0.8f);

		container.addActor(noAdsIcon);

		// add message

		Label message = GUI.createLabel(IAPAssets.font, Util.getTextLocale(IAPConfig.I18N_NO_ADS_MESSAGE), Color.WHITE,
				IAPConfig.FONT_SCALE_NORMAL);
		message.setPosition(0, dialog.getHeight() / 2 - 100, Align.center);
		container.addActor(message);

		// add light border

		final Image image = GUI.createImage(IAPAssets.atlas.findRegion("light_border"));
		// The highlight mirrors the close button: x 120 instead of -120, at the same height, 40
		// above the dialog's bottom edge.
		image.setPosition(120, -dialog.getHeight() / 2 + 40, Align.center);
		image.setOrigin(Align.center);

		container.addActor(image);

		// add animation

		addEffectScaleInOut(image, 1.0f, 1.0f, 1.02f, 1.02f, 0.5f);

		// create purchase button
		BButtonPurchase btnPurchase = new BButtonPurchase(Assets.commonNew.findRegion("yellow_button"),
				IAPConfig.BTN_PURCHASE_SIZE.x, IAPConfig.BTN_PURCHASE_SIZE.y, "137.000", IAPAssets.font,
				IAPConfig.FONT_SCALE_NORMAL);
		btnPurchase.setPosition(120 - IAPConfig.BTN_PURCHASE_SIZE.x / 2, -dialog.getHeight() / 2 + 40
				- IAPConfig.BTN_PURCHASE_SIZE.y / 2, Align.center);
		container.addActor(btnPurchase);

		// event
		setUpBtnPurchaseEvents(btnPurchase);

		// get price
		productIds.add(IAPConfig.NO_ADS_KEY);

		listOfBtnPurchase[0] = btnPurchase;
		// On desktop no price lookup is made, so the button keeps the label text it was built
		// with.
		if (!IAPManager.isDesktopLauncher()) // not on desktop
			PlatformProxy.getInstance().inAppPurchaseController.getProductMoneyPackDetails(productIds, listOfBtnPurchase);

		// add star animation
		for (int i = 0; i < 5; i++)
			initStarEffect(noAdsIcon);
	}

	void setUpBtnPurchaseEvents(BButtonPurchase btnPurchase) {

		btnPurchase.setCallbackOnPurchaseSuccess(new Runnable() {

			@Override
			public void run() {
				// The popup and the no-ads button are hidden before the purchase is stored.
				IAPManager.hideGroupNoAdsPurchase();
				IAPManager.hideBtnNoAds();
				IAPManager.getData().iAPStorageData.purchaseNoAdsSuccess();
			}
		});

		btnPurchase.initTestEvent();
	}

	@Override
	public void hide() {
		// clear notification

		this.hide(new Runnable() {

			@Override
			public void run() {
				IAPManager.getData().iAPStorageData.turnOffNotifyNoAdsPack();
			}
		});
	}

	void initStarEffect(Image absIcon) {
		final Image star = GUI.createImage(IAPAssets.atlas.findRegion("flicker_yellow"));
		container.addActor(star);

		runStartEffect(star, absIcon);
	}

	void runStartEffect(final Actor actor, final Image absIcon) {
		// set action
		final float absIconPosX = absIcon.getX(Align.center);
		final float absIconPosY = absIcon.getY(Align.center);

		Float from = 0.5f, to = 1.0f;
		// The random sizes and durations are drawn once, when the action is built. Each star
		// therefore repeats the same grow-to-0.5–1 and shrink-to-zero timing forever; only its
		// position changes each cycle.
		actor.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(Util.getRandomFloatNumberInRange(from, to),
				Util.getRandomFloatNumberInRange(from, to), Util.getRandomFloatNumberInRange(from, to)), Actions.scaleTo(
				0f, 0f, Util.getRandomFloatNumberInRange(from, to)), Actions.run(new Runnable() {

			// move to a random position around the icon
			@Override
			public void run() {
				actor.setPosition(
						Util.getRandomNumberInRange((int) (absIconPosX - 100), (int) (absIconPosX + 100)),
						Util.getRandomNumberInRange((int) (absIconPosY - 100), (int) (absIconPosY + 100)),
						Align.center);
			}
		}))));
	}
}
