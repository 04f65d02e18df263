/*
 * Tests the board's tile moves on a real BoardAnimal whose tiles come from generateMatrixAnimal,
 * with every board event answered by a proxy that returns null. rolled() sets the rolling mode in
 * the game's data, calls BoardScrollHelper.rollMatrix, checks that the tiles still match the
 * values and returns the value matrix for comparison. The tests cover eight rolling modes, gaps of
 * four cells, and the reshuffle of a 2×2 board.
 */
package com.game.classes.objects;

import com.game.GameTestBase;
import com.game.classes.events.IEventBoardAnimal;
import com.game.data.GameData;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The board's moves with real tiles: the shift after a match in each rolling mode, and the
 * reshuffle of a board with no pair left. Row 0 is the first row of the matrix.
 */
public class BoardMovesTest extends GameTestBase {
    static final int E = BoardAnimal.MatrixNoneValue;

    static BoardAnimal board(int[][] matrix) {
        // Every event method returns null, so the board's callbacks do nothing; an event returning
        // a primitive would fail on unboxing that null.
        IEventBoardAnimal events = (IEventBoardAnimal) Proxy.newProxyInstance(IEventBoardAnimal.class.getClassLoader(),
                new Class[]{IEventBoardAnimal.class}, (proxy, method, args) -> null);
        BoardAnimal board = new BoardAnimal(events, matrix.length, matrix[0].length, 6);
        // matrixValue is set before generateMatrixAnimal, so the tiles are built from these
        // values.
        board.matrixValue = matrix;
        board.generateMatrixAnimal();
        return board;
    }

    /**
     * Every tile stands in the cell of its value; with knowsItsCell, it also knows that cell.
     */
    static void assertTilesMatchTheMatrix(BoardAnimal board, boolean knowsItsCell) {
        for (int row = 0; row < board.rows; row++)
            for (int col = 0; col < board.cols; col++) {
                BlockAnimal block = board.matrixAnimal[row][col];
                // An empty cell must hold no tile, and a filled cell's tile must carry the cell's
                // value. rolled() passes false, so only where the values sit is checked; the
                // reshuffle test also checks each tile's stored row and column.
                if (board.matrixValue[row][col] == E) {
                    assertEquals(null, block);
                } else {
                    assertEquals(board.matrixValue[row][col], (int) block.value);
                    if (!knowsItsCell) continue;
                    assertEquals(row, (int) block.mRow);
                    assertEquals(col, (int) block.mCol);
                }
            }
    }

    /**
     * A 3×4 board with tiles 1 to 6 and gaps in every row and every column.
     */
    static int[][] rolled(int mode) {
        return rolled(mode, new int[][]{
                {1, E, 2, E},
                {E, 3, E, 4},
                {5, E, E, 6}});
    }

    static int[][] rolled(int mode, int[][] matrix) {
        return gdx(() -> {
            BoardAnimal board = board(matrix);
            // The mode is read from GameData, so each test boots the game before rolling.
            GameData.getInstance().playingData.rolling = mode;
            BoardScrollHelper.rollMatrix(board);
            assertTilesMatchTheMatrix(board, false);
            return board.matrixValue;
        });
    }

    @Test
    public void eachRollingModeShiftsItsRowsOrColumnsTowardItsSide() {
        boot();
        // Mode 0 leaves the board as it was. Mode 1 packs each row to the right, so {1,E,2,E}
        // becomes {E,E,1,2}; mode 2 packs each row to the left.
        assertArrayEquals(new int[][]{{1, E, 2, E}, {E, 3, E, 4}, {5, E, E, 6}}, rolled(0));
        assertArrayEquals(new int[][]{{E, E, 1, 2}, {E, E, 3, 4}, {E, E, 5, 6}}, rolled(1));
        assertArrayEquals(new int[][]{{1, 2, E, E}, {3, 4, E, E}, {5, 6, E, E}}, rolled(2));
        // Mode 3 packs rows 0 and 2 to the left and row 1 to the right.
        assertArrayEquals(new int[][]{{1, 2, E, E}, {E, E, 3, 4}, {5, 6, E, E}}, rolled(3));
        // Mode 6 packs each column toward the last row: column 0, {1,E,5}, becomes {E,1,5}. Mode 7
        // packs each column toward row 0.
        assertArrayEquals(new int[][]{{E, E, E, E}, {1, E, E, 4}, {5, 3, 2, 6}}, rolled(6));
        assertArrayEquals(new int[][]{{1, 3, 2, 4}, {5, E, E, 6}, {E, E, E, E}}, rolled(7));
        // Mode 11 sends columns 0 to 2 toward the last row and column 3 toward row 0. Mode 13
        // packs rows 0 and 1 to the right and row 2 to the left.
        assertArrayEquals(new int[][]{{E, E, E, 4}, {1, E, E, 6}, {5, 3, 2, E}}, rolled(11));
        assertArrayEquals(new int[][]{{E, E, 1, 2}, {E, E, 3, 4}, {5, 6, E, E}}, rolled(13));
    }

    /**
     * A 5×5 board with 1 in the top-right corner and 2 in the bottom-left corner, each four empty
     * cells from the far side of its row and of its column.
     */
    static int[][] longGaps() {
        return new int[][]{{E, E, E, E, 1}, {E, E, E, E, E}, {E, E, E, E, E}, {E, E, E, E, E}, {2, E, E, E, E}};
    }

    @Test
    public void aGapOfFourOrMoreClosesWhollyInEachDirection() {
        boot();
        int[] none = {E, E, E, E, E};
        // In mode 6, the 1 crosses all four empty cells from row 0 to row 4, so no gap is left
        // behind.
        assertArrayEquals(new int[][]{none, none, none, none, {2, E, E, E, 1}}, rolled(6, longGaps()));
        assertArrayEquals(new int[][]{{2, E, E, E, 1}, none, none, none, none}, rolled(7, longGaps()));
        assertArrayEquals(new int[][]{{1, E, E, E, E}, none, none, none, {2, E, E, E, E}}, rolled(2, longGaps()));
        assertArrayEquals(new int[][]{{E, E, E, E, 1}, none, none, none, {E, E, E, E, 2}}, rolled(1, longGaps()));
    }

    @Test
    public void aBoardWithNoPairLeftIsReshuffledKeepingItsTiles() {
        boot();
        gdx(() -> {
            // Two 0s and two 1s, each pair on a diagonal. The call returns false here, and the
            // same four values must remain afterwards, each tile knowing its new cell.
            BoardAnimal board = board(new int[][]{{0, 1}, {1, 0}});
            assertFalse(BoardHelper.checkAndReShapeBoardAnimalIfNotExistPair(board));
            List<Integer> values = new ArrayList<>();
            for (int[] row : board.matrixValue) for (int value : row) values.add(value);
            Collections.sort(values);
            assertEquals(List.of(0, 0, 1, 1), values);
            assertTilesMatchTheMatrix(board, true);
        });
    }
}
