/*
 * Starts the game once through GameDriver and checks the state launch leaves: screen 6 current,
 * the asset loader's update() true, getDefaultApp() not null and the play screen's background
 * music playing. The screen, the load percentage and the text of each visible menu button are
 * printed before any assertion, so a failing run still shows how far start-up got.
 */
package com.jalnetor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.MapResources;

/** The game starts, loads every asset and shows the main menu with music. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
    @Test
    public void launchReachesMainMenu()
    {
        GameDriver driver = GameDriver.start();
        System.out.println("Started AndroidLauncher: screen " + GameScreen.currentScreen
                + " (6 = main menu), assets loaded " + (int) (MapResources.assetLoader.getProgress() * 100) + "%");
        for (f.a.a.x.a.b_2 actor : driver.game().getMenuScreen().getStage().getActors()) {
            if (actor instanceof f.a.a.x.a.k.q && actor.isVisible()) {
                System.out.println("Menu button: " + ((f.a.a.x.a.k.q) actor).getText());
            }
        }
        assertEquals(6, GameScreen.currentScreen);
        assertTrue(MapResources.assetLoader.update());
        assertNotNull(com.google.firebase.h.getDefaultApp());
        assertTrue(driver.game().getPlayScreen().getBgMusic().isPlaying());
    }
}
