/*
 * Keeps a board of animal blocks playable. It finds a same-value pair that BoardFindPathHelper can
 * connect, and shuffles the blocks among the occupied cells when no such pair exists. Each block's
 * grid position, screen position and draw order are kept in step with matrixValue and
 * matrixAnimal. checkAndReShapeBoardAnimalIfNotExistPair runs the search and, on failure, the
 * shuffle, which places blocks with getBlockPositionByRowCol and restores draw order with
 * reIndexMatrixAnimal.
 */
package com.game.classes.objects;

import com.badlogic.gdx.utils.Align;
import com.game.Config;
import com.game.data.GameData;

import core.classes.Util;

import java.util.ArrayList;

public class BoardHelper {
    /**
     * Tries each ordered pair of distinct non-null blocks with equal value, ordered row-major by
     * start cell and then by end cell. It returns the first pair canConnect accepts, so n occupied
     * cells may cost up to n·(n−1) path searches.
     */
    public static BoardHelperResult find2BlockCanConnect(BoardAnimal baseBoard) {
        BoardHelperResult result = new BoardHelperResult();

        for (int row = 0; row < baseBoard.rows; row++) {
            for (int col = 0; col < baseBoard.cols; col++) {
                BlockAnimal startBlock = baseBoard.matrixAnimal[row][col];
                if (startBlock == null) {
                    continue;
                }

                for (int row2 = 0; row2 < baseBoard.rows; row2++) {
                    for (int col2 = 0; col2 < baseBoard.cols; col2++) {
                        BlockAnimal endBlock = baseBoard.matrixAnimal[row2][col2];
                        if (endBlock == startBlock || endBlock == null) {
                            continue;
                        }

                        if (startBlock.value == endBlock.value) {
                            BoardFindPathResult boardFindPathResult = BoardFindPathHelper.canConnect(baseBoard, row, col, row2, col2);
                            if (boardFindPathResult.canConnect) {
                                result.exist2BlockCanConnect = true;
                                result.startBlock = startBlock;
                                result.endBlock = endBlock;
                                result.findPathResult = boardFindPathResult;
                                return result;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns whether a pair existed before any shuffle. A shuffle does not guarantee a pair, so
     * the board may still have none.
     */
    public static boolean checkAndReShapeBoardAnimalIfNotExistPair(BoardAnimal baseBoard) {
        BoardHelperResult boardHelperResult = BoardHelper.find2BlockCanConnect(baseBoard);
        if (!boardHelperResult.exist2BlockCanConnect) {
            BoardHelper.reShapeBoardAnimal(baseBoard);
            BoardHelper.reIndexMatrixAnimal(baseBoard);
        }

        return boardHelperResult.exist2BlockCanConnect;
    }

    public static void reShapeBoardAnimal(BoardAnimal baseBoard) {
        ArrayList<Cell> cells = new ArrayList<Cell>();
        ArrayList<BlockAnimal> blocks = new ArrayList<BlockAnimal>();

        // Each occupied cell's value and its block are stored at the same index in the two lists,
        // so a value always moves with its own block.
        for (int row = 0; row < baseBoard.rows; row++) {
            for (int col = 0; col < baseBoard.cols; col++) {
                if (baseBoard.matrixValue[row][col] != BoardAnimal.MatrixNoneValue) {
                    cells.add(new Cell(row, col, baseBoard.matrixValue[row][col]));
                    blocks.add(baseBoard.matrixAnimal[row][col]);
                }
            }
        }

        for (int row = 0; row < baseBoard.rows; row++) {
            for (int col = 0; col < baseBoard.cols; col++) {
                // Each assignment writes a non-empty value, so the occupied cells stay the same
                // and the lists hold one entry per occupied cell not yet filled.
                if (baseBoard.matrixValue[row][col] != BoardAnimal.MatrixNoneValue) {
                    int randomIndex = Util.getRandomNumberInRange(0, cells.size() - 1);
                    Cell randomCell = cells.get(randomIndex);
                    BlockAnimal randomBlock = blocks.get(randomIndex);

                    randomBlock.clearActions();
                    baseBoard.matrixValue[row][col] = randomCell.value;
                    baseBoard.matrixAnimal[row][col] = randomBlock;
                    randomBlock.mRow = row;
                    randomBlock.mCol = col;

                    Cell newCell = BoardHelper.getBlockPositionByRowCol(baseBoard, row, col);
                    randomBlock.setPosition(newCell.x, newCell.y, Align.center);

                    // Removing the used entry from both lists makes the result a permutation in
                    // which every block is placed once.
                    cells.remove(randomIndex);
                    blocks.remove(randomIndex);
                }
            }
        }

        BoardHelper.reIndexMatrixAnimal(baseBoard);
    }

    /**
     * Assigns draw order column by column, each column from row rows-1 up to row 0. zIndex also
     * advances on empty cells, so with 3 rows column 1 starts at 4.
     */
    public static void reIndexMatrixAnimalOnColRoll(BoardAnimal baseBoard) {
        int zIndex = 0;

        for (int col = 0; col < baseBoard.cols; col++) {
            for (int row = baseBoard.rows - 1; row >= 0; row--) {
                zIndex++;
                if (baseBoard.matrixValue[row][col] != BoardAnimal.MatrixNoneValue) {
                    baseBoard.matrixAnimal[row][col].setZIndex(zIndex);
                }
            }
        }
    }

    /**
     * Row rows-1 gets the lowest indices and row 0 the highest, left to right within a row. A 2×2
     * board gives (1,0)=1, (1,1)=2, (0,0)=3, (0,1)=4.
     */
    public static void reIndexMatrixAnimal(BoardAnimal baseBoard) {
        int zIndex = 0;

        for (int row = baseBoard.rows - 1; row >= 0; row--) {
            for (int col = 0; col < baseBoard.cols; col++) {
                zIndex++;
                if (baseBoard.matrixValue[row][col] != BoardAnimal.MatrixNoneValue) {
                    baseBoard.matrixAnimal[row][col].setZIndex(zIndex);
                }
            }
        }
    }

    /**
     * Returns the screen centre of a cell, sized from GameData's playing rows and cols. y grows by
     * BlockHeight per row, and an odd row count shifts by half a block to keep the grid centred.
     */
    public static Cell getBlockPositionByRowCol(BoardAnimal gamePlay,int row, int col) {
        int maxCol = GameData.getInstance().playingData.cols;
        int maxRow = GameData.getInstance().playingData.rows;

        int baseMaxHeight = maxRow / 2;
        int baseMaxWidth = maxCol / 2;

        float centerWidth = Config.WIDTH / 2.0f;
        float centerHeight = Config.HEIGHT / 2.0f;

        float y = maxRow % 2 == 1 ? centerHeight - BlockAnimal.BlockHeight / 2.0f : centerHeight;
        y = y - (baseMaxHeight - row) * BlockAnimal.BlockHeight;
        y = y + 10f;
        float x = centerWidth - (baseMaxWidth - col - 1) * BlockAnimal.BlockWidth;
        // Each column shifts 3 pixels further left, so neighbouring blocks sit BlockWidth - 3
        // apart.
        x = x - (col * 3);
        return new Cell(x, y);
    }
}
