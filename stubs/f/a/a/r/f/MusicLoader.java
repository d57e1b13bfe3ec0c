// Stand-in for libGDX's MusicLoader (placeholder name): the AssetManager's built-in loader for
// Music; the file must exist.
package f.a.a.r.f;

import f.a.a.r.AssetLoaderParameters;
import f.a.a.s.a_2;
import f.a.a.t.a.AndroidMusic;

public class MusicLoader extends n<a_2, AssetLoaderParameters<a_2>> {
    public MusicLoader(e_2 resolver) {
        super(resolver);
    }

    @Override
    public com.badlogic.gdx.utils.Array<f.a.a.r.a_2> a(String fileName, f.a.a.u.a_2 file, AssetLoaderParameters<a_2> parameter) {
        return null;
    }

    @Override
    public a_2 c(f.a.a.r.e_2 manager, String fileName, f.a.a.u.a_2 file, AssetLoaderParameters<a_2> parameter) {
        if (!file.exists()) throw new RuntimeException("Music file not found: " + file.j());
        // This stub returns a silent AndroidMusic without reading the file. libGDX's loader opens
        // the file through Gdx.audio.
        return new AndroidMusic();
    }
}
