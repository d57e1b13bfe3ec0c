/*
 * Builds an m atlas object in two steps that share the atlasData field. Method a creates atlasData
 * from the file and returns one f.a.a.v.m dependency per page, with texture settings chosen by
 * debug and the file name. Method c then looks up each page's texture with manager.K and wraps
 * atlasData in a new m. Since atlasData is one field, a must run before c for the same file, and
 * an instance holds one file's data at a time.
 */
package app.core;

import com.badlogic.gdx.graphics.g2d.m;

import f.a.a.r.f.n;
import f.a.a.r.f.o;
import f.a.a.r.f.p;
import f.a.a.v.k;

import java.util.Arrays;
import java.util.Locale;

public class TextureLoader extends n<com.badlogic.gdx.graphics.g2d.m, o.a_2> {

    /**
     * When true, every page gets RGBA4444 and Nearest, even the backgrounds named below.
     */
    public static boolean debug;

    m.c_2 atlasData;

    public TextureLoader(f.a.a.r.f.e_2 resolver) {
        super(resolver);
    }

    @Override
    public com.badlogic.gdx.utils.Array<f.a.a.r.a_2> a(String fileName, f.a.a.u.a_2 file,
                                                    o.a_2 parameter) {

        f.a.a.u.a_2 imgDir = file.i();

        if (parameter != null) {
            // parameter.b is passed through; with no parameter, false is used.
            atlasData = new m.c_2(file, imgDir, parameter.b);
        } else {
            atlasData = new m.c_2(file, imgDir, false);
        }

        com.badlogic.gdx.utils.Array<f.a.a.r.a_2> deps = new com.badlogic.gdx.utils.Array<f.a.a.r.a_2>();

        for (m.c_2.p page : atlasData.a()) {
            p.b_2 params = new p.b_2();

            if (debug) {
                params.b = k.c_2.RGBA4444;
                params.c = false;
                params.f_3 = f.a.a.v.m.b_2.Nearest;
                params.g = f.a.a.v.m.b_2.Nearest;
            } else {
                // only the listed backgrounds keep the atlas page settings
                if (Arrays.asList("KONG TUCA AREA BACKDUN BLUEDUN DUNG DESERV FLOR2 FLOREST ICEBG BROWNDUNG".split(" ")).contains(fileName.substring(fileName.lastIndexOf('/') + 1, fileName
                        .lastIndexOf('.')).toUpperCase(Locale.ENGLISH).trim())) {
                    params.b = page.f_3;
                    params.c = page.e;
                    params.f_3 = page.g;
                    params.g = page.h;
                } else {
                    params.b = k.c_2.RGBA4444;
                    params.c = false;
                    params.f_3 = f.a.a.v.m.b_2.Nearest;
                    params.g = f.a.a.v.m.b_2.Nearest;
                }
            }

            // One dependency per page, keyed by page.a.
            deps.add(new f.a.a.r.a_2<>(page.a, f.a.a.v.m.class, params));
        }

        return deps;
    }

    @Override
    public com.badlogic.gdx.graphics.g2d.m c(f.a.a.r.e_2 manager, String fileName, f.a.a.u.a_2 file,
                                             o.a_2 parameter) {
        for (m.c_2.p page : atlasData.a()) {
            // Backslashes in the page path become slashes before lookup, e.g. "img\a.png" becomes
            // "img/a.png".
            page.b = manager.K(page.a.j().replaceAll("\\\\", "/"), f.a.a.v.m.class);
        }
        return new com.badlogic.gdx.graphics.g2d.m(atlasData);
    }

}
