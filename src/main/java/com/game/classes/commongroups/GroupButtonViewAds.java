/*
 * Yellow ad-reward button with an ad icon at its left and an "x<amount>" label; disable() turns it
 * into an inert gray version.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.classes.GUI;

public class GroupButtonViewAds extends Group {
	public GroupButtonViewAds(int amount) {
		// The fields used here are declared below without initializers, so their later declaration
		// does not reset what the constructor assigns.
		imgBg = GUI.createImage(Assets.commonNew.findRegion("yellow_button"), Config.BTN_DIALOG_SIZE_VIEW_ADS.x, Config.BTN_DIALOG_SIZE_VIEW_ADS.y);
		imgBg.setPosition(0, 0, Align.center);
		this.addActor(imgBg);

		imgAdsIcon = GUI.createImage(Assets.commonNew.findRegion("ads"));
		// Places the icon's left edge 20 units inside the background's left edge: with a 300-wide
		// background and a 40-wide icon, the center is at -150 + 20 + 20 = -110.
		imgAdsIcon.setPosition(-imgBg.getWidth()/2+imgAdsIcon.getWidth()/2 + 20, 0, Align.center);
		this.addActor(imgAdsIcon);

		labelText = GUI.createLabel(Assets.font, "x" + amount, 0.5f);
		labelText.setPosition(20, 0, Align.center);
		labelText.setAlignment(Align.center);
		this.addActor(labelText);
	}

	public Image imgBg;
	public Image imgAdsIcon;
	public Label labelText;
	public Image imgCurrency;

	public void disable()
	{
		// Removes only the listeners on this group itself, then tints each child dark gray.
		this.clearListeners();
		int nElement = this.getChildren().size;
		for (int i = 0; i < nElement; i++)
		{
			this.getChild(i).setColor(new Color(0x555555ff));
		}
	}
}
