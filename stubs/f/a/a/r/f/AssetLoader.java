// Stand-in for libGDX's AssetLoader (the code never names it; placeholder name): resolves names
// to files and lists an asset's dependencies (a = getDependencies).
package f.a.a.r.f;

import f.a.a.r.AssetLoaderParameters;

public abstract class AssetLoader<T, P extends AssetLoaderParameters<T>> {
    private final e_2 resolver;

    public AssetLoader(e_2 resolver) {
        this.resolver = resolver;
    }

    public f.a.a.u.a_2 resolve(String fileName) {
        return resolver.resolve(fileName);
    }

    /** getDependencies; null or an empty array when there are none. */
    public abstract com.badlogic.gdx.utils.Array<f.a.a.r.a_2> a(String fileName, f.a.a.u.a_2 file, P parameter);
}
