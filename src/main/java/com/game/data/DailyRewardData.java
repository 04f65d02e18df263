package com.game.data;

import java.sql.Date;

/**
 * Daily gift state. loginStreak is the day of the 7-day cycle, lastDateGetReward (yyyy-MM-dd) the
 * day of the last claim.
 */
public class DailyRewardData extends ObjDataObject {
    public int loginStreak = 1;
    public boolean[] claimedReward = new boolean[7];
    public boolean isClaimRewardToday = false;
    public String lastDateGetReward = new Date(System.currentTimeMillis()).toString();

    public void claimReward() {
        isClaimRewardToday = true;
        claimedReward[loginStreak - 1] = true;
        lastDateGetReward = new Date(System.currentTimeMillis()).toString();
        saveToFile();
    }

    /**
     * Called on every start of the day after a claim: only the first call moves to the next day of
     * the cycle, wrapping from 7 to 1.
     */
    public void updateLoginStreak() {
        if (!isClaimRewardToday) return;
        isClaimRewardToday = false;
        loginStreak++;
        if (loginStreak > claimedReward.length) {
            loginStreak = 1;
            claimedReward = new boolean[7];
        }
        saveToFile();
    }

    public void resetLoginStreak() {
        loginStreak = 1;
        claimedReward = new boolean[7];
        isClaimRewardToday = false;
        saveToFile();
    }
}
