/*
 * Snapshot of an interrupted game. savePlayingData marks it unfinished and stores the given
 * values, and saveFinishedGameData clears it to zero scores and empty arrays; both save at once.
 */
package com.game.data;

public class UnfinishedGameData {
	public boolean isUnfinishedGame = false;
	public int score = 0;
	public int bestScore = 0;
	public String[][] boards = new String[0][0];
	public Integer[] touchBlocks = new Integer[0];
	
	/**
	 * The arrays are kept by reference, so later changes by the caller show up in this object.
	 */
	public void savePlayingData(int score, int bestScore, String[][] boards, Integer[] touchBlocks) {
		this.isUnfinishedGame = true;
		this.score = score;
		this.bestScore = bestScore;
		this.boards = boards;
		this.touchBlocks = touchBlocks;
		saveToFile();
	}
	
	public void saveFinishedGameData() {
		this.isUnfinishedGame = false;
		this.score = 0;
		this.bestScore = 0;
		this.boards = new String[0][0];
		this.touchBlocks = new Integer[0];
		saveToFile();
	}
	
	public void saveToFile() {
		GameData.saveData(this, UnfinishedGameData.class);
	}
}
