/*
 * Pushes the pieces of a BoardAnimal grid toward one edge along rows or columns, then animates
 * each moved actor to its new cell. rollMatrix picks a pattern from GameData's
 * playingData.rolling, applies the row or column rolls, calls a BoardHelper re-index routine, then
 * autoReShapeCheck(true). Each roll edits matrixValue and matrixAnimal together in place, treating
 * BoardAnimal.MatrixNoneValue as an empty slot. It then gives each remaining actor its new row and
 * column and a scene2d move toward the pixel cell from BoardHelper.getBlockPositionByRowCol.
 */
package com.game.classes.objects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.data.GameData;

import core.classes.Util;

public class BoardScrollHelper {

    /**
     * Seconds, used both as the wait before a move and as the move's duration, so a piece rolled
     * by rollColUp starts moving 0.05 s after the call and arrives at 0.1 s. It is public and
     * non-final, so changing it alters every later roll.
     */
    public static float RollDelayTime = 0.05f;

    public static void rollColFromDownToUp(BoardAnimal boardAnimal, int col, int startRowIndex, int endRowIndex) {
    }

    public static void rollColFromUpToDown(BoardAnimal boardAnimal, int col, int startRowIndex, int endRowIndex) {
    }

    public static void rollRowFromLeftToRight(BoardAnimal boardAnimal, int row, int startColIndex, int endColIndex) {
    }

    public static void rollRowFromRightToLeft(BoardAnimal boardAnimal, int row, int startColIndex, int endColIndex) {
    }

    public static void rollColUp(BoardAnimal boardAnimal, int col) {
        // move all element to top

        for (int l = 0; l < boardAnimal.rows; l++) {
            // A slot refilled with another -1 is not rechecked in the same pass, so the compaction
            // runs once per row: [-1,-1,-1,A] becomes [-1,A,-1,-1] after one pass and [A,-1,-1,-1]
            // after two, and a longer gap takes more passes.
            for (int i = 0; i < boardAnimal.rows; i++) {
                // An empty slot pulls each entry below it up one row and empties the last row.
                // Both matrices shift together so a value and its actor keep the same index, and
                // an all-empty column only rewrites empties.
                if (boardAnimal.matrixValue[i][col] == BoardAnimal.MatrixNoneValue) {
                    for (int j = i + 1; j < boardAnimal.rows; j++) {
                        boardAnimal.matrixValue[j - 1][col] = boardAnimal.matrixValue[j][col];
                        boardAnimal.matrixAnimal[j - 1][col] = boardAnimal.matrixAnimal[j][col];
                    }
                    boardAnimal.matrixValue[boardAnimal.rows - 1][col] = BoardAnimal.MatrixNoneValue;
                    boardAnimal.matrixAnimal[boardAnimal.rows - 1][col] = null;
                }
            }
        }

        // re index position
        for (int i = 0; i < boardAnimal.rows; i++) {
            // Runs only after compaction, so each surviving actor's stored row/col and its
            // on-screen target match its final index, and null slots have no actor to move. The
            // move is queued with addAction, so the matrix is already final while the sprite is
            // still travelling.
            if (boardAnimal.matrixAnimal[i][col] != null) {
                Cell cell = BoardHelper.getBlockPositionByRowCol(boardAnimal, i, col);
                boardAnimal.matrixAnimal[i][col].setRowCol(i, col);
                boardAnimal.matrixAnimal[i][col].addAction(Actions.sequence(Actions.delay(RollDelayTime), Actions.moveTo(cell.x, cell.y, RollDelayTime)));
            }
        }
    }

    public static void rollColDown(BoardAnimal boardAnimal, int col) {
        // move all element to bottom

        for (int l = 0; l < boardAnimal.rows; l++) {
            // Mirror of rollColUp, scanning from the bottom: an empty slot moves every entry above
            // it down one row and empties row 0. Trace with 4 rows and [A,-1,B,-1] from row 0: i=3
            // gives [-1,A,-1,B], i=2 gives [-1,-1,A,B], and rows 1 and 0 only shift empties, so
            // this case settles in one pass.
            for (int i = boardAnimal.rows - 1; i >= 0; i--) {
                if (boardAnimal.matrixValue[i][col] == BoardAnimal.MatrixNoneValue) {
                    for (int j = i - 1; j >= 0; j--) {
                        boardAnimal.matrixValue[j + 1][col] = boardAnimal.matrixValue[j][col];
                        boardAnimal.matrixAnimal[j + 1][col] = boardAnimal.matrixAnimal[j][col];
                    }
                    boardAnimal.matrixValue[0][col] = BoardAnimal.MatrixNoneValue;
                    boardAnimal.matrixAnimal[0][col] = null;
                }
            }
        }

        // re index position
        for (int i = 0; i < boardAnimal.rows; i++) {
            if (boardAnimal.matrixAnimal[i][col] != null) {
                Cell cell = BoardHelper.getBlockPositionByRowCol(boardAnimal, i, col);
                boardAnimal.matrixAnimal[i][col].setRowCol(i, col);
                boardAnimal.matrixAnimal[i][col].addAction(Actions.sequence(Actions.delay(RollDelayTime), Actions.moveTo(cell.x, cell.y, RollDelayTime)));
            }
        }
    }

    /**
     * Shifts a row's pieces toward column 0 with the same repeated compaction as rollColUp.
     */
    public static void rollRowLeft(final BoardAnimal boardAnimal, final int row) {

        for (int l = 0; l < boardAnimal.cols; l++) {
            for (int i = 0; i < boardAnimal.cols; i++) {
                if (boardAnimal.matrixValue[row][i] == BoardAnimal.MatrixNoneValue) {
                    for (int j = i + 1; j < boardAnimal.cols; j++) {
                        boardAnimal.matrixValue[row][j - 1] = boardAnimal.matrixValue[row][j];
                        boardAnimal.matrixAnimal[row][j - 1] = boardAnimal.matrixAnimal[row][j];
                    }
                    boardAnimal.matrixValue[row][boardAnimal.cols - 1] = BoardAnimal.MatrixNoneValue;
                    boardAnimal.matrixAnimal[row][boardAnimal.cols - 1] = null;
                }
            }
        }

        // The matrices are final as soon as the loops end, but actor indices and moves are applied
        // only when this delayed board action fires, after RollDelayTime. The runnable reads
        // matrixAnimal at that moment, so any change to the row in between decides which actors
        // move. It captures row and boardAnimal, which is why both are final.
        boardAnimal.addAction(Actions.sequence(Actions.delay(RollDelayTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                // re index position
                for (int i = 0; i < boardAnimal.cols; i++) {
                    if (boardAnimal.matrixAnimal[row][i] != null) {
                        Cell cell = BoardHelper.getBlockPositionByRowCol(boardAnimal, row, i);
                        boardAnimal.matrixAnimal[row][i].setRowCol(row, i);
                        // There is no extra delay here, unlike rollRowRight, because the board's
                        // action already waited: with 0.05 s the piece moves from 0.05 s to 0.1 s.
                        boardAnimal.matrixAnimal[row][i].addAction(Actions.sequence(Actions.moveTo(cell.x, cell.y, RollDelayTime)));

                    }
                }
            }
        })));
    }

    public static void rollRowRight(final BoardAnimal boardAnimal, final int row) {

        for (int l = 0; l < boardAnimal.cols; l++) {
            // Mirror of rollRowLeft: it scans from the last column, an empty slot pulls every
            // entry on its left one column right, and column 0 becomes empty, so pieces gather at
            // the right edge.
            for (int i = boardAnimal.cols - 1; i >= 0; i--) {
                if (boardAnimal.matrixValue[row][i] == BoardAnimal.MatrixNoneValue) {
                    for (int j = i - 1; j >= 0; j--) {
                        boardAnimal.matrixValue[row][j + 1] = boardAnimal.matrixValue[row][j];
                        boardAnimal.matrixAnimal[row][j + 1] = boardAnimal.matrixAnimal[row][j];
                    }
                    boardAnimal.matrixValue[row][0] = BoardAnimal.MatrixNoneValue;
                    boardAnimal.matrixAnimal[row][0] = null;
                }
            }
        }

        boardAnimal.addAction(Actions.sequence(Actions.delay(RollDelayTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                // re index position
                for (int i = 0; i < boardAnimal.cols; i++) {
                    if (boardAnimal.matrixAnimal[row][i] != null) {
                        Cell cell = BoardHelper.getBlockPositionByRowCol(boardAnimal, row, i);
                        boardAnimal.matrixAnimal[row][i].setRowCol(row, i);
                        // This move has its own delay on top of the board's, so pieces wait 0.05 +
                        // 0.05 s before starting and arrive at 0.15 s.
                        boardAnimal.matrixAnimal[row][i].addAction(Actions.sequence(Actions.delay(RollDelayTime), Actions.moveTo(cell.x, cell.y, RollDelayTime)));
                    }
                }
            }
        })));
    }

    /**
     * Only rolling values 1 to 16 change the grid. Any other value leaves it as it is but still
     * runs autoReShapeCheck(true). Row patterns end with one BoardHelper.reIndexMatrixAnimal call
     * and column patterns with one reIndexMatrixAnimalOnColRoll call, each made after all rolls in
     * the case.
     */
    public static void rollMatrix(BoardAnimal boardAnimal) {

        switch (GameData.getInstance().playingData.rolling){
            case 1:
                // roll right
                for (int i = 0; i < boardAnimal.rows; i++) {
                    rollRowRight(boardAnimal, i);
                }
                BoardHelper.reIndexMatrixAnimal(boardAnimal);
                break;

            case 2:
                // roll left
                for (int i = 0; i < boardAnimal.rows; i++) {
                    rollRowLeft(boardAnimal, i);
                }
                BoardHelper.reIndexMatrixAnimal(boardAnimal);

                break;
            // Even rows roll left and odd rows roll right, so rows 0 and 1 move toward opposite
            // edges.
            case  3:

                for (int i = 0; i < boardAnimal.rows; i++) {
                    if(i % 2 == 0)
                    {
                        rollRowLeft(boardAnimal, i);
                    }
                    else
                    {
                        rollRowRight(boardAnimal, i);
                    }
                }
                BoardHelper.reIndexMatrixAnimal(boardAnimal);


                break;
            // Only even rows are rolled, and odd rows keep their gaps. Case 5 does the reverse and
            // rolls only odd rows right.
            case 4:

                for (int i = 0; i < boardAnimal.rows; i++) {
                    if(i % 2 == 0)
                    {
                        rollRowLeft(boardAnimal, i);
                    }
                }
                BoardHelper.reIndexMatrixAnimal(boardAnimal);

                break;
            case 5:

                for (int i = 0; i < boardAnimal.rows; i++) {
                    if(i % 2 != 0)
                    {
                        rollRowRight(boardAnimal, i);
                    }
                }
                BoardHelper.reIndexMatrixAnimal(boardAnimal);

                break;
            case 6:
                // re roll
                for (int i = 0; i < boardAnimal.cols; i++) {
                    rollColDown(boardAnimal, i);
                }
                BoardHelper.reIndexMatrixAnimalOnColRoll(boardAnimal);
                break;
            case 7:
            {
                // re roll
                for (int i = 0; i < boardAnimal.cols; i++) {
                    rollColUp(boardAnimal, i);
                }
                BoardHelper.reIndexMatrixAnimalOnColRoll(boardAnimal);

                break;
            }
            // Even columns gather at the top and odd columns at the bottom. Cases 9 and 10 roll
            // only the even or only the odd columns of this pattern.
            case 8:

                for (int i = 0; i < boardAnimal.cols; i++) {
                    if(i % 2 == 0)
                    {
                        rollColUp(boardAnimal, i);
                    }
                    else
                    {
                        rollColDown(boardAnimal, i);
                    }
                }
                BoardHelper.reIndexMatrixAnimalOnColRoll(boardAnimal);

                break;
            case 9:

                for (int i = 0; i < boardAnimal.cols; i++) {
                    if(i % 2 == 0)
                    {
                        rollColUp(boardAnimal, i);
                    }
                }
                BoardHelper.reIndexMatrixAnimalOnColRoll(boardAnimal);
                break;

            case 10:

                for (int i = 0; i < boardAnimal.cols; i++) {
                    if(i % 2 != 0)
                    {
                        rollColDown(boardAnimal, i);
                    }
                }
                BoardHelper.reIndexMatrixAnimalOnColRoll(boardAnimal);

                break;

            case 11:
                // Columns whose index is above cols/2 roll up and the rest roll down. With 7
                // columns cols/2 is 3, so columns 0–3 go down and 4–6 go up.
                for (int i = 0; i < boardAnimal.cols; i++) {
                    if(i > boardAnimal.cols / 2)
                    {
                        rollColUp(boardAnimal, i);
                    }
                    else
                    {
                        rollColDown(boardAnimal, i);
                    }
                }

                BoardHelper.reIndexMatrixAnimalOnColRoll(boardAnimal);

                break;

            case 12:

                // Uses < instead of >, so the split moves: with 7 columns, 0–2 roll up and 3–6
                // roll down.
                for (int i = 0; i < boardAnimal.cols; i++) {
                    if(i < boardAnimal.cols / 2)
                    {
                        rollColUp(boardAnimal, i);
                    }
                    else
                    {
                        rollColDown(boardAnimal, i);
                    }
                }

                BoardHelper.reIndexMatrixAnimalOnColRoll(boardAnimal);

                break;

            case 13:

                // The same split on rows: with 8 rows rows/2 is 4, so rows 0–4 roll right and 5–7
                // roll left. Case 14 sends rows 0–3 left and 4–7 right.
                for (int i = 0; i < boardAnimal.rows; i++) {
                    if(i > boardAnimal.rows / 2)
                    {
                        rollRowLeft(boardAnimal, i);
                    }
                    else
                    {
                        rollRowRight(boardAnimal, i);
                    }
                }

                BoardHelper.reIndexMatrixAnimal(boardAnimal);

                break;

            case 14:

                for (int i = 0; i < boardAnimal.rows; i++) {
                    if(i < boardAnimal.rows / 2)
                    {
                        rollRowLeft(boardAnimal, i);
                    }
                    else
                    {
                        rollRowRight(boardAnimal, i);
                    }
                }

                BoardHelper.reIndexMatrixAnimal(boardAnimal);

                break;

            case 15:

                for (int i = 0; i < boardAnimal.rows; i++) {
                    // Each row gets its own draw, so directions mix row by row. An even result
                    // from Util.getRandomNumberInRange rolls left and any other rolls right. Case
                    // 16 does the same per column, with even meaning up.
                    if((Util.getRandomNumberInRange(1, 2) % 2) == 0)
                    {
                        rollRowLeft(boardAnimal, i);
                    }
                    else
                    {
                        rollRowRight(boardAnimal, i);
                    }
                }

                BoardHelper.reIndexMatrixAnimal(boardAnimal);

                break;
            case 16:

                for (int i = 0; i < boardAnimal.cols; i++) {
                    if((Util.getRandomNumberInRange(1, 2) % 2) == 0) {
                        rollColUp(boardAnimal, i);
                    }
                    else
                    {
                        rollColDown(boardAnimal, i);
                    }
                }
                BoardHelper.reIndexMatrixAnimalOnColRoll(boardAnimal);

                break;
        }


        // check reshape

        boardAnimal.autoReShapeCheck(true);

        for (int i = 0; i < boardAnimal.rows; i++) {
        }
    }
}
