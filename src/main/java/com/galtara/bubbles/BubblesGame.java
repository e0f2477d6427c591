/*
 * Runs the game on libGDX. Each frame advances the board, ends the level when the board reports a
 * win or loss, and draws the cells, the flying shot, the next bubble and a Share button in a fixed
 * world of screenWidth x screenHeight. Touches are unprojected into world coordinates, so aim
 * points use BubbleBoard's geometry. Level progress is kept in the LastLevel preference. A won
 * level logs an analytics event, asks for an interstitial and starts the next level, while a lost
 * one rebuilds the same level.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.galtara.services.Ads;
import com.galtara.services.Analytics;
import com.galtara.services.UiService;

import java.util.Random;

/**
 * The bubble shooter. Touch or drag to aim, release to shoot; the Share rectangle shares the game
 * and Back quits. The rules are in BubbleBoard.
 */
public class BubblesGame extends InputAdapter implements ApplicationListener {
    /**
     * In world coordinates, near the bottom right corner, since y grows upward.
     */
    static final Rectangle SHARE = new Rectangle(GameConstants.screenWidth - 110, 10, 100, 44);

    final Random random = new Random();
    /**
     * The level being played; it starts at the stored LastLevel and is at least 1.
     */
    int level;
    BubbleBoard board;
    /**
     * True from a touch that starts aiming until its release. A touch on Share does not set it, so
     * releasing there does not shoot.
     */
    private boolean aiming;
    private Color[] colours;
    private Viewport viewport;
    private ShapeRenderer shapes;
    private SpriteBatch batch;
    private BitmapFont font;
    private final Vector3 touch = new Vector3();

    @Override
    public void create() {
        // An unset preference reads as 0, so a first launch starts at level 1.
        level = Math.max(1, GamePrefs.get().getInteger("LastLevel"));
        board = new BubbleBoard(level, random);
        // Index 0 stays null because cell value 0 means empty and is never drawn.
        colours = new Color[]{null, GameConstants.redBubbleColor, GameConstants.greenBubbleColor,
                GameConstants.blueBubbleColor, GameConstants.cyanBubbleColor, GameConstants.purpleBubbleColor,
                GameConstants.yellowBubbleColor};
        viewport = new FitViewport(GameConstants.screenWidth, GameConstants.screenHeight);
        shapes = new ShapeRenderer();
        batch = new SpriteBatch();
        font = new BitmapFont();
        // Catching Back delivers it to keyDown instead of letting the system close the app.
        Gdx.input.setInputProcessor(this);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        // Registering here also replays any events sent before the game started.
        GameEvents.listen((name, payload) -> {
            if ("enter_notification".equals(name)) {
                GameEvents.Message message = (GameEvents.Message) payload;
                UiService.instance.showMessage(message.title, message.body);
            }
        });
    }

    @Override
    public void resize(int width, int height) {
        // Passing true centres the camera on the world inside the letterboxed view.
        viewport.update(width, height, true);
    }

    @Override
    public void render() {
        // The board is updated before drawing, so a finished level shows its new board in the same
        // frame.
        BubbleBoard.Result result = board.update(Gdx.graphics.getDeltaTime());
        if (result != BubbleBoard.Result.NONE) {
            finishLevel(result == BubbleBoard.Result.WON);
        }
        Gdx.gl.glClearColor(GameConstants.backgroundRed, GameConstants.backgroundGreen, GameConstants.backgroundBlue, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        viewport.apply();
        shapes.setProjectionMatrix(viewport.getCamera().combined);
        // Circles and the Share rectangle go in one filled pass; the text is drawn afterwards with
        // the sprite batch.
        shapes.begin(ShapeRenderer.ShapeType.Filled);
        for (int r = 0; r < board.rows; r++) {
            for (int c = 0; c < board.columns; c++) {
                if (board.cells[r][c] != 0) {
                    shapes.setColor(colours[board.cells[r][c]]);
                    shapes.circle(board.x(r, c), board.y(r), board.radius);
                }
            }
        }
        if (board.shot != 0) {
            shapes.setColor(colours[board.shot]);
            shapes.circle(board.shotX, board.shotY, board.radius);
        }
        // Drawn whenever next is set, even while a shot of the same colour flies, because next
        // changes only when a shot sticks.
        if (board.next != 0) {
            shapes.setColor(colours[board.next]);
            shapes.circle(board.launcherX, board.launcherY, board.radius);
        }
        shapes.setColor(GameConstants.titleColor);
        shapes.rect(SHARE.x, SHARE.y, SHARE.width, SHARE.height);
        shapes.end();
        batch.setProjectionMatrix(viewport.getCamera().combined);
        batch.begin();
        font.setColor(GameConstants.levelColor);
        font.draw(batch, "Score: " + board.score, 10, 50);
        font.draw(batch, "Level: " + level, 10, 25);
        // The text baseline sits 28 units above the rectangle's bottom, centred across its width.
        font.draw(batch, "Share", SHARE.x, SHARE.y + 28, SHARE.width, Align.center, false);
        batch.end();
    }

    /** A won level stores the next one (never lower, at most maxLevels) and starts it; a lost one restarts. */
    void finishLevel(boolean won) {
        if (won) {
            // After maxLevels the last level repeats.
            int next = Math.min(level + 1, GameConstants.maxLevels);
            // Only ever raises the stored level, so replaying an earlier level keeps the player's
            // progress.
            if (GamePrefs.get().getInteger("LastLevel") < next) {
                GamePrefs.get().putInteger("LastLevel", next);
                GamePrefs.flush();
            }
            Analytics.logEvent(GameConstants.analyticsPrefix + "Level", "won " + level);
            Ads.instance.showInterstitial();
            // level changes after the event is logged, so the event names the level just won.
            level = next;
        }
        // A loss rebuilds the same level with freshly random bubbles.
        board = new BubbleBoard(level, random);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Converts screen pixels to world coordinates with y up, the space BubbleBoard works in.
        viewport.unproject(touch.set(screenX, screenY, 0));
        if (SHARE.contains(touch.x, touch.y)) {
            Sharing.share();
            return true;
        }
        aiming = true;
        board.aim(touch.x, touch.y);
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (aiming) {
            viewport.unproject(touch.set(screenX, screenY, 0));
            board.aim(touch.x, touch.y);
        }
        return aiming;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (aiming) {
            // Uses the release point as the final aim before shooting.
            touchDragged(screenX, screenY, pointer);
            board.shoot();
            aiming = false;
        }
        // Every release is consumed, even when not aiming.
        return true;
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK) {
            Gdx.app.exit();
            return true;
        }
        return false;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        shapes.dispose();
        batch.dispose();
        font.dispose();
    }
}
