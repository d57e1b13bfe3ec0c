// Stand-in for libGDX's SoundLoader (placeholder name): the AssetManager's built-in loader for
// Sound; the file must exist.
package f.a.a.r.f;

import f.a.a.r.AssetLoaderParameters;
import f.a.a.s.b_2;
import f.a.a.t.a.AndroidSound;

public class SoundLoader extends n<b_2, AssetLoaderParameters<b_2>> {
    public SoundLoader(e_2 resolver) {
        super(resolver);
    }

    @Override
    public com.badlogic.gdx.utils.Array<f.a.a.r.a_2> a(String fileName, f.a.a.u.a_2 file, AssetLoaderParameters<b_2> parameter) {
        return null;
    }

    @Override
    public b_2 c(f.a.a.r.e_2 manager, String fileName, f.a.a.u.a_2 file, AssetLoaderParameters<b_2> parameter) {
        if (!file.exists()) throw new RuntimeException("Sound file not found: " + file.j());
        // This stub returns a silent AndroidSound without reading the file. libGDX's loader opens
        // the file through Gdx.audio.
        return new AndroidSound();
    }
}
