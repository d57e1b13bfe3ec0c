// Stand-in for libGDX's SynchronousAssetLoader (obfuscated name f.a.a.r.f.n): c = load, run by
// the AssetManager after the dependencies are loaded.
package f.a.a.r.f;

import f.a.a.r.AssetLoaderParameters;

public abstract class n<T, P extends AssetLoaderParameters<T>> extends AssetLoader<T, P> {
    public n(e_2 resolver) {
        super(resolver);
    }

    public abstract T c(f.a.a.r.e_2 manager, String fileName, f.a.a.u.a_2 file, P parameter);
}
