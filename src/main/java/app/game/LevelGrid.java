/*
 * Stores a caller's int grid as given, without copying, together with its mode, drop interval and
 * level type, and derives rowCount and height from it. Only values 0 to 5 count as occupied cells,
 * and shuffle permutes those in place.
 */
package app.game;

import java.util.ArrayList;
import java.util.Collections;

public class LevelGrid {
    public int mode=0;
    public int dropInterval=0;
    public int[][] grid;
    int height;
    int rowCount;
    int levelType;
    boolean randomLayout=false;

    public LevelGrid(int[][] grid, int mode, int dropInterval, int levelType) {
        this.grid = grid;
        this.mode = mode;
        this.dropInterval = dropInterval;
        this.levelType = levelType;
        // Without this call, height and rowCount would stay 0.
        rebuildGrid();
    }

    public int getMode() {
        return mode;
    }

    public int getDropInterval() {
        return dropInterval;
    }

    public int getHeight() {
        return height;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getLevelType() {
        return levelType;
    }

    public int[][] getGrid() {
        return grid;
    }

    // Shuffles the colour codes (0 to 5) among the occupied cells; empty cells stay empty.
    public void shuffle() {
        ArrayList<Integer> codes = new ArrayList<Integer>();
        for (int[] row : grid)
            for (int code : row)
                if (code >= 0 && code <= 5) codes.add(code);
        Collections.shuffle(codes);
        // Refills cells in the same row-major order the codes were collected, so each occupied
        // cell gets one code and the count of each value stays the same.
        int next = 0;
        for (int[] row : grid)
            for (int col = 0; col < row.length; col++)
                if (row[col] >= 0 && row[col] <= 5) row[col] = codes.get(next++);
    }

    // rowCount is the number of grid rows, height the rows down to the lowest occupied one.
    public void rebuildGrid() {
        randomLayout = false;
        rowCount = grid.length;
        height = 0;
        // height ends as one past the last occupied row; for example, rows that are empty,
        // occupied and empty give 2, and a grid with no occupied cells gives 0.
        for (int row = 0; row < grid.length; row++)
            for (int code : grid[row])
                if (code >= 0 && code <= 5) height = row + 1;
    }
}
