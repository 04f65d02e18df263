/*
 * Sound, tutorial and time-limit settings; each change method sets its field and saves at once
 * through GameData.saveData.
 */
package com.game.data;

public class SettingsData {
	public Integer gameLimitedTime = 0;
	public Boolean isCompleteTutorial = false;

	public Boolean isBackgroundSoundOn = true;
	public Boolean isEffectSoundOn = true;
	
	/**
	 * The constructor runs after the field initializers, so a new SettingsData has gameLimitedTime
	 * -1, not 0.
	 */
	public SettingsData() {
		gameLimitedTime = -1;
		isCompleteTutorial = false;
		isBackgroundSoundOn = true;
		isEffectSoundOn = true;
	}
	
	public void turnOnBackgroundSound() {
		isBackgroundSoundOn = true;
		saveToFile();
	}

	public void turnOffBackgroundSound() {
		isBackgroundSoundOn = false;
		saveToFile();
	}

	public void turnOnEffectSound() {
		isEffectSoundOn = true;
		saveToFile();
	}

	public void turnOffEffectSound() {
		isEffectSoundOn = false;
		saveToFile();
	}

	public void updateGameLimitedTime(Integer limitedTime) {
		gameLimitedTime = limitedTime;
		saveToFile();
	}

	public void completeTutorial() {
		isCompleteTutorial = true;
		saveToFile();
	}

	public void saveToFile() {
		GameData.saveData(this, SettingsData.class);
	}
}
