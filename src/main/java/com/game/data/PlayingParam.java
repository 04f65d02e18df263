/*
 * Holds one flag, isPlayWithPlayingData, which starts true.
 */
package com.game.data;

public class PlayingParam {
	public boolean isPlayWithPlayingData = true;
}
