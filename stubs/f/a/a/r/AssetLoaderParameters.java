// Stand-in for libGDX's AssetLoaderParameters (the code never names it; placeholder name): the
// base of the per-type loader parameters.
package f.a.a.r;

public class AssetLoaderParameters<T> {
    public AssetLoaderParameters() {
    }
}
