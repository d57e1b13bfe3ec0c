/*
 * Starts the game at a saved level and walks the end-of-level result panel through three outcomes.
 * A failure is restarted with Try again, a pass is advanced with Next, and a failure is left
 * through the level select entry. Failures come from scrolling the board by a full screen height
 * and running the death-line check; the pass panel is opened directly. After each start,
 * assertPlaying confirms the play screen, the loaded level object and that the play screen's input
 * multiplexer holds input.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.LayoutState;
import app.game.GameConfig;
import com.jalnetor.game.GameDriver;
import com.jalnetor.game.GameScreen;

/** The result panel shown at the end of a level: Try again, Next and Level select. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuScreen2Test
{
    @Before
    public void resetCounter()
    {
        // levelStarts is static; zeroing it keeps the start counting in this test from depending
        // on earlier tests.
        GameConfig.levelStarts = 0;
    }

    /** The TextButton reading text on the stage that takes input now. */
    private static f.a.a.x.a.k.q inputButton(String text)
    {
        // The search runs on the stage that takes input now, so once a panel opens it finds the
        // panel's buttons rather than the play screen's.
        for (f.a.a.x.a.b_2 actor : ((f.a.a.x.a.h) f.a.a.i.d.getInputProcessor()).getActors()) {
            if (actor instanceof f.a.a.x.a.k.q && text.equals(((f.a.a.x.a.k.q) actor).getText())) {
                return (f.a.a.x.a.k.q) actor;
            }
        }
        throw new AssertionError("no button reads " + text);
    }

    /** Lets the turn timer's drop take the board past the death line, then runs the game's check. */
    private static void failLevel(GameDriver driver)
    {
        app.game.GameScreen play = driver.game().getPlayScreen();
        // Scrolling by the whole screen height moves the board far enough that checkDeathLine, run
        // after one frame, finds it past the line.
        play.scrollBoard(f.a.a.i.b.getHeight());
        driver.frames(1);
        play.checkDeathLine();
        // This frame lets the result panel appear and take input before the caller looks up its
        // buttons.
        driver.frames(1);
    }

    private static void assertPlaying(GameDriver driver, int level)
    {
        app.game.GameScreen play = driver.game().getPlayScreen();
        assertEquals(3, GameScreen.currentScreen);
        assertEquals(level, GameConfig.playingLevel);
        assertSame(play.getLevelLoader().getLevel(level), play.getLevel());
        // Identity with the play screen's multiplexer shows that input has left the result panel's
        // stage.
        assertSame(play.getInputMux(), f.a.a.i.d.getInputProcessor());
    }

    @Test
    public void resultPanelButtonsStartLevelsOrOpenLevelSelect()
    {
        // Level 2 is saved as reached, so the menu's continue button starts level 2.
        RuntimeEnvironment.getApplication().getSharedPreferences("BUBBLE", 0).edit().putInt("GAME_CURRENT_LEVEL", 2).commit();
        GameDriver driver = GameDriver.start();
        LayoutState texts = driver.game().getLayoutState();
        // Every menu button reading continueLabel is tapped; if none matches, nothing is tapped
        // and assertPlaying below fails instead.
        for (f.a.a.x.a.b_2 actor : driver.game().getMenuScreen().getStage().getActors()) {
            if (actor instanceof f.a.a.x.a.k.q && texts.continueLabel.equals(((f.a.a.x.a.k.q) actor).getText())) {
                driver.tap(actor);
            }
        }
        driver.frames(15);
        assertPlaying(driver, 2);

        // Failed with no stars: Try again (not Next) restarts the same level.
        failLevel(driver);
        assertFalse(inputButton(texts.nextLabel).isVisible());
        driver.tap(inputButton(texts.tryAgainLabel));
        driver.frames(15);
        assertPlaying(driver, 2);

        // Passed (the panel the game shows after the board-cleared interstitial): Next starts level 3.
        driver.game().getPlayScreen().showCompletedPanel();
        // On the passed panel the roles swap: Try again is hidden, and Next moves play from level
        // 2 to level 3.
        assertFalse(inputButton(texts.tryAgainLabel).isVisible());
        driver.tap(inputButton(texts.nextLabel));
        driver.frames(15);
        assertPlaying(driver, 3);

        // Level select returns to the level select scene.
        failLevel(driver);
        driver.tap(inputButton(texts.mainScreenLabel));
        // No extra frames run after this tap, so the switch to the scene and its input must finish
        // within the single frame that tap runs.
        assertEquals(5, GameScreen.currentScreen);
        assertTrue(driver.game().getLevelSelect().isShowing());
        assertSame(driver.game().getLevelSelect().getInputProcessor(), f.a.a.i.d.getInputProcessor());
    }
}
