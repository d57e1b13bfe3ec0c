/*
 * Creates the loaded object in one step in c(), straight from the resolved file. Nothing has to be
 * queued before it, because a() always returns a new empty array. When a parameter is given, its
 * f_3 and g are handed to N on the new object before it is returned. A null parameter skips that
 * step.
 */
package app.core;

import f.a.a.r.f.n;
import f.a.a.r.f.p;

/**
 * Texture loader registered beside TextureLoader. A texture needs no other asset, so a() hands back
 * an empty list, and c() reads the file and applies the filters of the parameter when one is given.
 */
public class ImageLoader extends n<f.a.a.v.m, p.b_2> {

    public ImageLoader(f.a.a.r.f.e_2 resolver) {
        super(resolver);
    }

    @Override
    public com.badlogic.gdx.utils.Array<f.a.a.r.a_2> a(String fileName, f.a.a.u.a_2 file,
                                                    p.b_2 parameter) {
        return new com.badlogic.gdx.utils.Array<f.a.a.r.a_2>();
    }

    @Override
    public f.a.a.v.m c(f.a.a.r.e_2 manager, String fileName, f.a.a.u.a_2 file,
                       p.b_2 parameter) {
        f.a.a.v.m texture = new f.a.a.v.m(file);
        // Without a parameter the texture keeps the filters it was created with.
        if (parameter != null) {
            texture.N(parameter.f_3, parameter.g);
        }
        return texture;
    }

}
