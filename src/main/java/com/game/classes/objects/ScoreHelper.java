/*
 * Scores a combo linearly: 3 selected gives 3 × 100 = 300.
 */
package com.game.classes.objects;

public class ScoreHelper {

    public static int ScorePerPairSelected = 100;

    public static int getScoreInCombo(int selectedCount)
    {

        return ScorePerPairSelected * selectedCount;
    }

}
