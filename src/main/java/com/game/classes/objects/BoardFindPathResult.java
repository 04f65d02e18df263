/*
 * Carries one path search's outcome: success flag, corner row or column, and cells.
 */
package com.game.classes.objects;

import java.util.ArrayList;

public class BoardFindPathResult {
	public int connectRow;
	public int connectCol;
	public boolean canConnect = false;

	public ArrayList<Cell> path;

	public BoardFindPathResult(){
		path = new ArrayList<Cell>();
	}
}
