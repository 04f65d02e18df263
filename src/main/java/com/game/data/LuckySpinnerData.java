package com.game.data;

/**
 * When the lucky wheel was last spun (ms) and how often it has been spun.
 */
public class LuckySpinnerData extends ObjDataObject {
    public long lastSpinTime = 0;
    public long spinCounter = 0;

    public void updateSpin(long spinCounter, long lastSpinTime) {
        this.spinCounter = spinCounter;
        this.lastSpinTime = lastSpinTime;
        saveToFile();
    }
}
