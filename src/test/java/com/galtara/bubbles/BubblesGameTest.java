/*
 * Runs the bubbles game inside a Robolectric GameActivity with fake GL and drives it through its
 * touch and key handlers and level finishing. The tests then check the board, stored progress,
 * tracking logs, sharing and quitting.
 */
package com.galtara.bubbles;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.selvanor.main.FakeGL;
import com.selvanor.main.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class BubblesGameTest {
    private GameActivity activity;

    private BubblesGame start() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // GL must be faked before the surface is sized, because sizing it runs create(); the GL10
        // proxy answers every call with null.
        Gdx.gl = Gdx.gl20 = FakeGL.create();
        GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (p, m, a) -> null);
        // As the GL thread does once the surface has its size: create(), then resize().
        ((AndroidGraphics) activity.getGraphics()).onSurfaceChanged(gl10, 480, 800);
        BubblesGame game = (BubblesGame) activity.getApplicationListener();
        game.render();
        return game;
    }

    @Test
    public void aShotChangesTheBoard() {
        BubblesGame game = start();
        // Each row is cloned so that later writes to the board's rows can't reach the copy that is
        // compared.
        int[][] before = Arrays.stream(game.board.cells).map(int[]::clone).toArray(int[][]::new);
        // A press and release at x 240, the middle of a 480-wide screen, fires a shot, and frames
        // run until shot is back to 0.
        game.touchDown(240, 100, 0, 0);
        game.touchUp(240, 100, 0, 0);
        for (int i = 0; i < 100 && game.board.shot != 0; i++) {
            game.board.update(1 / 60f);
        }
        game.render();
        assertFalse(Arrays.deepEquals(before, game.board.cells));
    }

    @Test
    public void aWonLevelStoresTheNextWithoutLoweringAHigherOne() {
        BubblesGame game = start();
        assertEquals(1, game.level);
        // Winning level 1 stores 2 and sends a won event for level 1 as the second Tracker log
        // line.
        game.finishLevel(true);
        assertEquals(2, GamePrefs.get().getInteger("LastLevel"));
        assertTrue(ShadowLog.getLogsForTag("Tracker").get(1).msg.endsWith("Magi_Forest_Level/won 1"));

        // With a higher level stored, winning level 2 still moves the game to 3 but leaves 9
        // stored, and losing keeps level 3.
        GamePrefs.get().putInteger("LastLevel", 9).flush();
        game.finishLevel(true);
        assertEquals(3, game.level);
        assertEquals(9, GamePrefs.get().getInteger("LastLevel"));
        game.finishLevel(false);
        assertEquals(3, game.level);
    }

    @Test
    public void shareRectangleSharesAndBackQuits() {
        BubblesGame game = start();
        // Touch y counts down from the top, so flipping it through screenHeight puts the touch 5
        // units inside SHARE's corner.
        game.touchDown((int) BubblesGame.SHARE.x + 5, (int) (GameConstants.screenHeight - BubblesGame.SHARE.y) - 5, 0, 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        game.keyDown(Input.Keys.BACK);
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
