/*
 * One row of a language picker: a button image with the language name and a checkbox whose
 * checkmark shows whether this row's code is the saved selection. Touching the row saves its code
 * in GameData, notifies the owning selector and then shows its own checkmark.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Events;
import com.game.data.GameData;

import core.classes.GUI;

public class GroupBtnSelectLanguage extends Group {
	Group button;
	public Image imgBackground;
	public Image imgCheck;
	public Image imgCheckBound;
	Label lblName;
	public boolean isCheck = false;

	public String name;
	public String code;
	public IGroupLanguageSelector iGroupLanguageSelector;
	public GroupBtnSelectLanguage(IGroupLanguageSelector iGroupLanguageSelector, String name, String code) {
		this.name = name;
		this.code = code;
		this.iGroupLanguageSelector = iGroupLanguageSelector;
		init();
	}

	/**
	 * The elements must exist before initStatusFromData toggles imgCheck, and listeners are
	 * attached last.
	 */
	public void init() {
		initElements();
		initStatusFromData();
		initEvents();
	}

	public void initStatusFromData() {
		// Reads the saved code only at build time; later changes made elsewhere show only once
		// setCheck or the check methods are called.
		if (GameData.getInstance().languageData.selectedLanguageCode.equals(this.code)) {
			setChecked();
		}else{
			setUnChecked();
		}
	}

	public void initElements() {
		button = new Group();
		imgBackground = new Image(Assets.commonNew.findRegion("blue_button"));
		imgBackground.setPosition(0, 0, Align.center);

		lblName = GUI.createLabel(Assets.font, name, Color.WHITE, 0.4f);
		lblName.setPosition(-20, 0, Align.center);

		imgCheckBound = new Image(Assets.commonNew.findRegion("checkbox"));
		// The checkbox frame and the checkmark share one point, 30 units in from the background's
		// right edge; the checkmark is added later, so it draws on top of the frame.
		imgCheckBound.setPosition(imgBackground.getWidth()/2-30, 0, Align.center);
		imgCheckBound.setVisible(true);

		imgCheck = new Image(Assets.commonNew.findRegion("checkmark"));
		imgCheck.setPosition(imgBackground.getWidth()/2-30, 0, Align.center);
		imgCheck.setVisible(false);

		button.addActor(imgBackground);
		button.addActor(lblName);
		button.addActor(imgCheckBound);
		button.addActor(imgCheck);
		addActor(button);
	}

	/**
	 * Only this method updates isCheck; setChecked and setUnChecked change only the checkmark's
	 * visibility.
	 */
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
		if (isCheck) {
			setChecked();
		}else{
			setUnChecked();
		}
	}

	public void setChecked() {
		imgCheck.setVisible(true);
	}

	public void setUnChecked() {
		imgCheck.setVisible(false);
	}

	public void initEvents() {
		Events.touch(this, new RunnableAction() {
			@Override
			public void run() {
				GameData.getInstance().languageData.setSelectedLanguageCode(code);
				iGroupLanguageSelector.onOneItemSelected();
				// Runs after the selector callback, so this row ends up checked even if the
				// callback clears every row.
				setChecked();
			}
		});
	}
}
