// Stand-in for libGDX's Files (the type of Gdx.files; placeholder name): internal files are the
// app's assets, read through Android's AssetManager.
package f.a.a;

import android.content.res.AssetManager;

public class Files {
    private final AssetManager assets;

    public Files(AssetManager assets) {
        this.assets = assets;
    }

    /** internal(path) */
    public f.a.a.u.a_2 b(String path) {
        return new f.a.a.u.a_2(path, assets);
    }
}
