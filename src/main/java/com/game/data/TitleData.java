/*
 * Progress of one title plus its best values. PlayingData.saveToFile writes the play state through
 * setData, and reset clears that progress while leaving the best values and currentTitleLevel as
 * they are.
 */
package com.game.data;

public class TitleData {
	public int currentLevel = 1;
	public int currentTitleLevel = 1;
	public long score = 0;
	public int currentMaxCombo = 0;
	/**
	 * Best values, raised only through PlayingMaxRecord.updateMaxRecord.
	 */
	public int maxLevel = 1;
	public long maxScore = 0;
	public int maxCombo = 0;

	public long timerDeltaTick = 0;
	public int[][] matrix = null;

	public TitleData(){ }

	public TitleData(int currentTitleLevel){
		this.currentTitleLevel = currentTitleLevel;
	}

	public void setData(int currentLevel, long timerDeltaTick, long score, int[][] matrix, int currentMaxCombo){
		this.currentLevel = currentLevel;
		this.timerDeltaTick = timerDeltaTick;
		this.currentMaxCombo = currentMaxCombo;
		this.score = score;
		this.matrix = matrix;
	}

	public void reset(){
		this.score = 0;
		this.currentLevel = 1;
		this.currentMaxCombo = 0;
		this.timerDeltaTick = 0;
		this.matrix = null;
	}
}
