/*
 * Holds a level-start snapshot of title, level, score and remaining hint and reshape counts. The
 * empty constructor leaves every field zero, and GameData.load treats a title of 0 as no snapshot.
 */
package com.game.data;

public class LastPlayingData extends ObjDataObject {
    public long score;
    public int title, level, hintRemain, reShapeRemain;

    public LastPlayingData() {}

    public LastPlayingData(int title, int level, int score, int hintRemain, int reShapeRemain) {
        setData(title, level, score, hintRemain, reShapeRemain);
    }

    public void setData(int title, int level, long score, int hintRemain, int reShapeRemain ) {
        this.title = title;
        this.level = level;
        this.score = score;
        this.hintRemain = hintRemain;
        this.reShapeRemain = reShapeRemain;
    }

}
