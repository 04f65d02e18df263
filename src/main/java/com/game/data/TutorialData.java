/*
 * Two tutorial completion flags; each completion method sets its flag and saves at once.
 */
package com.game.data;

public class TutorialData {
	public boolean isCompletePlayingTutorial = false;
	public boolean isCompleteShopTutorial = false;
	
	public void completePlayingTutorial() {
		isCompletePlayingTutorial = true;
		saveToFile();
	}
	
	public void completeShopTutorial() {
		isCompleteShopTutorial = true;
		saveToFile();
	}
	
	public void saveToFile() {
		GameData.saveData(this, TutorialData.class);
	}
}
