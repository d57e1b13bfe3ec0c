/*
 * Drives the real game through GameDriver under Robolectric, using taps, drags and frame steps.
 * Assertions read the play screen's board, score, stars and input processor, and the stored
 * preferences. Tests either start a level from the main menu with startLevelFromMenu, or call
 * GameDriver.start and lay a hand-made grid with lay. The board is never read directly: board()
 * probes every cell with getNeighbors and gathers the distinct balls, so ball(), added() and
 * assertSnapped all rest on that neighbour search. Button lookups walk the visible actors and keep
 * the last match.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.MapResources;
import app.core.LayoutState;
import app.core.SlidingTile;
import app.ui.LabelButton;
import com.android.billingclient.api.BillingClient;
import com.jalnetor.game.GameDriver;
import f.a.a.x.a.Group;
import f.a.a.x.a.b_2;
import f.a.a.x.a.k.q;

/** The play screen: aiming and shooting, the pause controls, the board layout and the rules play rests on. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest
{
    /**
     * Set by each test, directly or through startLevelFromMenu. JUnit builds a new instance per
     * test, so nothing carries over between tests.
     */
    private GameDriver driver;
    private GameScreen screen;

    /** Drag aims, release shoots; the ball bounces off a wall and snaps beside the ball it hits. */
    @Test
    public void shotBouncesOffTheWallAndSnapsBesideTheBallItHits()
    {
        startLevelFromMenu();
        f.a.a.t.a.AndroidSound wallSound = (f.a.a.t.a.AndroidSound) MapResources.assetLoader
                .getSound("data/sound/tu" + MapResources.getSoundExtension());
        // The wall sound's play count before the shot, so exactly one bounce shows as one more
        // play.
        int bounces = wallSound.getPlayCount();
        List<SlidingTile> before = board();
        // Up and to the right: the straight line reaches the right wall before any ball.
        driver.dragAndRelease(160, 300, 310, 270);
        assertEquals(1, screen.getShotsFired());
        // Waits until the board holds one more ball, which is when the shot has snapped in.
        driver.runUntil(() -> board().size() > before.size());
        assertEquals(bounces + 1, wallSound.getPlayCount());
        assertSnapped(added(before));
    }

    /** Pause button and pause menu, menu button and PauseDialog, mute button. */
    @Test
    public void pauseMenuPauseDialogAndMuteWorkInPlay()
    {
        startLevelFromMenu();
        com.jalnetor.game.GameScreen game = driver.game();
        LayoutState text = game.getLayoutState();
        SharedPreferences prefs = driver.launcher.getSharedPreferences("BUBBLE", 0);
        // The pause menu and the PauseDialog are looked up among the children of the play button's
        // parent group.
        Group root = screen.getPlayButton().getParent();

        // Pause button opens the pause menu; Continue returns to play.
        driver.tap(screen.getPlayButton());
        LabelButton pauseMenu = (LabelButton) find(root, a -> a instanceof LabelButton);
        assertNotNull(pauseMenu);
        // While the menu is open, input is held by something other than the play screen's
        // multiplexer.
        assertNotSame(screen.getInputMux(), f.a.a.i.d.getInputProcessor());
        driver.tap(button(pauseMenu, text.continueLabel));
        assertFalse(pauseMenu.isVisible());
        assertSame(screen.getInputMux(), f.a.a.i.d.getInputProcessor());

        // Menu button opens the PauseDialog; signed out, Leaderboard and Achievements ask to sign in.
        driver.tap(styled(root, game.getSecondaryButtonImage()));
        for (String label : new String[]{text.rankLabel, text.achievementsLabel}) {
            driver.tap(button(root, label));
            driver.frames(2);
            // Each tap starts an activity for result whose request code is 9001.
            assertEquals(9001, shadowOf(driver.launcher).getNextStartedActivityForResult().requestCode);
        }
        // BillingClient.launchCount counts purchase flows started. Starting the flow alone does
        // not set NOADS.
        int purchases = BillingClient.launchCount;
        driver.tap(button(root, text.removeAdsLabel));
        driver.frames(2);
        assertEquals(purchases + 1, BillingClient.launchCount);
        assertFalse(prefs.getBoolean("NOADS", false));
        driver.tap(button(root, text.exitLabel));
        // Exit asks for System.exit(0) within 30 frames, and exitStatusWithin traps that call so
        // the test keeps running.
        assertEquals(Integer.valueOf(0), exitStatusWithin(30));
        driver.tap(styled(root, game.getExitButton()));
        // The dialog's exit-styled button closes the dialog, and input goes back to the play
        // multiplexer.
        assertNull(button(root, text.exitLabel));
        assertSame(screen.getInputMux(), f.a.a.i.d.getInputProcessor());

        // Mute button: off stores mute=false and pauses the music, on again plays it.
        driver.tap(styled(root, game.getMuteButton()));
        assertFalse(prefs.getBoolean("mute", true));
        assertFalse(screen.getBgMusic().isPlaying());
        driver.tap(styled(root, game.getMuteButton()));
        assertTrue(prefs.getBoolean("mute", false));
        assertTrue(screen.getBgMusic().isPlaying());

        // Level select from the pause menu, back to play through level 1, then from the PauseDialog.
        driver.tap(screen.getPlayButton());
        driver.tap(button(root, text.mainScreenLabel));
        // Screen 5 is the level select and screen 3 the play screen.
        assertEquals(5, com.jalnetor.game.GameScreen.currentScreen);
        driver.frames(5);
        // Taps level 1's button, then the detail panel's playAgainLabel button, which is found on
        // the stage now holding input.
        driver.tap(button(game.getLevelSelect().getInputProcessor().getRoot(), "1"));
        driver.tap(button(((f.a.a.x.a.h) f.a.a.i.d.getInputProcessor()).getRoot(), text.playAgainLabel));
        driver.runUntil(() -> com.jalnetor.game.GameScreen.currentScreen == 3);
        driver.frames(20);
        driver.tap(styled(root, game.getSecondaryButtonImage()));
        driver.tap(button(root, text.mainScreenLabel));
        assertEquals(5, com.jalnetor.game.GameScreen.currentScreen);
    }

    /** On a portrait screen every level's balls lie inside the board. */
    @Test
    public void everyLevelIsLaidOutInsideTheBoard()
    {
        driver = GameDriver.start();
        screen = driver.game().getPlayScreen();
        float width = f.a.a.i.b.getWidth();
        // The bounds checked below assume a portrait screen.
        assertTrue(width < f.a.a.i.b.getHeight());
        for (int level = 1; level <= 100; level++) {
            screen.setLevel(screen.getLevelLoader().getLevel(level));
            screen.resetLevel();
            // Codes 0 to 5 are balls and any other code, such as 9, is an empty cell, so the
            // counts must match one ball per coloured cell.
            int cells = 0;
            for (int[] row : screen.getLevel().getGrid())
                for (int code : row)
                    if (code >= 0 && code <= 5) cells++;
            List<SlidingTile> balls = board();
            assertEquals("level " + level, cells, balls.size());
            for (SlidingTile ball : balls)
                assertTrue("level " + level, ball.getX() >= 0.02f * width && ball.getX() + ball.getWidth() <= 0.97f * width);
        }
    }

    /** Hex neighbours; three or more of a colour pop, fewer stay; balls cut off fall; score and freeze. */
    @Test
    public void clustersPopCutOffBallsFallAndScore()
    {
        driver = GameDriver.start();
        screen = driver.game().getPlayScreen();
        // Even rows touch columns c-1 and c of the rows above and below, odd rows c and c+1.
        lay(new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}}, 1, 30);
        // Odd row 1, column 1: (1,0) and (1,2) in the same row, plus (0,1), (0,2), (2,1) and (2,2)
        // above and below.
        assertEquals(cells(0, 1, 0, 2, 1, 0, 1, 2, 2, 1, 2, 2), cells(screen.getNeighbors(ball(1, 1))));
        // Even row 2, column 1: (2,0) and (2,2), plus (1,0), (1,1), (3,0) and (3,1).
        assertEquals(cells(1, 0, 1, 1, 2, 0, 2, 2, 3, 0, 3, 1), cells(screen.getNeighbors(ball(2, 1))));

        // Two greens and two yellows in row 0 and 1, three blues from row 0 down, two reds hanging
        // from the lowest blue only.
        int[][] grid = {{0, 0, 1, 3}, {9, 9, 1, 3}, {9, 9, 1, 9}, {9, 2, 2, 9}};
        for (boolean frozen : new boolean[]{false, true}) {
            lay(grid, 1, 30);
            if (frozen)
                screen.increaseTurnLimit();
            assertEquals(2, screen.findMatchingCluster(ball(0, 0)).size());
            // Two greens are fewer than the three needed, so they stay, as the cells check after
            // the frames shows.
            screen.dropDetachedBalls(ball(0, 0));
            assertEquals(3, screen.findMatchingCluster(ball(2, 2)).size());
            screen.dropDetachedBalls(ball(2, 2));
            // 40 frames cover the staggered popping of the three blues.
            driver.frames(40);
            assertEquals(cells(0, 0, 0, 1, 0, 3, 1, 3, 3, 1, 3, 2), cells(board()));
            // Popped balls score 2 each, half when frozen.
            assertEquals(frozen ? 3 : 6, screen.getScore());
            screen.popGroups();
            // With (2,2) gone the reds have no ball above them and detach. Yellow (1,3) still
            // hangs from (0,3) in the top row.
            assertTrue(ball(3, 1).isDetached() && ball(3, 2).isDetached());
            assertFalse(ball(1, 3).isDetached());
            driver.frames(20);
            screen.spawnFallingBalls();
            assertEquals(cells(0, 0, 0, 1, 0, 3, 1, 3), cells(board()));
            // Balls falling together score 20, 30, ... (10, 15, ... when frozen).
            assertEquals(frozen ? 3 + 25 : 6 + 50, screen.getScore());
        }
    }

    /** A shot snaps into the free slot beside the ball it hits, on the rows' half-ball offsets. */
    @Test
    public void shotsSnapIntoTheSlotBesideTheBallHit()
    {
        startLevelFromMenu();
        // Row 0 is full, alternating codes 0 and 1. Row 1 holds a 2 at column 2 and a 3 at column
        // 5.
        int[][] grid = {{0, 1, 0, 1, 0, 1, 0, 1}, {9, 9, 2, 9, 9, 3, 9, 9}};
        // release point (screen pixels, y down), then the slot taken: below the first ball of row 0
        // along the left wall, below a row 0 ball (odd row), below a row 1 ball (even row), beside a
        // row 1 ball, and the same after a left-wall bounce
        int[][] shots = {{22, 130, 1, 0}, {177, 270, 1, 3}, {120, 170, 2, 3}, {210, 210, 1, 4}, {20, 248, 1, 4}};
        for (int[] shot : shots) {
            // Each shot starts from a freshly laid board, so earlier shots cannot change the slot
            // expected.
            lay(grid, 1, 30);
            screen.setAimEnabled(true);
            driver.frames(30);
            List<SlidingTile> before = board();
            driver.dragAndRelease(160, 300, shot[0], shot[1]);
            driver.runUntil(() -> board().size() > before.size());
            SlidingTile landed = added(before);
            assertEquals(cells(shot[2], shot[3]), cells(Collections.singletonList(landed)));
            assertSnapped(landed);
            // 60 frames let the landed shot settle before the board is replaced.
            driver.frames(60);
        }
    }

    /**
     * A shot that reaches the top row adds exactly one ball there; so does one that passes a ball
     * with no free slot beside it on the way.
     */
    @Test
    public void shotReachingTheTopRowAddsOneBall()
    {
        startLevelFromMenu();
        // Row 0 has balls only at columns 0 and 7, so a shot toward (124, 100) rises between them
        // to the top row.
        lay(new int[][]{{0, 9, 9, 9, 9, 9, 9, 1}, {0, 9, 9, 9, 9, 9, 9, 9}}, 1, 30);
        screen.setAimEnabled(true);
        driver.frames(30);
        List<SlidingTile> before = board();
        driver.dragAndRelease(160, 300, 124, 100);
        driver.runUntil(() -> board().size() > before.size());
        driver.frames(60);
        assertEquals(0, added(before).getRow());

        // Row 0 holds columns 3 to 7 and row 1 holds column 3. The shot from the left ends at (0,
        // 2), beside (0, 3).
        lay(new int[][]{{9, 9, 9, 0, 1, 0, 1, 0}, {9, 9, 9, 1, 9, 9, 9, 9}}, 1, 30);
        screen.setAimEnabled(true);
        driver.frames(30);
        List<SlidingTile> passing = board();
        driver.dragAndRelease(160, 300, 26, 180);
        driver.runUntil(() -> board().size() > passing.size());
        SlidingTile landed = added(passing);
        assertEquals(cells(0, 2), cells(Collections.singletonList(landed)));
        assertSnapped(landed);
    }

    /** The death line ends the level: passed with two stars, three in mode 4; progress stored once. */
    @Test
    public void deathLinePassesOnStarsAndStoresProgressOnce()
    {
        driver = GameDriver.start();
        screen = driver.game().getPlayScreen();
        SharedPreferences prefs = driver.launcher.getSharedPreferences("BUBBLE", 0);
        // greens popped of 15, mode, blues popped too, stars, passed
        int[][] cases = {{5, 1, 0, 1, 0}, {10, 1, 0, 2, 1}, {10, 4, 0, 2, 0}, {10, 4, 1, 3, 1}};
        // Popping 5 of 15 gives 1 star, 10 gives 2 and all 15 give 3. In mode 4, two stars fail,
        // so only the second and fourth cases pass.
        for (int i = 0; i < cases.length; i++) {
            int[] c = cases[i];
            // Levels 11 to 14 give each case its own STARS_LEVEL key, so the check that nothing
            // was stored sees no earlier write.
            int level = 11 + i;
            GameConfig.playingLevel = level;
            lay(column(c[0]), c[1], 30);
            // (0, 1) is the top green, and the chain links every green, so all c[0] of them pop.
            pop(ball(0, 1), c[0]);
            // (14, 1) is the bottom blue, and popping it removes the remaining 15 − c[0] blues.
            if (c[2] == 1)
                pop(ball(14, 1), 15 - c[0]);
            assertEquals(c[3], screen.getStars());
            long total = prefs.getLong("GAME_SCORE", 0);
            screen.checkDeathLine();
            Group panel = ((f.a.a.x.a.h) f.a.a.i.d.getInputProcessor()).getRoot();
            if (c[4] == 1) {
                assertNotNull(button(panel, driver.game().getLayoutState().nextLabel));
                assertEquals(c[3], prefs.getInt("STARS_LEVEL_" + level, 0));
                // Passing stores the stars, moves GAME_CURRENT_LEVEL to the next level and adds
                // the level's score to GAME_SCORE.
                assertEquals(level + 1, prefs.getInt("GAME_CURRENT_LEVEL", 0));
                assertEquals(total + screen.getScore(), prefs.getLong("GAME_SCORE", 0));
            } else {
                assertNotNull(button(panel, driver.game().getLayoutState().tryAgainLabel));
                assertFalse(prefs.contains("STARS_LEVEL_" + level));
                assertTrue(prefs.getInt("GAME_CURRENT_LEVEL", 0) <= level);
                assertEquals(total, prefs.getLong("GAME_SCORE", 0));
            }
            long stored = prefs.getLong("GAME_SCORE", 0);
            // A second check must not add the score again.
            screen.checkDeathLine();
            assertEquals(stored, prefs.getLong("GAME_SCORE", 0));
        }
    }

    /** The turn timer lowers the board one ball height; passing the death line ends the level. */
    @Test
    public void turnTimerLowersTheBoardUntilTheDeathLine()
    {
        startLevelFromMenu();
        float height = f.a.a.i.b.getHeight();
        // Column 1 alternates codes 0 and 1, so no two alike touch and nothing pops while the
        // board drops.
        int[][] grid = new int[8][];
        for (int row = 0; row < grid.length; row++)
            grid[row] = new int[]{9, row % 2};
        lay(grid, 1, 1);
        screen.setAimEnabled(true);
        driver.frames(1);
        float top = screen.getTopBallY();
        int frames = 0;
        // Counts frames until the top ball first moves, giving up after 200.
        while (screen.getTopBallY() == top && frames < 200) {
            driver.frames(1);
            frames++;
        }
        // A drop interval of 1 s, counted in steps of 1/60.
        assertEquals(60, frames, 3);
        // One drop lowers the top ball by 0.045 of the screen height.
        assertEquals(top - 0.045f * height, screen.getTopBallY(), 0.01f);
        assertSame(screen.getInputMux(), f.a.a.i.d.getInputProcessor());
        // Runs until the top ball is under 28% of the height. By then the level has ended and the
        // Try again panel holds input.
        driver.runUntil(() -> screen.getTopBallY() < 0.28f * height);
        assertNotSame(screen.getInputMux(), f.a.a.i.d.getInputProcessor());
        Group panel = ((f.a.a.x.a.h) f.a.a.i.d.getInputProcessor()).getRoot();
        assertNotNull(button(panel, driver.game().getLayoutState().tryAgainLabel));
    }

    // ---- helpers ----

    /** Launches the game and plays level currentLevel with the main menu's Start button. */
    private void startLevelFromMenu()
    {
        driver = GameDriver.start();
        // Start is found by its touchToStartLabel text on the main menu's stage.
        driver.tap(button(driver.game().getMenuScreen().getStage().getRoot(),
                driver.game().getLayoutState().touchToStartLabel));
        driver.runUntil(() -> com.jalnetor.game.GameScreen.currentScreen == 3);
        driver.frames(20);
        screen = driver.game().getPlayScreen();
    }

    /** Plays a board of colour codes (9 = empty) with the given mode and drop interval (s). */
    private void lay(int[][] grid, int mode, int dropInterval)
    {
        // resetLevel follows setLevel so that the board is rebuilt from the new grid.
        screen.setLevel(new LevelGrid(grid, mode, dropInterval, 0));
        screen.resetLevel();
    }

    /** 15 rows, balls in column 1 only (a linked chain): greens on top, blues below. */
    private static int[][] column(int greens)
    {
        int[][] grid = new int[15][];
        for (int row = 0; row < grid.length; row++)
            grid[row] = new int[]{9, row < greens ? 0 : 1};
        return grid;
    }

    /** Pops the cluster of start (0.1 s apart), then removes the popped balls. */
    private void pop(SlidingTile start, int count)
    {
        screen.dropDetachedBalls(start);
        // 0.1 s per ball is 6 frames at 60 frames per second. Allowing 7 per ball plus 10 leaves
        // margin, e.g. 80 frames for 10 balls.
        driver.frames(7 * count + 10);
        screen.spawnFallingBalls();
    }

    /** Every ball on the board, found as the play screen's neighbours of each cell. */
    private List<SlidingTile> board()
    {
        // An identity set keeps each ball once even when several probe cells find it, whatever
        // SlidingTile's equals does.
        Set<SlidingTile> found = Collections.newSetFromMap(new IdentityHashMap<SlidingTile, Boolean>());
        SlidingTile probe = new SlidingTile("probe");
        // Any ball in rows -1 to 29 and columns -1 to 20 has a probe beside it in its own row. For
        // example, ball (0, 0) is found from the probe at (0, -1).
        for (int row = -1; row < 30; row++) {
            for (int col = -2; col < 20; col++) {
                probe.setRow(row);
                probe.setColumn(col);
                found.addAll(screen.getNeighbors(probe));
            }
        }
        return new ArrayList<SlidingTile>(found);
    }

    private SlidingTile ball(int row, int col)
    {
        for (SlidingTile ball : board())
            if (ball.getRow() == row && ball.getColumn() == col)
                return ball;
        throw new AssertionError("no ball at " + row + "," + col);
    }

    private SlidingTile added(List<SlidingTile> before)
    {
        List<SlidingTile> now = board();
        now.removeIf(ball -> before.stream().anyMatch(old -> old == ball));
        assertEquals(1, now.size());
        return now.get(0);
    }

    private static Set<String> cells(int... rowCols)
    {
        // Pairs become "row,col" strings in a sorted set, so order is ignored. cells(1, 0, 1, 1)
        // gives {"1,0", "1,1"}, equal to the set built from balls at those cells.
        Set<String> cells = new TreeSet<String>();
        for (int i = 0; i < rowCols.length; i += 2)
            cells.add(rowCols[i] + "," + rowCols[i + 1]);
        return cells;
    }

    private static Set<String> cells(List<SlidingTile> balls)
    {
        Set<String> cells = new TreeSet<String>();
        for (SlidingTile ball : balls)
            cells.add(ball.getRow() + "," + ball.getColumn());
        return cells;
    }

    /** The ball sits inside the board where the layout puts its row and column, beside a ball. */
    private void assertSnapped(SlidingTile shot)
    {
        float width = f.a.a.i.b.getWidth();
        List<SlidingTile> near = screen.getNeighbors(shot);
        assertFalse(near.isEmpty());
        SlidingTile other = near.get(0);
        // layoutBoard: columns are a ball width plus 0.0056 of the screen apart, odd rows half a
        // ball to the right, rows a ball height apart.
        float x = other.getX() + (shot.getColumn() - other.getColumn()) * (other.getWidth() + 0.0056f * width)
                + (shot.getRow() % 2 - other.getRow() % 2) * other.getWidth() / 2;
        // For shot (1, 3) beside (0, 3) there is no column step and the row parity difference is 1
        // − 0 = 1, so x is the other ball's x plus half a ball width. y is one ball height lower.
        assertEquals(x, shot.getX(), 1.5f);
        assertEquals(other.getY() - (shot.getRow() - other.getRow()) * other.getHeight(), shot.getY(), 0.5f);
        assertTrue(shot.getX() >= 0.02f * width && shot.getX() + shot.getWidth() <= 0.97f * width);
    }

    /** The last (top-most) visible actor under root that matches, looking inside visible groups. */
    private static b_2 find(Group root, Predicate<b_2> match)
    {
        b_2 found = null;
        // Invisible actors and everything under them are skipped. A matching actor is not searched
        // inside, and later matches replace earlier ones, so the last one drawn wins.
        for (b_2 actor : root.getChildren()) {
            if (!actor.isVisible())
                continue;
            b_2 inner = match.test(actor) ? actor : actor instanceof Group ? find((Group) actor, match) : null;
            if (inner != null)
                found = inner;
        }
        return found;
    }

    private static q button(Group root, String label)
    {
        return (q) find(root, actor -> actor instanceof q && label.equals(((q) actor).getText()));
    }

    private static b_2 styled(Group root, f.a.a.x.a.k.a_2.b_2 style)
    {
        // Matched by style identity, so the button must hold the very style object the game hands
        // out.
        return find(root, actor -> actor instanceof f.a.a.x.a.k.a_2 && ((f.a.a.x.a.k.a_2) actor).getStyle() == style);
    }

    /** Runs frames with System.exit trapped; the status asked for, or null. */
    private Integer exitStatusWithin(int frames)
    {
        SecurityManager previous = System.getSecurityManager();
        // checkPermission is overridden to allow everything, so only exit is blocked and the
        // manager can be replaced again afterwards.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkPermission(Permission permission, Object context) {
            }

            @Override
            public void checkExit(int status) {
                // The status travels in the message and is parsed back in the catch.
                throw new SecurityException("" + status);
            }
        });
        try {
            driver.frames(frames);
            return null;
        } catch (SecurityException exit) {
            return Integer.valueOf(exit.getMessage());
        } finally {
            // Restored in finally so later tests run without the trap.
            System.setSecurityManager(previous);
        }
    }
}
