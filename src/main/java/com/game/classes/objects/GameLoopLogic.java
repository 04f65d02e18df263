/*
 * Forwards game-flow requests to the playingData of the GameData singleton and holds no state of
 * its own. The constructor calls init, which calls initNewGame, so creating an instance runs
 * playingData.init(). The level text and the title restart read the static
 * PlayingData.currentLevel and currentTitleLevel.
 */
package com.game.classes.objects;

import com.game.data.GameData;
import com.game.data.PlayingData;

public class GameLoopLogic {

    public GameLoopLogic(){
        init();
    }

    public void init(){
        initNewGame();
    }

    public void initNewGame(){
        GameData.getInstance().playingData.init();
    }

    public void completeLevelWin(){
        GameData.getInstance().playingData.completeLevelWinOrLose(true);
    }

    public void completeLevelLose(){
        GameData.getInstance().playingData.completeLevelWinOrLose(false);
    }

    public String getLevelText(){
        // With currentLevel 3 and currentMaxLevelOfTitle 20 this gives "3/20". The pattern has two
        // slots, so currentTitleString does not appear.
        return  String.format("%d/%d", PlayingData.currentLevel,GameData.getInstance().playingData.currentMaxLevelOfTitle, GameData.getInstance().playingData.currentTitleString);
    }

    public boolean isTitleUp(){
        return GameData.getInstance().playingData.isTitleUp;
    }

    public void completeTitleUp(){
        GameData.getInstance().playingData.isTitleUp = false;
    }

    public void setPlayingDataOfLevel(){
        GameData.getInstance().playingData.matrix = null;
        GameData.getInstance().playingData.saveToFile();
    }

    public void playWithSavedData(){
        GameData.getInstance().playingData.setPlayWithNewGame(false);
    }

    public void playWithNewGame(){
        GameData.getInstance().playingData.setPlayWithNewGame(true);
    }

    public void restartCurrentTitle(){
        GameData.getInstance().playingData.loadDataFromTitleLevel(PlayingData.currentTitleLevel, true);
    }

    public void restartCurrentLevel(){
        GameData.getInstance().playingData.loadDataFromLastLevel();
    }
}
