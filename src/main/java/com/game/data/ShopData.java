package com.game.data;

import java.sql.Date;

/**
 * Today's rewarded-ad views in the shop; GameData replaces the data with a new one on another day.
 */
public class ShopData extends ObjDataObject {
    public String currentDate = new Date(System.currentTimeMillis()).toString();
    public int freeDiamondCounter = 0;
    public int viewVideoUnlockBackgroundCounter = 0;

    public void getFreeDiamond() {
        freeDiamondCounter++;
        saveToFile();
    }

    public void viewVideoUnlockBackground() {
        viewVideoUnlockBackgroundCounter++;
        saveToFile();
    }
}
