package app.game;

public class LevelGrid {
    public int originX=0;
    public int originY=0;
    public int[][] grid;
    int height;
    int rowCount;
    int cellSize;
    boolean dirty=false;

    /**
     * The array is stored by reference, not copied, so later changes by the caller show through,
     * and getGrid hands back that same array.
     */
    public LevelGrid(int[][] grid, int originX, int originY, int cellSize) {
        this.grid = grid;
        this.originX = originX;
        this.originY = originY;
        this.cellSize = cellSize;
    }

    public int getOriginX() {
        return originX;
    }

    public int getOriginY() {
        return originY;
    }

    public int getHeight() {
        return height;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getCellSize() {
        return cellSize;
    }

    public int[][] getGrid() {
        return grid;
    }
}
