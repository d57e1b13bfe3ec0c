// Stand-in for libGDX's FileHandle (obfuscated name f.a.a.u.a_2) for internal files: the app's
// assets, opened through Android's AssetManager. Paths may come with '\' separators (map names
// such as "data\\beach.mp"); they are used with '/' when the file is opened and by j().
package f.a.a.u;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class a_2 {
    private final String path;
    private final AssetManager assets;

    public a_2(String path, AssetManager assets) {
        this.path = path;
        this.assets = assets;
    }

    /** path(), with '/' separators */
    public String j() {
        return path.replace('\\', '/');
    }

    /** parent() */
    public a_2 i() {
        String p = j();
        int slash = p.lastIndexOf('/');
        return new a_2(slash < 0 ? "" : p.substring(0, slash), assets);
    }

    public a_2 child(String name) {
        String p = j();
        return new a_2(p.isEmpty() ? name : p + "/" + name, assets);
    }

    /** The file name after the last '/'. */
    public String name() {
        String p = j();
        return p.substring(p.lastIndexOf('/') + 1);
    }

    private String assetPath() {
        String p = j();
        while (p.startsWith("/")) p = p.substring(1);
        return p;
    }

    /** Opens the file; throws if it does not exist. */
    public InputStream read() {
        try {
            return assets.open(assetPath());
        } catch (IOException e) {
            throw new RuntimeException("File not found: " + path + " (Internal)", e);
        }
    }

    public boolean exists() {
        try {
            // Only files count as existing here. libGDX's Android internal handle also reports a
            // directory with entries as existing.
            assets.open(assetPath()).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public byte[] readBytes() {
        InputStream in = read();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) out.write(buffer, 0, count);
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + path, e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }

    /** readString(), UTF-8 */
    public String o() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return j();
    }
}
