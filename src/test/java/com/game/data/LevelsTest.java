/*
 * Checks each level of each title up to globalMaxTitleLevel against the board limits and then
 * deals a board from it. A level must have an even cell count, at most 6 rows and 14 columns, a
 * pair count from 1 to the smaller of 32 and half its cells, a positive time and a rolling value
 * from 0 to 16. Each dealt value must be a valid pair index.
 */
package com.game.data;

import com.game.GameTestBase;
import com.game.classes.objects.BoardAnimal;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LevelsTest extends GameTestBase {
    @Test
    public void everyLevelOfEveryTitleIsADealableBoard() {
        boot();
        gdx(() -> {
            PlayingData playingData = new PlayingData();
            for (int title = 1; title <= playingData.globalMaxTitleLevel; title++) {
                // Titles are counted from 1 but the stored title list is zero-based, hence title -
                // 1. The count in globalTitleMaxLevels must equal the number of levels actually
                // stored.
                assertEquals(playingData.globalTitleMaxLevels[title], LevelsStorage.getInstance().titles.get(title - 1).levels.size());
                for (int number = 1; number <= playingData.globalTitleMaxLevels[title]; number++) {
                    Level level = LevelsStorage.getInstance().getLevel(title, number);
                    String where = title + "/" + number;
                    int cells = level.row * level.col;
                    assertEquals(where, 0, cells % 2);
                    assertTrue(where, level.row <= 6 && level.col <= 14);
                    // Example: a 4 by 6 board has 24 cells, so numPair may run from 1 to 12.
                    assertTrue(where, level.numPair >= 1 && level.numPair <= Math.min(32, cells / 2));
                    assertTrue(where, level.time > 0 && level.rolling >= 0 && level.rolling <= 16);
                    // An empty anonymous subclass is enough to call generateMatrixValue and read
                    // matrixValue on a fresh board.
                    BoardAnimal board = new BoardAnimal() {
                    };
                    board.generateMatrixValue(level.row, level.col, level.numPair);
                    for (int[] row : board.matrixValue)
                        for (int value : row) assertTrue(where, value >= 0 && value < level.numPair);
                }
            }
        });
    }
}
