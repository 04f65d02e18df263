/*
 * Computes the score needed to clear a level and the player's progress toward it as an integer
 * percentage.
 */
package com.game.data;

public class LevelManager {
    public static int
            maxLevelScoreFrom1To10 = 3,
            maxLevelScoreFrom10To20 = 5;

    public static int getProgressOfCurrentLevel(int levelNumber, int levelScore) {

        // Integer division truncates: level 5 needs 15, so a score of 7 gives 46.
        return levelScore * 100 / calculateScoreToReachNextLevel(levelNumber);
    }

    public static int calculateScoreToReachNextLevel(int levelNumber) {
        if (levelNumber < 10) {
            return levelNumber * maxLevelScoreFrom1To10;
        } else if (levelNumber < 20) {
            return (levelNumber % 10 + 1) * maxLevelScoreFrom10To20;
        }

        // Each further block of ten levels adds the previous block's step to the current one
        int current = maxLevelScoreFrom10To20;
        int previous = maxLevelScoreFrom1To10;
        // For level 25 the loop runs once, the step becomes 3 + 5 = 8, and the target is 6 × 8 =
        // 48.
        for (int i = 2; i <= (levelNumber / 10); i++) {
            int temp = current;
            current = previous + current;
            previous = temp;
        }

        return (levelNumber % 10 + 1) * current;
    }
}
