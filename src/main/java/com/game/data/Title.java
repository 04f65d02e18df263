package com.game.data;

import java.util.ArrayList;

/**
 * Package-private holder for a title's list of levels.
 */
class Title {
	public ArrayList<Level> levels;
}
