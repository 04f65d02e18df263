package com.game.classes.objects;

/**
 * A board cell: its row, column and animal value, or a position on the stage.
 */
public class Cell {
    public int row, col, value;
    public float x, y;

    public Cell(int row, int col) {
        this.row = row;
        this.col = col;
    }

    public Cell(int row, int col, int value) {
        this(row, col);
        this.value = value;
    }

    public Cell(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
