/*
 * One level's settings, returned by LevelsStorage.getLevel from the level data.
 */
package com.game.data;

class Level {
    public int numPair;
    public int time;
    public int row, col;
    public int slideDirection;
    public int nPartition;
    public int sliceAnchor;
    public int rolling;
}
