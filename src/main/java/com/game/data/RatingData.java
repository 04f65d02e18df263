/*
 * Rating prompt state; the fields are public, and changes are stored only when saveToFile passes
 * them to GameData.saveData.
 */
package com.game.data;

public class RatingData {
	public Boolean isRateSuccess = false;
	public Boolean isClickedRatingUrl = false;
	public Boolean isShowGroupSuggestRating = false;
	public int gamePlayedOnShowGroupSuggestRating = 0;
	
	public RatingData() {
		isRateSuccess = false;
		isClickedRatingUrl = false;
		isShowGroupSuggestRating = false;
		gamePlayedOnShowGroupSuggestRating = 0;
	}
	
	public void saveToFile() {
		GameData.saveData(this, RatingData.class);
	}
}
