/*
 * Swaps the files handler for a wrapper that serves in-memory texts, then builds MapResources for
 * a 200 × 400 screen. It checks the names and normalised paths read from the defs table and the
 * raw keys of the map list. It then loads one map and checks the single sprite built from it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnetor.game.GameDriver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules: the defs table ('\' or '/' paths), the map list's raw keys and the 31-field sprite lines. */
@RunWith(RobolectricTestRunner.class)
public class MapResourcesTest
{
    private static final String SPRITE = ",0,0,0,0,0,0,0,LOOP,2,1,255,0,0,255,0,0,0,0,0,0,0,0,false,0,0,";

    /** Serves these texts as data files; every other path is read from the shipped assets. */
    private static void serve(Map<String, String> texts)
    {
        f.a.a.Files shipped = f.a.a.i.e;
        f.a.a.i.e = new f.a.a.Files(null)
        {
            @Override
            public f.a.a.u.a_2 b(String path)
            {
                // Backslashes are replaced before lookup, so a request for data\test.mp finds the
                // text stored under data/test.mp.
                String text = texts.get(path.replace('\\', '/'));
                if (text == null) {
                    // Paths without a text fall through to the saved handler, which is how the
                    // background image and atlases named by the map get loaded.
                    return shipped.b(path);
                }
                return new f.a.a.u.a_2(path, null)
                {
                    @Override
                    public String o()
                    {
                        return text;
                    }
                };
            }
        };
    }

    @Test
    public void defsMapListAndSpriteLinesAreRead()
    {
        GameDriver.start();
        Map<String, String> texts = new HashMap<>();
        // The last line has no comma and yields no entry. SKY is a BACKGROUND, so it is not among
        // spriteNames either.
        texts.put("data/teste.defs", "CLOD,sprites\\ls\\clod.spr,SPRITE\nCANN,sheets/cann.spr,SPRITE\n"
                + "SKY,backgrounds\\ls.png,BACKGROUND\nno divisor here\n");
        texts.put("data/lista.mplist", "data\\test.mp\r\ndata/ls.mp\r\n");
        texts.put("data/test.mp", "BACKGROUND:SKY\n"
                + "@SPRITE:CLOD,0.25,0.5,0.5,0.1,0,1,0,0,0,0,0,LOOP,2,1,255,0,0,255,0,0,0,0,0,0,0,0,false,0,0,cloud\n"
                + "*@SPRITE:CANN,0,0,1,1" + SPRITE + "commented\n"
                + "@SPRITE:CANN,0,0,1,1" + SPRITE + "MID\n");
        serve(texts);
        MapResources resources = new MapResources("data/teste.defs", 200f, 400f);

        assertEquals(new HashSet<>(Arrays.asList("CLOD", "CANN")), MapResources.spriteNames.keySet());
        assertEquals("data/sprites/ls/clod.spr", MapResources.getSpritePath("CLOD"));
        assertEquals("data/sheets/cann.spr", MapResources.getSpritePath("CANN"));
        assertEquals("data/backgrounds/ls.png", MapResources.getBackgroundPath("SKY"));
        // maps are known by their lines as written, without the line ends
        assertEquals(new HashSet<>(Arrays.asList("data\\test.mp", "data/ls.mp")), MapResources.mapContents.keySet());

        resources.changeMap("data\\test.mp");
        // At most 1000 update calls. The loop ends early once update reports everything loaded,
        // and the assert below catches a load that never finished.
        for (int i = 0; i < 1000 && !MapResources.assetLoader.update(); i++) {
            // load the map's background and atlases
        }
        assertTrue(MapResources.assetLoader.isLoaded("data/backgrounds/ls.png"));
        MapResources.assetLoader.buildSprites();

        // only the plain line makes a sprite: position and size are fractions times the line's
        // scale (2, 1) of a 200 x 400 screen, the origin the middle of the unscaled size
        assertEquals(1, resources.sprites.size);
        SlidingTile cloud = resources.sprites.get(0);
        assertEquals("CLOD", cloud.getName());
        assertEquals("cloud", cloud.getLabel());
        // With scale (2, 1) on 200 × 400: x = 0.25 × 200 × 2 = 100, y = 0.5 × 400 × 1 = 200, width
        // = 0.5 × 200 × 2 = 200, height = 0.1 × 400 × 1 = 40. The origin is half the unscaled 100
        // × 40, so 50 and 20.
        assertEquals(100f, cloud.getX(), 1e-3f);
        assertEquals(200f, cloud.getY(), 1e-3f);
        assertEquals(200f, cloud.getWidth(), 1e-3f);
        assertEquals(40f, cloud.getHeight(), 1e-3f);
        assertEquals(50f, cloud.getOriginX(), 1e-3f);
        assertEquals(20f, cloud.getOriginY(), 1e-3f);
        // The line's 255,0,0 colour comes back as r 1 and g 0.
        assertEquals(1f, cloud.getTint().r, 1e-3f);
        assertEquals(0f, cloud.getTint().g, 1e-3f);
    }
}
