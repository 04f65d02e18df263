/*
 * Shows ad-watching progress as a piece icon next to a label reading backgroundProgress over
 * maximumAds from GameData, for example "2/5". updateProgress re-reads that progress, plays a
 * sound, and runs a short effect: a sunshine image spins and shrinks while the whole group pulses
 * up to 1.2 and back.
 */
package com.game.classes.shopgroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.data.GameData;

import core.classes.GUI;

public class GroupButtonAdsProgress extends Group {
	public Image imgBg;
	public Image imgAds;
	public Label labelProgress;
	public Integer maximumAds;
	public Group groupBtn;
	public static Vector2 BTN_SIZE = new Vector2(210, 85);
	
	public GroupButtonAdsProgress(Integer maximumAds) {
		this.maximumAds = maximumAds;
		// the background is built but never added to the group
		imgBg = GUI.createImage(Assets.shop.findRegion("taginuse"), Config.BTN_DIALOG_SIZE.x, Config.BTN_DIALOG_SIZE.y);
		imgBg.setColor(Color.DARK_GRAY);
		imgBg.setPosition(0, 0, Align.center);
		
		imgAds = GUI.createImage(Assets.shop.findRegion("piece"), 30, 30);
		imgAds.setPosition(-10, 0, Align.right);
		addActor(imgAds);
		
		labelProgress = GUI.createLabel(Assets.font, String.format("%s/%s", GameData.getInstance().userItemsData.backgroundProgress, maximumAds), 0.4f);
		labelProgress.setPosition(0, 0, Align.left);
		labelProgress.setAlignment(Align.left);
		addActor(labelProgress);
	}
	
	public void updateProgress() {
		// A new sunshine image is added on each call. It is appended last, so it draws over the
		// icon and the label.
		Image imgSunShine = GUI.createImage(Assets.commonNew.findRegion("sunshine1"), 400, 400);
		addActor(imgSunShine);
		imgSunShine.setPosition(0, 0, Align.center);
		
		// The rotation runs 0.5 s. The shrink starts at 0.35 s and lasts 0.15 s, so both end
		// together, matching the group pulse below (0.35 s up, 0.15 s down).
		Action action2 = Actions.parallel(Actions.rotateTo(180, 0.5f),
				  						  Actions.sequence(Actions.delay(0.35f),
				  						  Actions.scaleTo(0, 0.15f)));
		
		imgSunShine.addAction(action2);
		
		addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.35f),Actions.scaleTo(1, 1, 0.15f)));
		
		labelProgress.setText(String.format("%s/%s", GameData.getInstance().userItemsData.backgroundProgress, maximumAds));
		Events.playSound(Assets.showPickColorsSound);
	}

}
