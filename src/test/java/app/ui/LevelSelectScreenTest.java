/*
 * Drives the game from the main menu into the level select scene with real touches. It checks
 * which level buttons show, the stored star counts, how the detail panel opens and closes, and how
 * level starts are counted against interstitial display. Preferences committed before
 * GameDriver.start() set the reached level and the stars. The static counters on GameConfig and
 * the ad class are zeroed before each test so that every start count begins at zero.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.game.GameConfig;
import com.jalnetor.game.GameDriver;
import com.jalnetor.game.GameScreen;

/** The level select scene, its detail panel and the level-start interstitial rule. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectScreenTest
{
    @Before
    public void resetCounters()
    {
        // Both are static fields, so a value left by an earlier test would otherwise shift which
        // start brings an interstitial.
        GameConfig.levelStarts = 0;
        com.google.android.gms.ads.e0.a_2.showCount = 0;
    }

    private static SharedPreferences prefs()
    {
        // The tests write level progress here before launching and expect the game to read it at
        // start.
        return RuntimeEnvironment.getApplication().getSharedPreferences("BUBBLE", 0);
    }

    /** The TextButton reading text among a stage's actors. */
    private static f.a.a.x.a.k.q button(f.a.a.x.a.h stage, String text)
    {
        // The first match in actor order wins, so if two buttons share a text the earlier one is
        // returned.
        for (f.a.a.x.a.b_2 actor : stage.getActors()) {
            if (actor instanceof f.a.a.x.a.k.q && text.equals(((f.a.a.x.a.k.q) actor).getText())) {
                return (f.a.a.x.a.k.q) actor;
            }
        }
        throw new AssertionError("no button reads " + text);
    }

    /** The stage that takes input now (the detail panel's once it is shown). */
    private static f.a.a.x.a.h inputStage()
    {
        // The cast holds only while the input processor is a stage; any other processor type
        // throws ClassCastException here.
        return (f.a.a.x.a.h) f.a.a.i.d.getInputProcessor();
    }

    /** Taps a level's button in the scene, then Play in its detail panel, and lets the start run. */
    private static void playLevel(GameDriver driver, int level)
    {
        // Level buttons are found by their number as text, and the detail panel's Play button by
        // playAgainLabel on whichever stage takes input after the first tap.
        driver.tap(button(driver.game().getLevelSelect().getInputProcessor(), "" + level));
        driver.tap(button(inputStage(), driver.game().getLayoutState().playAgainLabel));
        // 15 frames, about 240 ms at 16 ms each, give the start sequence time to reach the play
        // screen before callers assert.
        driver.frames(15);
    }

    private static void openFromMenu(GameDriver driver)
    {
        // The menu's level select entry is the button reading mainScreenLabel; two frames let the
        // scene switch and take input.
        driver.tap(button(driver.game().getMenuScreen().getStage(), driver.game().getLayoutState().mainScreenLabel));
        driver.frames(2);
    }

    @Test
    public void levelSelectShowsLevelsAndStartsChosenLevel()
    {
        // Level 3 is reached, with 2 stars saved for level 1 and 3 for level 2; level 3 has
        // nothing stored, so the scene reports 0 for it.
        prefs().edit().putInt("GAME_CURRENT_LEVEL", 3).putInt("STARS_LEVEL_1", 2).putInt("STARS_LEVEL_2", 3).commit();
        GameDriver driver = GameDriver.start();
        openFromMenu(driver);
        assertEquals(5, GameScreen.currentScreen);
        LevelSelectScreen2 scene = driver.game().getLevelSelect();
        f.a.a.x.a.h sceneStage = scene.getInputProcessor();
        // Buttons up to the reached level are visible and later ones are hidden, so 3 shows and 4
        // does not.
        assertTrue(button(sceneStage, "3").isVisible());
        assertFalse(button(sceneStage, "4").isVisible());
        assertEquals(2, (int) scene.getLevelStars().get("1"));
        assertEquals(3, (int) scene.getLevelStars().get("2"));
        assertEquals(0, (int) scene.getLevelStars().get("3"));

        // A level opens its detail panel; Back closes it and hands input back to the scene.
        LevelSelectScreen detail = scene.getDetailPanel();
        driver.tap(button(sceneStage, "2"));
        assertTrue(detail.isVisible());
        // The close control is found because its style is the same object as the game's exit
        // button style, and every match is tapped.
        for (f.a.a.x.a.b_2 actor : inputStage().getActors()) {
            if (actor instanceof f.a.a.x.a.k.a_2 && ((f.a.a.x.a.k.a_2) actor).getStyle() == driver.game().getExitButton()) {
                driver.tap(actor);
            }
        }
        assertFalse(detail.isVisible());
        // assertSame checks that input went back to the same scene stage instance, not just to
        // some stage.
        assertSame(sceneStage, inputStage());

        // The first start shows no interstitial.
        playLevel(driver, 2);
        assertEquals(3, GameScreen.currentScreen);
        assertEquals(2, GameConfig.playingLevel);
        assertSame(driver.game().getPlayScreen().getLevelLoader().getLevel(2), driver.game().getPlayScreen().getLevel());
        // levelStarts was zeroed in resetCounters, so this first start leaves the ad count at 0.
        assertEquals(0, com.google.android.gms.ads.e0.a_2.showCount);

        // Back to the level select as the pause menu does; the next start comes after an interstitial.
        driver.game().getPlayScreen().openLevelSelect();
        // openLevelSelect is called directly; two frames let the scene take input again before
        // playLevel looks up its buttons.
        driver.frames(2);
        playLevel(driver, 1);
        // This second start brings the interstitial, so showCount becomes 1, and the level still
        // starts afterwards.
        assertEquals(1, com.google.android.gms.ads.e0.a_2.showCount);
        assertEquals(3, GameScreen.currentScreen);
        assertEquals(1, GameConfig.playingLevel);
        assertSame(driver.game().getPlayScreen().getLevelLoader().getLevel(1), driver.game().getPlayScreen().getLevel());
    }

    // Once ads are removed (pref NOADS), a start past the count limit shows no interstitial.
    @Test
    public void noInterstitialOnceAdsRemoved()
    {
        prefs().edit().putBoolean("NOADS", true).commit();
        GameDriver driver = GameDriver.start();
        // Setting the counter straight to levelStartsBeforeAd puts the next start past the count
        // limit, so a zero ad count can come only from NOADS.
        GameConfig.levelStarts = GameConfig.levelStartsBeforeAd;
        openFromMenu(driver);
        playLevel(driver, 1);
        assertEquals(0, com.google.android.gms.ads.e0.a_2.showCount);
        assertEquals(3, GameScreen.currentScreen);
        assertEquals(1, GameConfig.playingLevel);
    }
}
