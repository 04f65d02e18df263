/*
 * Writes saved JSON for DailyRewardData, OnlineRewardData and ShopData dated some days back, boots
 * the game, and checks how loading adjusts the login streak, the daily claim flag and the daily
 * counters. Clearing GameData.instance and booting again shows that the new-day change happens
 * once per day.
 */
package com.game.data;

import com.game.GameTestBase;

import org.junit.Test;

import java.sql.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * GameData.load's rules for a new day, on saved files.
 */
public class DayRulesTest extends GameTestBase {
    static String daysAgo(int days) {
        // java.sql.Date.toString gives yyyy-mm-dd. The 1000L moves the product into long, since
        // days * 24 * 3600 * 1000 in int overflows from 25 days on.
        return new Date(System.currentTimeMillis() - days * 24 * 3600 * 1000L).toString();
    }

    static DailyRewardData dailyAfterStartWhenClaimed(int daysAgo, int streak) {
        // The file is written under the class's name before boot() loads it.
        saved(DailyRewardData.class, "{\"loginStreak\":" + streak + ",\"isClaimRewardToday\":true,\"lastDateGetReward\":\"" + daysAgo(daysAgo) + "\"}");
        boot();
        return GameData.getInstance().dailyRewardData;
    }

    @Test
    public void theStreakStaysOnTheSameDay() {
        DailyRewardData daily = dailyAfterStartWhenClaimed(0, 3);
        assertEquals(3, daily.loginStreak);
        assertTrue(daily.isClaimRewardToday);
    }

    @Test
    public void theNextDayAdvancesTheStreakOnceOnEveryStart() {
        // Claimed one day back with a streak of 3: the streak becomes 4 and the claim opens again.
        DailyRewardData daily = dailyAfterStartWhenClaimed(1, 3);
        assertEquals(4, daily.loginStreak);
        assertFalse(daily.isClaimRewardToday);
        // Dropping the instance makes the next boot load the saved files again, and the streak
        // stays at 4.
        gdx(() -> GameData.instance = null);
        boot();
        assertEquals(4, GameData.getInstance().dailyRewardData.loginStreak);
    }

    @Test
    public void theSeventhDayWrapsToTheFirst() {
        // Claimed one day back with a streak of 7: the streak wraps to 1.
        assertEquals(1, dailyAfterStartWhenClaimed(1, 7).loginStreak);
    }

    @Test
    public void twoDaysAwayResetTheStreak() {
        DailyRewardData daily = dailyAfterStartWhenClaimed(2, 5);
        assertEquals(1, daily.loginStreak);
        assertFalse(daily.isClaimRewardToday);
    }

    @Test
    public void aNewDayResetsTheOnlineRewardAndShopCountersButTodayKeepsThem() {
        saved(OnlineRewardData.class, "{\"currentDate\":\"" + daysAgo(1) + "\",\"getRewardCounter\":3,\"lastTimeToGetReward\":5}");
        saved(ShopData.class, "{\"currentDate\":\"" + daysAgo(1) + "\",\"freeDiamondCounter\":2}");
        boot();
        assertEquals(0, GameData.getInstance().onlineRewardData.getRewardCounter);
        assertEquals(0, GameData.getInstance().onlineRewardData.lastTimeToGetReward);
        assertEquals(0, GameData.getInstance().shopData.freeDiamondCounter);

        gdx(() -> {
            // One reward and one free diamond today must survive a reload, since their saved date
            // is now today.
            GameData.getInstance().onlineRewardData.getReward();
            GameData.getInstance().shopData.getFreeDiamond();
            GameData.instance = null;
        });
        boot();
        assertEquals(1, GameData.getInstance().onlineRewardData.getRewardCounter);
        assertEquals(1, GameData.getInstance().shopData.freeDiamondCounter);
    }
}
