/*
 * Keeps the best score, level and combo of each title across runs, as a singleton loaded from
 * DataStorage on first use. PlayingData.saveToFile passes each title's TitleData to
 * updateMaxRecord, which raises each best value on its own and saves.
 */
package com.game.data;

import core.DataStorage;

public class PlayingMaxRecord extends ObjDataObject{

    public static PlayingMaxRecord instance;

    public TitleData[] maxTitleData = {
        new TitleData(1),
        new TitleData(1),
        new TitleData(2),
        new TitleData(3),
        new TitleData(4),
        new TitleData(5),
        new TitleData(6),
        new TitleData(7)
    };

    public static PlayingMaxRecord getInstance(){
        if(instance == null)
            instance = DataStorage.loadData(PlayingMaxRecord.class);
        return instance;
    }

    /**
     * Each field keeps the larger value: a stored best score of 900 stays when 700 comes in, while
     * level 5 replaces a best level of 4.
     */
    public void updateMaxRecord(int title, TitleData titleData){
        TitleData currentMax = maxTitleData[title];
        currentMax.maxScore = titleData.score > currentMax.maxScore?titleData.score:currentMax.maxScore;
        currentMax.maxLevel = titleData.currentLevel > currentMax.maxLevel?titleData.currentLevel:currentMax.maxLevel;
        currentMax.maxCombo = titleData.currentMaxCombo > currentMax.maxCombo?titleData.currentMaxCombo:currentMax.maxCombo;
        saveToFile();
    }
}
