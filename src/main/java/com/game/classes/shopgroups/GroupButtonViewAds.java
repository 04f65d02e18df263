/*
 * Builds a yellow reward button with an ad icon at the left, a "+amount" label near the centre,
 * and a currency icon at the right edge. The currency string picks the icon: "DIAMOND" gives a
 * diamond, "TICKET" gives a piece image, and anything else gives a coin. disable greys the button
 * out and removes its listeners.
 */
package com.game.classes.shopgroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.classes.GUI;
import core.classes.Util;

public class GroupButtonViewAds extends Group {
	public static Vector2 BTN_SIZE = new Vector2(210, 85);

	public Image imgBg;
	public Image imgAdsIcon;
	public Label labelMoney;
	public Image imgCurrency;
	
	public GroupButtonViewAds(String currency, Double money) {
		imgBg = GUI.createImage(Assets.commonNew.findRegion("yellow_button"), Config.BTN_DIALOG_SIZE.x, Config.BTN_DIALOG_SIZE.y);
		imgBg.setPosition(0, 0, Align.center);
		addActor(imgBg);
		
		imgAdsIcon = GUI.createImage(Assets.commonNew.findRegion("ads"));
		// The icon's left edge sits 10 px inside the background's left edge, raised 3 px.
		imgAdsIcon.setPosition(-imgBg.getWidth()/2 + imgAdsIcon.getWidth()/2 + 10, 3, Align.center);
		addActor(imgAdsIcon);
		
		labelMoney = GUI.createLabel(Assets.font, String.format("+%s", Util.convertMoneyToShortString(money)), 0.5f);
		labelMoney.setPosition(10, 0, Align.center);
		labelMoney.setAlignment(Align.center);
		addActor(labelMoney);
		
		imgCurrency  = GUI.createImage(Assets.commonNew.findRegion("coin"), 30, 30);
		
		if(currency.equals("DIAMOND")) {
			imgCurrency.setDrawable(new TextureRegionDrawable(Assets.commonNew.findRegion("diamond")));
		} else if (currency.equals("TICKET")) {
			imgCurrency.setDrawable(new TextureRegionDrawable(Assets.shop.findRegion("piece")));
			// The piece image is kept at 30x30 after the drawable swap.
			imgCurrency.setSize(30, 30);
		}
		// The icon's right edge sits 5 px inside the background's right edge.
		imgCurrency.setPosition(imgBg.getWidth()/2 - 5, 0, Align.right);
		addActor(imgCurrency);
	}
	
	public void disable() {
		// Removes every listener on this group, including a touch handler that callers attach
		// through Events.touch, so taps no longer do anything.
		clearListeners();
		// Each child gets an opaque dark grey tint, given as an RGBA8888 value.
		for (int i = 0; i < getChildren().size; i++) getChild(i).setColor(new Color(0x555555FF));
	}
}
