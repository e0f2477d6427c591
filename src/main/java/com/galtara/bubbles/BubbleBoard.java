/*
 * Keeps a hex-grid bubble board and moves one shot at a time across it. shoot() turns the aim
 * point into a velocity, and update() advances the shot in small steps, bouncing it off the side
 * walls. The shot stops when it reaches the top row's height or comes within a diameter of a
 * bubble, and stick() then snaps it into the nearest empty cell. Sticking pops a same-colour group
 * of at least minMatchCount, drops every bubble no longer joined to row 0, and picks the next
 * colour from those still on the board. All state is in public fields that the renderer reads
 * directly, and update() must be called each frame for a shot to move.
 */
package com.galtara.bubbles;

import java.util.ArrayDeque;
import java.util.Random;

/**
 * The rules of the bubble shooter, without drawing. A hex grid of classicColumns x classicRows cells
 * hangs from the top of the world, odd rows shifted right by half a bubble. Cells hold 0 when empty,
 * else 1 + an index into the six bubble colours.
 */
public class BubbleBoard {
    public enum Result {
        NONE, WON, LOST
    }

    public final int rows = GameConstants.classicRows;
    public final int columns = GameConstants.classicColumns;
    /**
     * diameter fits the columns plus the half-bubble shift of odd rows across screenWidth; with 8
     * columns, for example, it would be screenWidth / 8.5.
     */
    public final float diameter = GameConstants.screenWidth / (columns + 0.5f);
    public final float radius = diameter / 2;
    /**
     * Touching circles in hex packing sit sqrt(3)/2 of a diameter apart from row to row, about
     * 0.866 * diameter.
     */
    public final float rowHeight = diameter * (float) Math.sqrt(3) / 2;
    public final float launcherX = GameConstants.screenWidth / 2;
    public final float launcherY = diameter * 2;
    /**
     * Indexed [row][column], with row 0 at the top of the screen.
     */
    public final int[][] cells = new int[rows][columns];
    public final int colours;
    public int score;
    /**
     * Colour waiting at the launcher; it is 0 once no bubble is left, which also blocks shoot().
     */
    public int next;
    /** The flying shot: its colour, 0 when none flies, its position and velocity. */
    public int shot;
    public float shotX, shotY, velocityX, velocityY;
    /**
     * The aim starts straight up from the launcher.
     */
    public float aimX = launcherX, aimY = GameConstants.screenHeight;
    private final Random random;

    public BubbleBoard(int level, Random random) {
        this.random = random;
        // Three colours for levels 1 to 4, then one more every four levels, capped at six; level 9
        // gives 3 + 8/4 = 5.
        colours = Math.min(6, 3 + (level - 1) / 4);
        // 4 + level/3 rows are filled, never more than half the grid; level 7 gives 6 rows when
        // rows is at least 12.
        int filled = Math.min(rows / 2, 4 + level / 3);
        for (int r = 0; r < filled; r++) {
            for (int c = 0; c < columns; c++) {
                cells[r][c] = 1 + random.nextInt(colours);
            }
        }
        // Picked after filling, so it is a colour present on the board.
        next = pickNext();
    }

    /**
     * Column centres start one radius from the left edge and are a diameter apart. Odd rows add a
     * radius, so their last bubble ends at (columns + 0.5) * diameter, which is screenWidth.
     */
    public float x(int row, int column) {
        return radius + column * diameter + (row % 2 == 1 ? radius : 0);
    }

    public float y(int row) {
        // Row 0 touches the top of the screen and later rows step down by rowHeight, since y grows
        // upward.
        return GameConstants.screenHeight - radius - row * rowHeight;
    }

    /** A colour still on the board, 0 when the board is empty. */
    private int pickNext() {
        // Counts per colour, indexed 1 to 6; index 0 is never used because empty cells are
        // skipped.
        int[] onBoard = new int[7];
        int kinds = 0;
        for (int[] row : cells) {
            for (int cell : row) {
                // kinds grows only when a colour is seen for the first time.
                if (cell != 0 && onBoard[cell]++ == 0) {
                    kinds++;
                }
            }
        }
        // Chooses uniformly among the colours present, not weighted by bubble count; with only
        // colours 2 and 5 on the board, a pick of 1 returns 5.
        int pick = kinds == 0 ? 0 : random.nextInt(kinds);
        for (int colour = 1; colour < 7; colour++) {
            // pick counts down over present colours only, so the pick-th present colour is
            // returned.
            if (onBoard[colour] > 0 && pick-- == 0) {
                return colour;
            }
        }
        return 0;
    }

    public void aim(float x, float y) {
        aimX = x;
        aimY = y;
    }

    /** Shoots the next bubble towards the aim point; only upward shots leave the launcher. */
    public void shoot() {
        // Direction from the launcher to the aim point, normalised below so the shot always
        // travels at shotSpeed.
        float dx = aimX - launcherX, dy = aimY - launcherY;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        // Ignored while a shot flies, when nothing is left to shoot, or when the aim is level with
        // or below the launcher; dy > 0 also keeps length above zero for the divisions.
        if (shot != 0 || next == 0 || dy <= 0) {
            return;
        }
        shot = next;
        shotX = launcherX;
        shotY = launcherY;
        velocityX = dx / length * GameConstants.shotSpeed;
        velocityY = dy / length * GameConstants.shotSpeed;
    }

    /** Moves the shot by delta seconds, in steps short enough not to pass through a bubble. */
    public Result update(float delta) {
        // Each substep moves at most half a radius. For example, shotSpeed 1000, delta 0.016 and
        // radius 20 give 16 / 10, rounded up to 2 steps; a zero delta gives no steps.
        int steps = (int) Math.ceil(GameConstants.shotSpeed * delta / (radius / 2));
        // Stops early once stick() has cleared shot.
        for (int i = 0; i < steps && shot != 0; i++) {
            shotX += velocityX * delta / steps;
            shotY += velocityY * delta / steps;
            // A wall hit reflects the position about x = radius or screenWidth - radius and flips
            // the horizontal velocity, so the speed is kept.
            if (shotX < radius) {
                shotX = 2 * radius - shotX;
                velocityX = -velocityX;
            } else if (shotX > GameConstants.screenWidth - radius) {
                shotX = 2 * (GameConstants.screenWidth - radius) - shotX;
                velocityX = -velocityX;
            }
            // Reaching the top row's height sticks the shot even with no bubble near, so it hangs
            // from the ceiling.
            if (shotY >= y(0) || touchesBubble()) {
                return stick();
            }
        }
        return Result.NONE;
    }

    /**
     * Scans every cell and is true when some bubble's centre is closer than a diameter, meaning
     * the two circles overlap.
     */
    private boolean touchesBubble() {
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                if (cells[r][c] != 0 && distance(r, c) < diameter) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Euclidean distance from the shot centre to the centre of cell (row, column).
     */
    private float distance(int row, int column) {
        float dx = x(row, column) - shotX, dy = y(row) - shotY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /** Puts the shot in the nearest free cell, pops its group, drops what hangs free, and judges. */
    private Result stick() {
        // Finds the empty cell whose centre is nearest the shot.
        int row = 0, column = 0;
        float nearest = Float.MAX_VALUE;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                float distance = distance(r, c);
                if (cells[r][c] == 0 && distance < nearest) {
                    nearest = distance;
                    row = r;
                    column = c;
                }
            }
        }
        cells[row][column] = shot;
        shot = 0;
        // The group includes the new bubble itself, so a shot touching two bubbles of its colour
        // makes a group of 3.
        boolean[][] group = new boolean[rows][columns];
        mark(row, column, true, group);
        // Without a match nothing is removed, so no bubble can come loose and the drop pass is
        // skipped.
        if (count(group) >= GameConstants.minMatchCount) {
            // 10 points per popped bubble.
            score += 10 * remove(group, true);
            // Flood fills over any colour from every occupied top-row cell; whatever is not
            // reached hangs free.
            boolean[][] anchored = new boolean[rows][columns];
            for (int c = 0; c < columns; c++) {
                // Skipping cells already marked avoids filling a region again when it is joined to
                // an earlier top cell.
                if (cells[0][c] != 0 && !anchored[0][c]) {
                    mark(0, c, false, anchored);
                }
            }
            // 20 points per dropped bubble, so popping 3 that free 2 scores 30 + 40 = 70.
            score += 20 * remove(anchored, false);
        }
        // Because next comes from the remaining colours, it is 0, and the level won, only when the
        // board is empty.
        next = pickNext();
        if (next == 0) {
            return Result.WON;
        }
        // Lost only when this shot landed in the last row and survived the pop.
        return row == rows - 1 && cells[row][column] != 0 ? Result.LOST : Result.NONE;
    }

    /** Marks in seen the cells joined to (row, column): of its colour only, or any occupied cell. */
    private void mark(int row, int column, boolean sameColour, boolean[][] seen) {
        // Breadth-first flood fill. seen doubles as the visited set, so a caller can pass the same
        // array for several starts.
        ArrayDeque<int[]> queue = new ArrayDeque<>();
        seen[row][column] = true;
        queue.add(new int[]{row, column});
        while (!queue.isEmpty()) {
            int[] cell = queue.poll();
            // shift is 1 on odd rows, which sit half a bubble right, so their neighbours above and
            // below are columns c and c+1; on even rows they are c-1 and c.
            int r = cell[0], shift = r % 2;
            int[][] around = {{r, cell[1] - 1}, {r, cell[1] + 1}, {r - 1, cell[1] - 1 + shift},
                    {r - 1, cell[1] + shift}, {r + 1, cell[1] - 1 + shift}, {r + 1, cell[1] + shift}};
            for (int[] n : around) {
                // A neighbour must be on the grid, unvisited and occupied, and for a colour match
                // it must have the start cell's colour.
                if (n[0] >= 0 && n[0] < rows && n[1] >= 0 && n[1] < columns && !seen[n[0]][n[1]]
                        && cells[n[0]][n[1]] != 0
                        && (!sameColour || cells[n[0]][n[1]] == cells[row][column])) {
                    seen[n[0]][n[1]] = true;
                    queue.add(n);
                }
            }
        }
    }

    private int count(boolean[][] marks) {
        int n = 0;
        for (boolean[] row : marks) {
            for (boolean mark : row) {
                n += mark ? 1 : 0;
            }
        }
        return n;
    }

    /** Empties the cells marked (or, with marked false, the occupied ones not marked); returns how many. */
    private int remove(boolean[][] marks, boolean marked) {
        int n = 0;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                if (cells[r][c] != 0 && marks[r][c] == marked) {
                    cells[r][c] = 0;
                    n++;
                }
            }
        }
        return n;
    }
}
