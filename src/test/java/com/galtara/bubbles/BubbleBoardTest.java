/*
 * Checks BubbleBoard's rules on seeded boards that are cleared and then filled by hand, firing
 * shots into chosen cells and reading back the cells, score, next colour and update's result; zero
 * marks an empty cell.
 */
package com.galtara.bubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Random;

public class BubbleBoardTest {
    /** A board emptied but for the given cells, as {row, column, colour}. */
    private static BubbleBoard board(int[]... bubbles) {
        BubbleBoard board = new BubbleBoard(1, new Random(1));
        for (int[] row : board.cells) {
            Arrays.fill(row, 0);
        }
        for (int[] bubble : bubbles) {
            board.cells[bubble[0]][bubble[1]] = bubble[2];
        }
        return board;
    }

    /** Sends a shot of the colour up into the cell (row, column) from just below it. */
    private static BubbleBoard.Result shootInto(BubbleBoard board, int colour, int row, int column) {
        // The shot starts 3 units below the cell's centre and moves straight up, and one 0.005 s
        // update is expected to land it in that cell.
        board.shot = colour;
        board.shotX = board.x(row, column);
        board.shotY = board.y(row) - 3;
        board.velocityX = 0;
        board.velocityY = GameConstants.shotSpeed;
        return board.update(0.005f);
    }

    @Test
    public void groupsOfThreePopPairsStayAndAnEmptyBoardWins() {
        // A pair of colour 1 scores nothing; the second shot makes three, which pop for 30 and
        // leave colour 2 as the only colour and the next one.
        BubbleBoard board = board(new int[]{0, 0, 1}, new int[]{0, 5, 2});
        assertEquals(BubbleBoard.Result.NONE, shootInto(board, 1, 0, 1));
        assertEquals(1, board.cells[0][1]);
        assertEquals(0, board.score);

        assertEquals(BubbleBoard.Result.NONE, shootInto(board, 1, 0, 2));
        assertEquals(0, board.cells[0][0] + board.cells[0][1] + board.cells[0][2]);
        assertEquals(30, board.score);
        assertEquals(2, board.next);

        board.cells[0][4] = 2;
        assertEquals(BubbleBoard.Result.WON, shootInto(board, 2, 0, 6));
    }

    @Test
    public void bubblesCutOffFromTheTopFall() {
        // Popping the three of colour 1 cuts off the colour-2 bubble under them, which falls; 50
        // is the 30 for three popped plus 20 for that fall.
        BubbleBoard board = board(new int[]{0, 3, 1}, new int[]{0, 4, 1}, new int[]{1, 3, 2}, new int[]{0, 8, 3});
        shootInto(board, 1, 0, 5);
        assertEquals(0, board.cells[1][3]);
        assertEquals(3, board.cells[0][8]);
        assertEquals(50, board.score);
    }

    @Test
    public void aShotBouncesOffTheWallToTheMirroredSide() {
        BubbleBoard board = board(new int[]{0, 10, 3});
        int colour = board.next;
        // Aims at the point mirrored from column 2's centre about x = radius, so the shot must
        // bounce off the wall to land in column 2.
        board.aim(2 * board.radius - board.x(0, 2), board.y(0));
        board.shoot();
        for (int i = 0; i < 100 && board.shot != 0; i++) {
            board.update(1 / 60f);
        }
        assertEquals(colour, board.cells[0][2]);
    }

    @Test
    public void aBubbleStuckInTheLastRowLoses() {
        BubbleBoard board = board();
        for (int row = 0; row < board.rows - 1; row++) {
            board.cells[row][0] = 1 + row % 2;
        }
        assertEquals(BubbleBoard.Result.LOST, shootInto(board, 3, board.rows - 1, 0));
        assertNotEquals(0, board.cells[board.rows - 1][0]);
    }
}
