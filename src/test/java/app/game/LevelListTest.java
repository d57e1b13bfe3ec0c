/*
 * Builds a LevelList and checks by object identity that getLevel maps a one-based number onto the
 * levels list and sends an out-of-range number to the first entry.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** LevelList: the level numbers the menu, level select and result panel ask for. */
public class LevelListTest
{
    /** Levels are numbered 1 to 100 in list order; a number past the end gives level 1 (the
     *  level select counts its buttons by that fallback). */
    @Test
    public void levelsAreNumberedFromOneAndFallBackToTheFirstPastTheEnd()
    {
        LevelList list = new LevelList();
        assertEquals(100, list.levels.size());
        assertSame(list.levels.get(0), list.getLevel(1));
        assertSame(list.levels.get(41), list.getLevel(42));
        assertSame(list.levels.get(99), list.getLevel(100));
        // 101 is one past the last index, 99, so the fallback returns index 0.
        assertSame(list.levels.get(0), list.getLevel(101));
    }
}
