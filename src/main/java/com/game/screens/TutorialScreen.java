/*
 * Builds a tutorial screen: the equipped background, four layer groups, and a tutorial board in
 * the back layer that reports its events to this screen. Stage insertion order sets drawing order:
 * the background first, then the back, middle, front and tutorial layers. The static overlay group
 * is added last in the constructor, so anything placed in it draws above everything else.
 */
package com.game.screens;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Config;
import com.game.classes.tutorialgroups.GroupTutorialBoard;
import com.game.classes.tutorialgroups.IGroupTutorialBoardEvent;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.GUI;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

public class TutorialScreen extends BaseGdxScreen implements IGroupTutorialBoardEvent{

	/**
	 * Every constructor call replaces this with a new group; because it is static, it always
	 * refers to the latest screen's overlay.
	 */
	public static Group groupEffectOverlay;

	Group backLayer, middleLayer, frontLayer, tutorialLayer;

	IScreenProxy game;

	GroupTutorialBoard groupTutorialBoard;

	public TutorialScreen(final IScreenProxy game) {
		this.game = game;

		groupEffectOverlay = new Group();
		init();
		stage.addActor(groupEffectOverlay);
	}

	void init() {
		initBackground(); // background

		initLayers();

		initGroupTutorialBoard();
	}

	void initLayers() {
		backLayer = new Group();
		middleLayer = new Group();
		frontLayer = new Group();
		tutorialLayer = new Group();

		// childrenOnly lets each layer pass touches to its children without being a hit target
		// itself, so an empty layer does not block input to the layers beneath.
		backLayer.setTouchable(Touchable.childrenOnly);
		middleLayer.setTouchable(Touchable.childrenOnly);
		frontLayer.setTouchable(Touchable.childrenOnly);
		tutorialLayer.setTouchable(Touchable.childrenOnly);

		tutorialLayer.setPosition(0, 0);

		stage.addActor(backLayer);
		stage.addActor(middleLayer);
		stage.addActor(frontLayer);
		stage.addActor(tutorialLayer);
	}

	public void initBackground() {
		Image imgBackground = GUI.createImage(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
		imgBackground.setSize(Config.WIDTH, Config.HEIGHT);
		imgBackground.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
		stage.addActor(imgBackground);
	}

	void initGroupTutorialBoard() {
		// The screen is passed as the board's IGroupTutorialBoardEvent listener, together with the
		// navigator.
		groupTutorialBoard = new GroupTutorialBoard(this, this.game);
		backLayer.addActor(groupTutorialBoard);
	}
	

	/**
	 * These callbacks have empty bodies, so board events cause no reaction on this screen.
	 */
	@Override
	public void fireBoardAnimalOnSelectedPair() {
		
	}

	@Override
	public void fireBoardAnimalFirstPairSelected() {
		
	}

	@Override
	public void fireBoardAnimalOnCombo(int combo) {
		
	}

	@Override
	public void fireBoardAnimalOnReadyToPlay() {
		
	}

	@Override
	public void fireBoardAnimalOnCompleteBoard() {
		
	}

	@Override
	public void fireBoardAnimalOnCompleteHintHelp() {
		
	}

	@Override
	public void fireBoardAnimalOnCompleteReShapeHelp() {
		
	}
}
