/*
 * Tests BoardFindPathHelper.canConnect and generateMatrixValue on bare BoardAnimal objects, with
 * no tiles and no game started. joins() sets only rows, cols and matrixValue, then reads the
 * canConnect flag of the result. The path cases cover straight lines, one turn, two turns inside
 * and outside the board, and a route needing three turns. The last test deals boards of several
 * sizes and counts each animal.
 */
package com.game.classes.objects;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The path rule on plain matrices: two tiles join when a line with at most two turns, through
 * empty cells or around the board, links them. Row 0 is the bottom row; -1 is an empty cell.
 */
public class BoardRulesTest {
    static final int E = BoardAnimal.MatrixNoneValue;

    static BoardAnimal board(int[][] matrix) {
        BoardAnimal board = new BoardAnimal();
        board.rows = matrix.length;
        board.cols = matrix[0].length;
        board.matrixValue = matrix;
        return board;
    }

    static boolean joins(int[][] matrix, int row1, int col1, int row2, int col2) {
        return BoardFindPathHelper.canConnect(board(matrix), row1, col1, row2, col2).canConnect;
    }

    @Test
    public void aStraightLineJoinsNeighboursAndEmptyGapsButNotAcrossATile() {
        int[][] m = {
                {1, 1, 2, E, 2},
                {3, 4, 5, 6, 3},
                {3, 7, 8, 9, 1}};
        assertTrue(joins(m, 0, 0, 0, 1));
        // The 2s at columns 2 and 4 of row 0 join through the empty cell at column 3.
        assertTrue(joins(m, 0, 2, 0, 4));
        assertTrue(joins(m, 1, 0, 2, 0));
        // Both cells hold 3, but the tiles 4, 5 and 6 lie between them, and the cells above and
        // below each end are filled.
        assertFalse(joins(m, 1, 0, 1, 4));
    }

    @Test
    public void oneTurnJoinsThroughAnEmptyCornerOnly() {
        assertTrue(joins(new int[][]{{1, 5}, {E, 1}}, 0, 0, 1, 1));
        // Once the corner (1,0) holds 6 as well, both one-turn corners are filled.
        assertFalse(joins(new int[][]{{1, 5}, {6, 1}}, 0, 0, 1, 1));
    }

    @Test
    public void twoTurnsJoinInsideTheBoardAndAroundItsEdges() {
        int[][] inside = {
                {1, 4, 5},
                {E, E, E},
                {6, 7, 1}};
        assertTrue(joins(inside, 0, 0, 2, 2));
        int[][] walled = {
                {1, 2, 1},
                {3, 4, 5}};
        // The two 1s have a 2 between them; the line leaves the board past row 0, runs along the
        // edge and comes back, making two turns.
        assertTrue(joins(walled, 0, 0, 0, 2));
        int[][] sides = {
                {1, 2, 3},
                {4, 5, 6},
                {1, 7, 8}};
        // The 1s at (0,0) and (2,0) join along the outside of column 0.
        assertTrue(joins(sides, 0, 0, 2, 0));
    }

    @Test
    public void noPathWithMoreThanTwoTurns() {
        int[][] m = {
                {9, 9, 9, 9},
                {9, 1, E, 9},
                {9, 9, E, 9},
                {9, E, E, 9},
                {9, 1, 9, 9}};
        // The shortest route from (1,1) goes right, down, left and down again: three turns, one
        // too many.
        assertFalse(joins(m, 1, 1, 4, 1));
    }

    @Test
    public void dealtBoardsFillEveryCellWithEvenCountsOfEachAnimal() {
        // Each size is rows, columns and animal kinds. {6,14,32} gives 84 cells for 32 kinds, and
        // {2,2,1} fills four cells with a single kind.
        for (int[] size : new int[][]{{4, 6, 6}, {5, 8, 9}, {6, 14, 32}, {2, 2, 1}}) {
            BoardAnimal board = new BoardAnimal();
            board.generateMatrixValue(size[0], size[1], size[2]);
            Map<Integer, Integer> counts = new HashMap<>();
            for (int[] row : board.matrixValue)
                for (int value : row) counts.merge(value, 1, Integer::sum);
            counts.forEach((value, count) -> assertEquals("animal " + value, 0, count % 2));
            // Every kind must appear at least once, and no value may lie outside 0 to kinds - 1.
            assertEquals(size[2], counts.size());
            assertTrue(counts.keySet().stream().allMatch(value -> value >= 0 && value < size[2]));
        }
    }
}
