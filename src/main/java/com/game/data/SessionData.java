/*
 * Static state for the running session only; nothing here is written to storage.
 */
package com.game.data;

public class SessionData {
	public static boolean GamePlayBoardLoaded = false;
	public static boolean GamePlayAlreadyAskedForMoreTime = false;
	public static int GamePlayCounter = 0;
}
