package com.game.data;

import java.sql.Date;

/**
 * Today's online-reward claims. currentDate is the day this data belongs to; GameData replaces the
 * data with a new one on another day.
 */
public class OnlineRewardData extends ObjDataObject {
    public String currentDate = new Date(System.currentTimeMillis()).toString();
    public int getRewardCounter = 0;
    public long lastTimeToGetReward = 0;

    public void getReward() {
        getRewardCounter++;
        lastTimeToGetReward = System.currentTimeMillis();
        saveToFile();
    }
}
