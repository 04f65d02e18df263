/*
 * Shows a piece icon with a white label to its right; the label text comes from the caller, both
 * at construction and through updateProgress.
 */
package com.game.classes.shopgroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.classes.GUI;

public class GroupAdsProgress extends Group {
	public Image imgAds;
	public Label labelProgress;
	
	public GroupAdsProgress(String minimumAds) {
		imgAds = GUI.createImage(Assets.shop.findRegion("piece"), 45, 45);
		// The icon's right edge sits 5 px left of the origin and the label's left edge sits at the
		// origin, so the pair meets near x = 0.
		imgAds.setPosition(- 5, 0, Align.right);
		addActor(imgAds);
		
		labelProgress = GUI.createLabel(Assets.font, minimumAds, Config.COLOR_WHITE, 0.35f);
		labelProgress.setPosition(0, 0, Align.left);
		labelProgress.setAlignment(Align.left);
		addActor(labelProgress);
	}
	
	public void updateProgress(String minimumAds) {
		labelProgress.setText(minimumAds);
	}

}
