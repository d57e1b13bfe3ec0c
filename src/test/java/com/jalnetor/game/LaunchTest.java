package com.jalnetor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.MapResources;

import static org.robolectric.Shadows.shadowOf;

/** Starts the game as a device would and runs frames until the main menu shows. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
    @Test
    public void launchReachesMainMenu()
    {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        for (int i = 0; i < 200 && GameScreen.currentScreen != 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("Screen " + GameScreen.currentScreen + ", assets loaded "
                + (int) (MapResources.assetLoader.getProgress() * 100) + "%");
        assertEquals(6, GameScreen.currentScreen);
        assertTrue(MapResources.assetLoader.update());
    }
}
