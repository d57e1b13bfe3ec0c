/*
 * Checks which format and filters TextureLoader assigns to the single page of one atlas file,
 * depending only on the atlas name it is given. page passes cann.atlas under each name to the
 * loader's a() and returns that page's parameter. Listed background names keep the page's own
 * RGBA8888 Linear settings, while other names get RGBA4444 Nearest. With TextureLoader.debug set,
 * even a listed name gets the reduced settings.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import com.jalnetor.game.GameDriver;

import f.a.a.r.f.p;
import f.a.a.v.k;
import f.a.a.v.m;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Only the listed background atlases keep their page settings; others load as RGBA4444, Nearest. */
@RunWith(RobolectricTestRunner.class)
public class TextureLoaderTest
{
    // cann.atlas has one page, cann.png: RGBA8888, Linear,Linear
    private static p.b_2 page(String atlasName)
    {
        TextureLoader loader = new TextureLoader(new f.a.a.r.f.q.a_2());
        com.badlogic.gdx.utils.Array<f.a.a.r.a_2> pages = loader.a(atlasName, f.a.a.i.e.b("data/sheets/cann.atlas"), null);
        assertEquals(1, pages.size);
        assertEquals("data/sheets/cann.png", pages.get(0).fileName);
        return (p.b_2) pages.get(0).params;
    }

    private static void assertSettings(String atlasName, k.c_2 format, m.b_2 filter)
    {
        p.b_2 params = page(atlasName);
        assertEquals(atlasName, format, params.b);
        assertEquals(atlasName, filter, params.f_3);
        assertEquals(atlasName, filter, params.g);
    }

    @Test
    public void listedBackgroundsKeepPageSettings()
    {
        GameDriver.start();
        assertSettings("data/backgrounds/icebg.atlas", k.c_2.RGBA8888, m.b_2.Linear);
        assertSettings("data/backgrounds/Flor2.atlas", k.c_2.RGBA8888, m.b_2.Linear);
        assertSettings("data/sheets/cann.atlas", k.c_2.RGBA4444, m.b_2.Nearest);
        TextureLoader.debug = true;
        try {
            assertSettings("data/backgrounds/icebg.atlas", k.c_2.RGBA4444, m.b_2.Nearest);
        } finally {
            // debug is static, so it is reset in finally to keep later tests unaffected.
            TextureLoader.debug = false;
        }
    }
}
