/*
 * Checks the main menu by launching the game through GameDriver and tapping its actors at their
 * on-screen positions. It covers the localized texts, the level Start chooses, sound toggling with
 * its saved preference, app exit and the intent the privacy link starts. Actors are found on the
 * menu stage by their text or by their style object. When a label or style is missing, a test
 * fails with an AssertionError instead of silently tapping nothing.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.game.GameConfig;
import com.jalnetor.game.GameDriver;
import com.jalnetor.game.GameScreen;

/** The main menu's texts and buttons, touched as a player would. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuScreenTest
{
    private static SharedPreferences prefs()
    {
        return RuntimeEnvironment.getApplication().getSharedPreferences("BUBBLE", 0);
    }

    /** The menu actor of the given class whose text (TextButton or Label) is the given one. */
    private static f.a.a.x.a.b_2 menuActor(GameDriver driver, String text)
    {
        for (f.a.a.x.a.b_2 actor : driver.game().getMenuScreen().getStage().getActors()) {
            // Two actor kinds carry text here; any other actor yields null and is skipped, and
            // toString lets the CharSequence be compared with the String.
            CharSequence actorText = actor instanceof f.a.a.x.a.k.q ? ((f.a.a.x.a.k.q) actor).getText()
                    : actor instanceof f.a.a.x.a.k.h ? ((f.a.a.x.a.k.h) actor).getText() : null;
            if (actorText != null && text.equals(actorText.toString())) {
                return actor;
            }
        }
        throw new AssertionError("no menu actor reads " + text);
    }

    /** The menu's image button drawn with the given style (sound or exit). */
    private static f.a.a.x.a.k.a_2 menuButton(GameDriver driver, f.a.a.x.a.k.a_2.b_2 style)
    {
        for (f.a.a.x.a.b_2 actor : driver.game().getMenuScreen().getStage().getActors()) {
            // The style is compared with ==, so only an actor holding the game's exact style
            // instance matches.
            if (actor instanceof f.a.a.x.a.k.a_2 && ((f.a.a.x.a.k.a_2) actor).getStyle() == style) {
                return (f.a.a.x.a.k.a_2) actor;
            }
        }
        throw new AssertionError("no menu button with that style");
    }

    // A Portuguese device (language only, no country) shows the menu in Portuguese.
    @Test
    @Config(qualifiers = "pt")
    public void menuFollowsDeviceLanguage()
    {
        // The pt qualifier is applied before launch, so the layout texts are read in that locale
        // from the first frame.
        GameDriver driver = GameDriver.start();
        // The three menuActor calls fail if any of these Portuguese texts is absent from the menu
        // stage.
        assertEquals("Começar", driver.game().getLayoutState().touchToStartLabel);
        menuActor(driver, "Começar");
        menuActor(driver, "Selecionar fase");
        menuActor(driver, "Política de Privacidade");
    }

    // Start plays the highest level reached (GAME_CURRENT_LEVEL), not level 1.
    @Test
    public void startPlaysHighestLevelReached()
    {
        prefs().edit().putInt("GAME_CURRENT_LEVEL", 3).commit();
        GameDriver driver = GameDriver.start();
        // currentLevel is already loaded from GAME_CURRENT_LEVEL during start, before any tap.
        assertEquals(3, GameConfig.currentLevel);
        driver.tap(menuActor(driver, driver.game().getLayoutState().continueLabel));
        // 15 frames give the start sequence time to reach the play screen.
        driver.frames(15);
        assertEquals(3, GameScreen.currentScreen);
        assertEquals(3, GameConfig.playingLevel);
        assertSame(driver.game().getPlayScreen().getLevelLoader().getLevel(3), driver.game().getPlayScreen().getLevel());
    }

    // The sound button mutes, then unmutes, the music and stores the choice in "mute".
    @Test
    public void soundButtonTogglesAndPersistsMute()
    {
        GameDriver driver = GameDriver.start();
        f.a.a.x.a.k.a_2 sound = menuButton(driver, driver.game().getMuteButton());
        f.a.a.s.a_2 music = driver.game().getPlayScreen().getBgMusic();
        // The music must be playing at launch for the two toggles below to show a change.
        assertTrue(music.isPlaying());

        driver.tap(sound);
        // Each getBoolean default is the opposite of the expected value, so an unwritten key fails
        // the assertion. The stored "mute" value tracks soundOn: false after the first tap and
        // true after the second.
        assertFalse(prefs().getBoolean("mute", true));
        assertFalse(GameConfig.soundOn);
        assertFalse(music.isPlaying());

        driver.tap(sound);
        assertTrue(prefs().getBoolean("mute", false));
        assertTrue(GameConfig.soundOn);
        assertTrue(music.isPlaying());
    }

    // Exit finishes the app.
    @Test
    public void exitFinishesApp()
    {
        GameDriver driver = GameDriver.start();
        // isFinishing turns true once the activity's finish has been called.
        assertFalse(driver.launcher.isFinishing());
        driver.tap(menuButton(driver, driver.game().getExitButton()));
        assertTrue(driver.launcher.isFinishing());
    }

    // The privacy link opens its web page.
    @Test
    public void privacyLinkOpensUrl()
    {
        GameDriver driver = GameDriver.start();
        driver.tap(menuActor(driver, driver.game().getLayoutState().privacyLabel));
        // getNextStartedActivity returns null when no activity was started, hence the non-null
        // check before reading the action and data.
        Intent intent = shadowOf(driver.launcher).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://studio.example/privacypolicy/", intent.getDataString());
    }
}
