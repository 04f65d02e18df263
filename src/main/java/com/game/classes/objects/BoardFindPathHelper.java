/*
 * Decides whether two board cells can be joined by at most three straight segments that cross only
 * empty cells, and returns that path. canConnect tries each strategy in turn and stops at the
 * first success. Every strategy is built from canConnectOnRow and canConnectOnCol, which scan one
 * segment of matrixValue. The forceConnect methods lay cells outside the grid without any check.
 * Segments are joined so the path runs from the start toward the end, leaving out both endpoint
 * cells.
 */
package com.game.classes.objects;

import java.util.Collections;

public class BoardFindPathHelper {

	// Tries a straight line first, then paths with one turn, then paths with two turns.
	public static BoardFindPathResult canConnect(BoardAnimal baseBoard,int startRow, int startCol, int endRow, int endCol) {
		BoardFindPathResult result = BoardFindPathHelper.canConnectBy1Line(baseBoard,startRow,startCol,endRow,endCol);

		//2 line
		if (!result.canConnect){
			// The vertical-first turn is tried before the horizontal-first one, so when both are
			// open the reported corner is (endRow, startCol).
			result = BoardFindPathHelper.canConnectBy2LineStartCol(baseBoard,startRow,startCol,endRow,endCol);
		}

		if (!result.canConnect){
			result = BoardFindPathHelper.canConnectBy2LineStartRow(baseBoard,startRow,startCol,endRow,endCol);
		}

		if (!result.canConnect){
			result = BoardFindPathHelper.canConnectBy3LineOnCol(baseBoard,startRow,startCol,endRow,endCol);
		}

		if (!result.canConnect){
			result = BoardFindPathHelper.canConnectBy3LineOnRow(baseBoard,startRow,startCol,endRow,endCol);
		}
		return result;
	}

	/**
	 * Horizontal leg first, then vertical, turning at corner (startRow, endCol). Both legs skip
	 * the block they leave from and include the corner, so that cell is checked and listed twice.
	 */
	public static BoardFindPathResult canConnectBy2LineStartRow(BoardAnimal baseBoard,int startRow, int startCol, int endRow, int endCol){
		BoardFindPathResult finalResult = new BoardFindPathResult();
		BoardFindPathResult resultRow = new BoardFindPathResult();
		BoardFindPathResult resultCol = new BoardFindPathResult();

		resultRow = BoardFindPathHelper.canConnectOnRow(baseBoard,startRow, startCol, endCol,true,false);
		if (resultRow.canConnect){
			// The vertical leg is scanned from the end block toward the corner so that skipStart
			// can leave out the end block's own occupied cell.
			resultCol = BoardFindPathHelper.canConnectOnCol(baseBoard,endCol, endRow, startRow,true,false);
			if (resultCol.canConnect){
				finalResult.canConnect = true;
				finalResult.connectCol = endCol;
				finalResult.connectRow = startRow;
			}
		}

		if (finalResult.canConnect){
			finalResult.path.addAll(resultRow.path);
			// Reversing puts this leg in corner-to-end order so the joined path runs from start to
			// end.
			Collections.reverse(resultCol.path);
			finalResult.path.addAll(resultCol.path);
		}

		return finalResult;
	}

	/**
	 * Mirror of canConnectBy2LineStartRow: vertical leg along startCol first, then horizontal
	 * along endRow, with the corner at (endRow, startCol).
	 */
	public static BoardFindPathResult canConnectBy2LineStartCol(BoardAnimal baseBoard,int startRow, int startCol, int endRow, int endCol){
		BoardFindPathResult finalResult = new BoardFindPathResult();
		BoardFindPathResult resultRow = new BoardFindPathResult();
		BoardFindPathResult resultCol = new BoardFindPathResult();

		resultCol = BoardFindPathHelper.canConnectOnCol(baseBoard,startCol, startRow, endRow,true,false);
		if (resultCol.canConnect){
			resultRow = BoardFindPathHelper.canConnectOnRow(baseBoard,endRow, endCol, startCol,true,false);
			if (resultRow.canConnect){
				finalResult.canConnect = true;
				finalResult.connectCol = startCol;
				finalResult.connectRow = endRow;
			}
		}

		if (finalResult.canConnect){
			finalResult.path.addAll(resultCol.path);
			Collections.reverse(resultRow.path);
			finalResult.path.addAll(resultRow.path);
		}

		return finalResult;
	}


	/**
	 * Needs a shared row or column. Both endpoints are skipped because they hold the blocks, so
	 * adjacent cells pass with an empty path. Any other pair returns the default failed result.
	 */
	public static BoardFindPathResult canConnectBy1Line(BoardAnimal baseBoard,int startRow, int startCol, int endRow, int endCol) {
		BoardFindPathResult finalResult = new BoardFindPathResult();

		if (startCol == endCol) {
			finalResult = BoardFindPathHelper.canConnectOnCol(baseBoard,startCol, startRow, endRow,true,true);
		} else if (startRow == endRow) {
			if (!finalResult.canConnect) {
				finalResult = BoardFindPathHelper.canConnectOnRow(baseBoard,startRow, startCol, endCol,true,true);
			}
		} 
		return finalResult;
	}

	/**
	 * Looks for a U or Z shape: along startRow to some column, along that column between the two
	 * rows, then along endRow back to the end block.
	 */
	public static BoardFindPathResult canConnectBy3LineOnCol(BoardAnimal baseBoard,int startRow, int startCol, int endRow, int endCol) {
		BoardFindPathResult finalResult = new BoardFindPathResult();

		BoardFindPathResult resultRow1 = new BoardFindPathResult();
		BoardFindPathResult resultRow2 = new BoardFindPathResult();
		BoardFindPathResult resultCol = new BoardFindPathResult();

		// Sentinel above any expected horizontal length. It then holds the smallest length found
		// so far.
		int maxLength = 1000;

		for (int col = 0; col < baseBoard.cols; col++) {
			// This leg checks both corners (startRow, col) and (endRow, col) itself, so a column
			// through an occupied start or end cell fails at once.
			BoardFindPathResult resultColTemp = BoardFindPathHelper.canConnectOnCol(baseBoard,col, startRow, endRow,false,false);

			if (resultColTemp.canConnect) {
				BoardFindPathResult resultRowTemp1 = BoardFindPathHelper.canConnectOnRow(baseBoard,startRow, startCol, col,true,false);
				if (resultRowTemp1.canConnect) {
					BoardFindPathResult resultRowTemp2 = BoardFindPathHelper.canConnectOnRow(baseBoard,endRow, endCol, col,true,false);
					if (resultRowTemp2.canConnect) {
						// Only horizontal distance is scored, because the vertical leg has the
						// same length for every column. With startCol 2 and endCol 5, col 3 scores
						// 3 and col 0 scores 7.
						int length = Math.abs(col - startCol) + Math.abs(col - endCol);

						// Strict comparison keeps the leftmost column among equal lengths.
						if (length < maxLength) {
							maxLength = length;
							finalResult.canConnect = true;
							finalResult.connectCol = col;
							resultRow1 = resultRowTemp1;
							resultRow2 = resultRowTemp2;
							resultCol = resultColTemp;
						}
					}
				}
			}
		}

		// Go around the left edge of the board
		if (!finalResult.canConnect) {
			// Succeeds only if every cell left of the start block is empty. When startCol is
			// already 0 the leg is empty and passes.
			resultRow1 = BoardFindPathHelper.canConnectOnRow(baseBoard,startRow, startCol, 0,true,false);
			if (resultRow1.canConnect) {
				resultRow2 = BoardFindPathHelper.canConnectOnRow(baseBoard,endRow, endCol, 0,true,false);
				if (resultRow2.canConnect) {
					finalResult.canConnect = true;
					// -1 is a virtual column just off the grid, so its cells are built without
					// reading matrixValue.
					finalResult.connectCol = -1;
					resultCol = BoardFindPathHelper.forceConnectOnCol(-1,startRow, endRow);
				}
			}
		}

		// Go around the right edge of the board
		if (!finalResult.canConnect) {
			resultRow1 = BoardFindPathHelper.canConnectOnRow(baseBoard,startRow, startCol, baseBoard.cols - 1,true,false);
			if (resultRow1.canConnect) {
				resultRow2 = BoardFindPathHelper.canConnectOnRow(baseBoard,endRow, endCol, baseBoard.cols - 1,true,false);
				if (resultRow2.canConnect) {
					finalResult.canConnect = true;
					finalResult.connectCol = baseBoard.cols;
					resultCol = BoardFindPathHelper.forceConnectOnCol(baseBoard.cols,startRow, endRow);
				}
			}
		}

		// Order is start-side row leg, vertical leg from startRow to endRow, then the end-side row
		// leg reversed toward the end block.
		if (finalResult.canConnect) {
			finalResult.path.addAll(resultRow1.path);
			finalResult.path.addAll(resultCol.path);
			Collections.reverse(resultRow2.path);
			finalResult.path.addAll(resultRow2.path);
		}

		return finalResult;
	}

	/**
	 * Transpose of canConnectBy3LineOnCol. It picks the row with the least vertical detour, or
	 * else routes through virtual row -1 or row rows.
	 */
	public static BoardFindPathResult canConnectBy3LineOnRow(BoardAnimal baseBoard,int startRow, int startCol, int endRow, int endCol) {
		BoardFindPathResult finalResult = new BoardFindPathResult();

		BoardFindPathResult resultCol1 = new BoardFindPathResult();
		BoardFindPathResult resultCol2 = new BoardFindPathResult();
		BoardFindPathResult resultRow = new BoardFindPathResult();

		int maxLength = 1000;

		for (int row = 0; row < baseBoard.rows; row++) {
			BoardFindPathResult resultRowTemp = BoardFindPathHelper.canConnectOnRow(baseBoard,row, startCol, endCol,false,false);

			if (resultRowTemp.canConnect) {
				BoardFindPathResult resultColTemp1 = BoardFindPathHelper.canConnectOnCol(baseBoard,startCol, startRow, row,true,false);
				if (resultColTemp1.canConnect) {
					BoardFindPathResult resultColTemp2 = BoardFindPathHelper.canConnectOnCol(baseBoard,endCol, endRow, row,true,false);
					if (resultColTemp2.canConnect) {
						int length = Math.abs(row - startRow) + Math.abs(row - endRow);

						if (length < maxLength) {
							maxLength = length;
							finalResult.canConnect = true;
							finalResult.connectRow = row;
							resultCol1 = resultColTemp1;
							resultCol2 = resultColTemp2;
							resultRow = resultRowTemp;
						}
					}
				}
			}
		}

		// Go around the top edge of the board
		if (!finalResult.canConnect) {
			resultCol1 = BoardFindPathHelper.canConnectOnCol(baseBoard,startCol, startRow, 0,true,false);
			if (resultCol1.canConnect) {
				resultCol2 = BoardFindPathHelper.canConnectOnCol(baseBoard,endCol, endRow, 0,true,false);
				if (resultCol2.canConnect) {
					finalResult.canConnect = true;
					finalResult.connectRow = -1;
					resultRow = BoardFindPathHelper.forceConnectOnRow(-1,startCol, endCol);
				}
			}
		}

		// Go around the bottom edge of the board
		if (!finalResult.canConnect) {
			resultCol1 = BoardFindPathHelper.canConnectOnCol(baseBoard,startCol, startRow, baseBoard.rows - 1,true,false);
			if (resultCol1.canConnect) {
				resultCol2 = BoardFindPathHelper.canConnectOnCol(baseBoard,endCol, endRow, baseBoard.rows - 1,true,false);
				if (resultCol2.canConnect) {
					finalResult.canConnect = true;
					finalResult.connectRow = baseBoard.rows;
					resultRow = BoardFindPathHelper.forceConnectOnRow(baseBoard.rows,startCol, endCol);
				}
			}
		}

		if (finalResult.canConnect) {
			finalResult.path.addAll(resultCol1.path);
			finalResult.path.addAll(resultRow.path);
			Collections.reverse(resultCol2.path);
			finalResult.path.addAll(resultCol2.path);
		}

		return finalResult;
	}

	// skipStart / skipEnd leave the first / last cell of the segment out of the check
	public static BoardFindPathResult canConnectOnRow(BoardAnimal baseBoard,int row, int col1, int col2,boolean skipStart,boolean skipEnd) {
		BoardFindPathResult finalResult = new BoardFindPathResult();

		if (col2 > col1) {
			if (skipStart) {
				// Skipping moves the bounds inward before the loop, so col1 2 and col2 5 with
				// skipStart check 3, 4 and 5.
				col1 += 1;
			}

			if (skipEnd) {
				col2 -= 1;
			}


			for (int col = col1; col <= col2; col++) {
				finalResult.path.add(new Cell(row, col));

				if (baseBoard.matrixValue[row][col] != BoardAnimal.MatrixNoneValue) {
					finalResult.canConnect = false;
					return finalResult;
				}
			}

			finalResult.canConnect = true;
			return finalResult;

		} else {
			if (skipStart) {
				// Here inward means the opposite signs, so col1 5 and col2 2 with skipStart check
				// 4, 3 and 2.
				col1 -= 1;
			}

			if (skipEnd) {
				col2 += 1;
			}

			for (int col = col1; col >= col2; col--) {
				finalResult.path.add(new Cell(row, col));

				if (baseBoard.matrixValue[row][col] != BoardAnimal.MatrixNoneValue) {
					finalResult.canConnect = false;
					return finalResult;
				}
			}

			finalResult.canConnect = true;
			return finalResult;
		}
	}

	/**
	 * Column counterpart of canConnectOnRow, walking rows from row1 toward row2 with the same
	 * skipping and failure-path rules.
	 */
	public static BoardFindPathResult canConnectOnCol(BoardAnimal baseBoard,int col, int row1, int row2,boolean skipStart,boolean skipEnd) {
		BoardFindPathResult finalResult = new BoardFindPathResult();

		if (row2 > row1) {
			if (skipStart) {
				row1 += 1;
			}

			if (skipEnd) {
				row2 -= 1;
			}


			for (int row = row1; row <= row2; row++) {
				finalResult.path.add(new Cell(row, col));

				if (baseBoard.matrixValue[row][col] != BoardAnimal.MatrixNoneValue) {
					finalResult.canConnect = false;
					return finalResult;
				}
			}
			finalResult.canConnect = true;
			return finalResult;

		} else {
			if (skipStart) {
				row1 -= 1;
			}

			if (skipEnd) {
				row2 += 1;
			}

			for (int row = row1; row >= row2; row--) {
				finalResult.path.add(new Cell(row, col));

				if (baseBoard.matrixValue[row][col] != BoardAnimal.MatrixNoneValue) {
					finalResult.canConnect = false;
					return finalResult;
				}

			}
			finalResult.canConnect = true;
			return finalResult;
		}
	}

	/**
	 * Lays cells from row1 to row2 inclusive on column col without any board check, for the
	 * virtual edge columns. Equal rows give an empty path.
	 */
	public static BoardFindPathResult forceConnectOnCol(int col, int row1, int row2) {
		BoardFindPathResult finalResult = new BoardFindPathResult();
		finalResult.canConnect = true;
		if (row1 == row2){
			return finalResult;
		}else{
			int direction = (row2 - row1);
			// Reduces the difference to a unit step. Row1 4 and row2 1 give -3 / 3 = -1, producing
			// rows 4, 3, 2 and 1.
			direction = direction/Math.abs(direction);

			while(row1 != row2){
				finalResult.path.add(new Cell(row1, col));
				row1+=direction;
			}

			// The loop stops before adding row2, so the last cell is added here.
			finalResult.path.add(new Cell(row1, col));
		}

		return finalResult;
	}

	public static BoardFindPathResult forceConnectOnRow(int row, int col1, int col2) {
		BoardFindPathResult finalResult = new BoardFindPathResult();
		finalResult.canConnect = true;
		if (col1 == col2){
			return finalResult;
		}else{
			int direction = (col2 - col1);
			direction = direction/Math.abs(direction);
			while(col1 != col2){
				finalResult.path.add(new Cell(row, col1));
				col1+=direction;
			}
			finalResult.path.add(new Cell(row, col1));
		}
		return finalResult;
	}
}
