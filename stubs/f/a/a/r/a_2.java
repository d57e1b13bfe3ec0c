// Stand-in for libGDX's AssetDescriptor (obfuscated name f.a.a.r.a_2): a dependency a loader
// asks for (file, type, parameters). The asset's name is the file's path with '/' separators.
package f.a.a.r;

public class a_2<T> {
    public final String fileName;
    public final f.a.a.u.a_2 file;
    public final Class<T> type;
    public final AssetLoaderParameters<T> params;

    public a_2(f.a.a.u.a_2 file, Class<T> type, AssetLoaderParameters<T> params) {
        this.file = file;
        this.fileName = file.j();
        this.type = type;
        this.params = params;
    }

    @Override
    public String toString() {
        return fileName + ", " + type.getName();
    }
}
