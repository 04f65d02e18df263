/*
 * Holds the player's profile (identity, score and best score, stars, title, theme, tutorial flags,
 * coin wallet and diamonds) as public mutable fields. Almost every mutator changes its fields and
 * then writes the whole object through GameData.saveData via saveToFile. Wallet and diamond
 * changes also push the new totals to the leaderboard service. The wallet additionally feeds a
 * per-week total that resets whenever the week number changes.
 */
package com.game.data;

import core.classes.Util;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardService;

import java.util.ArrayList;

public class UserData {
    public String name = "You";
    public String ID = "GameHayVaNhe123456789";
    public Integer score = 0;
    public Integer bestScore = 0;
    public Integer gamePlayed = 0;
    public String title = "Newbie";
    public Integer star = 0;
    public Integer accumStar = 0;
    public String currentTheme = "light";
    public ArrayList<String> themes = new ArrayList<>();
    public boolean isCompletePlayingTutorial = false;
    public boolean isCompleteShopTutorial = false;
    /**
     * Starts at 500.0 in the constructor; changeWallet never leaves it below 0.
     */
    public Double wallet;
    public Integer diamonds;
    /**
     * Week number from Util.getCurrentWeekNumberOfYear that walletOfWeek belongs to; starts at 0.
     */
    public int currentWeek;
    public Double walletOfWeek;

    /**
     * Sets every field again, taking the ID from the device, and seeds themes with the starting
     * theme so the current theme is always in the owned list.
     */
    public UserData(){
        this.name = "You";
        this.ID = Util.getDeviceID();
        this.score = 0;
        this.bestScore = 0;
        this.gamePlayed = 0;
        this.title = "Newbie";
        this.star = 0;
        this.accumStar = 0;
        this.wallet = 500.0;
        this.diamonds = 0;
        this.currentTheme = "light";
        this.themes = new ArrayList<>();
        this.themes.add(currentTheme);
        this.isCompletePlayingTutorial = false;
        this.isCompleteShopTutorial = false;
        this.currentWeek = 0;
        this.walletOfWeek = 0.0;
    }

    public void updateName(String name){
        this.name = name;
        saveToFile();
    }

    /**
     * Replaces the score, while bestScore only ever rises. Example: best 120, updateScore(80)
     * leaves score 80 and best 120.
     */
    public void updateScore(Integer score){
        this.score = score;

        if(this.score > this.bestScore){
            this.bestScore = this.score;
        }
        saveToFile();
    }

    /**
     * Adds to the score. Example: score 100 and best 110, addScore(20) gives score 120 and best
     * 120.
     */
    public void addScore(Integer score){
        this.score = this.score + score;

        if(this.score > this.bestScore){
            this.bestScore = this.score;
        }
        saveToFile();
    }

    public void updateStar(Integer star){
        this.star = star;
        saveToFile();
    }

    /**
     * Raises both counters: star can later be overwritten by updateStar, while accumStar keeps the
     * running total. Example: star 5, accum 20, updateStar(0) then addStar(3) gives star 3, accum
     * 23.
     */
    public void addStar(Integer star){
        this.star = this.star + star;
        this.accumStar = this.accumStar + star;
        saveToFile();
    }

    /**
     * Same change as addStar, but nothing is persisted until some later call reaches saveToFile.
     */
    public void addStarWithoutSave(Integer star){
        this.star = this.star + star;
        this.accumStar = this.accumStar + star;
    }

    public void updateTitle(String title){
        this.title = title;
        saveToFile();
    }

    public void updateGamePlayed(){
        this.gamePlayed = this.gamePlayed + 1;
        saveToFile();
    }

    public void changeTheme(String theme){
        this.currentTheme = theme;
        saveToFile();
    }

    /**
     * Only an unowned theme is added and switched to, and changeTheme does the save. A duplicate
     * changes nothing and saves nothing.
     */
    public void addNewTheme(String theme){
        if(themes.indexOf(theme) == -1){
            themes.add(theme);
            changeTheme(theme);
        }
    }

    public void completePlayingTutorial(){
        isCompletePlayingTutorial = true;
        saveToFile();
    }

    public void completeShopTutorial(){
        isCompleteShopTutorial = true;
        saveToFile();
    }

    /**
     * The wallet is clamped before the weekly total sees the raw amount. Example: wallet 30 and
     * cash -50 leave the wallet at 0, while walletOfWeek still applies -50. The leaderboard then
     * gets the clamped wallet, and the save comes last.
     */
    public void changeWallet(double cash){
        this.wallet = this.wallet + cash;
        if(this.wallet < 0){
            this.wallet = 0.0;
        }
        changeWalletOfWeek(cash);
        updateUserWalletToLeaderboard();
        saveToFile();
    }

    /**
     * The first change in a new week replaces the weekly total with this amount. Later changes in
     * the same week add to it and clamp the sum at 0.
     */
    public void changeWalletOfWeek(double cash){
        int currentTime = Util.getCurrentWeekNumberOfYear();

        if(this.currentWeek != currentTime) {
            this.currentWeek = currentTime;
            this.walletOfWeek = cash;
        }else{
            this.walletOfWeek = this.walletOfWeek + cash;
            if(this.walletOfWeek < 0){
                this.walletOfWeek = 0.0;
            }
        }
    }

    /**
     * Clamps at 0 before reporting, so the leaderboard never receives a negative diamond count.
     */
    public void changeDiamonds(int diamond){
        this.diamonds = this.diamonds + diamond;
        if(this.diamonds < 0){
            this.diamonds = 0;
        }
        updateUserDiamondToLeaderboard();
        saveToFile();
    }

    public void updateUserWalletToLeaderboard(){
        LeaderboardService.updateCurrentUserScore((double) wallet, LeaderboardConfig.GAME_LEADERBOARD_COINS);
    }

    public void updateUserDiamondToLeaderboard(){
        // Adding 0.0 widens the Integer to the double the leaderboard call takes.
        LeaderboardService.updateCurrentUserScore(diamonds + 0.0, LeaderboardConfig.GAME_LEADERBOARD_DIAMONDS);
    }

    /**
     * Persists the entire object, passing its class to GameData.saveData.
     */
    public void saveToFile(){
        GameData.saveData(this, UserData.class);
    }
}
