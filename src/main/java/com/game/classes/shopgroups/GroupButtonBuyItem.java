/*
 * Builds a price tag with a background, a currency icon on the left, and the price on the right,
 * shortened by Util.convertMoneyToShortString and right-aligned. Only the exact string "DIAMOND"
 * switches the icon to a diamond; any other currency shows a coin.
 */
package com.game.classes.shopgroups;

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

public class GroupButtonBuyItem extends Group {
	public Image imgBg;
	public Image imgCurrency;
	public Label labelPrice;
	public static Vector2 BTN_SIZE = new Vector2(125, 45);
	
	public GroupButtonBuyItem(String currency, Double price) {
		imgBg = GUI.createImage(Assets.shop.findRegion("pricetag"), BTN_SIZE.x, BTN_SIZE.y);
		imgBg.setPosition(0, 0, Align.center);
		addActor(imgBg);
		
		imgCurrency = GUI.createImage(Assets.commonNew.findRegion("coin"), 30, 30);
		if(currency.equals("DIAMOND")){
			imgCurrency.setDrawable(new TextureRegionDrawable(Assets.commonNew.findRegion("diamond")));
		}
		// The icon centre is at -125/3 + 10, about -31.7 px, which places it in the left part of
		// the 125 px tag.
		imgCurrency.setPosition(- BTN_SIZE.x / 3 + 10, 0, Align.center);
		addActor(imgCurrency);
		
		labelPrice = GUI.createLabel(Assets.font, Util.convertMoneyToShortString(price), Config.COLOR_WHITE, 0.35f);
		// The label's right edge sits 20 px inside the tag's right edge.
		labelPrice.setPosition(BTN_SIZE.x / 2 - 20, 0, Align.right);
		labelPrice.setAlignment(Align.right);
		addActor(labelPrice);
	}
}
