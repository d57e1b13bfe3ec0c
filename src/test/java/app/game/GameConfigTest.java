/*
 * Seeds the BUBBLE preferences with stars n under STARS_LEVEL_n before GameDriver.start, checks
 * each key reads back its own value, then overwrites each with 200 + n. Keys outside 1 to 100, in
 * lower case or with a leading zero must read 0 even after being set. The last loop proves that
 * setting them left every real level's stars untouched.
 */
package app.game;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.jalnetor.game.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each "STARS_LEVEL_n" key reads and writes level n's own stars, levels 1 to 100. */
@RunWith(RobolectricTestRunner.class)
public class GameConfigTest
{
    @Test
    public void starKeysReachTheirOwnLevel()
    {
        // stars saved by an earlier game come back at launch under the same key
        SharedPreferences.Editor saved = RuntimeEnvironment.getApplication()
                .getSharedPreferences("BUBBLE", 0).edit();
        for (int n = 1; n <= 100; n++) {
            saved.putInt("STARS_LEVEL_" + n, n);
        }
        // commit writes synchronously, so the values are stored before start reads them.
        saved.commit();
        GameDriver.start();
        for (int n = 1; n <= 100; n++) {
            assertEquals("loaded level " + n, n, GameConfig.getStarsForLevel("STARS_LEVEL_" + n));
        }

        for (int n = 1; n <= 100; n++) {
            GameConfig.setStarsForLevel("STARS_LEVEL_" + n, 200 + n);
        }
        for (String unknown : new String[] {"STARS_LEVEL_0", "STARS_LEVEL_101", "stars_level_1", "STARS_LEVEL_01"}) {
            GameConfig.setStarsForLevel(unknown, 7);
            assertEquals(unknown, 0, GameConfig.getStarsForLevel(unknown));
        }
        for (int n = 1; n <= 100; n++) {
            assertEquals("set level " + n, 200 + n, GameConfig.getStarsForLevel("STARS_LEVEL_" + n));
        }
    }
}
