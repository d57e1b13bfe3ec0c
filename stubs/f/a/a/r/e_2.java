// Stand-in for libGDX's AssetManager (obfuscated name f.a.a.r.e_2). Assets are queued with e0
// and loaded on the calling thread by n0 through the loader registered for their type (h0), each
// asset's dependencies (from the loader's a()) first. Built-in loaders: Sound and Music.
// n0 loads one queued asset (with its dependencies) per call, so progress X() advances frame by
// frame the same way on every machine; it returns true once the queue is empty. A file that is
// missing or unreadable makes the load throw.
package f.a.a.r;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import f.a.a.r.f.AssetLoader;
import f.a.a.r.f.MusicLoader;
import f.a.a.r.f.SoundLoader;

public class e_2 implements com.badlogic.gdx.utils.Disposable {
    private static final class Entry {
        final String name;
        final Class<?> type;
        final AssetLoaderParameters<?> params;
        Object asset;

        Entry(String name, Class<?> type, AssetLoaderParameters<?> params) {
            this.name = name;
            this.type = type;
            this.params = params;
        }
    }

    private final Map<Class<?>, AssetLoader<?, ?>> loaders = new HashMap<Class<?>, AssetLoader<?, ?>>();
    private final Map<String, Entry> loaded = new LinkedHashMap<String, Entry>();
    private final List<Entry> queue = new ArrayList<Entry>();
    private int queuedCount;
    private int loadedCount;

    public e_2() {
        // Only Sound and Music get loaders here. libGDX's AssetManager also registers Texture,
        // TextureAtlas, BitmapFont and other loaders by default, so loading those types here
        // throws unless a loader is set with h0.
        f.a.a.r.f.q.a_2 internal = new f.a.a.r.f.q.a_2();
        loaders.put(f.a.a.s.b_2.class, new SoundLoader(internal));
        loaders.put(f.a.a.s.a_2.class, new MusicLoader(internal));
    }

    /** setLoader(type, loader) */
    public <T, P extends AssetLoaderParameters<T>> void h0(Class<T> type, AssetLoader<T, P> loader) {
        loaders.put(type, loader);
    }

    /** load(fileName, type): queues the asset unless it is already queued or loaded. */
    public <T> void e0(String fileName, Class<T> type) {
        e0(fileName, type, null);
    }

    public <T> void e0(String fileName, Class<T> type, AssetLoaderParameters<T> params) {
        Entry done = loaded.get(fileName);
        if (done != null) {
            checkType(done, type);
            return;
        }
        for (Entry e : queue) {
            if (e.name.equals(fileName)) {
                checkType(e, type);
                return;
            }
        }
        if (queue.isEmpty()) {
            // A new batch of work: progress starts again from 0.
            queuedCount = 0;
            loadedCount = 0;
        }
        queue.add(new Entry(fileName, type, params));
        queuedCount++;
    }

    private static void checkType(Entry e, Class<?> type) {
        if (e.type != type) {
            throw new RuntimeException("Asset with name '" + e.name + "' already queued or loaded, but has different type (expected: "
                    + type.getSimpleName() + ", found: " + e.type.getSimpleName() + ")");
        }
    }

    /** get(fileName, type): the loaded asset; throws if it is not loaded. */
    public <T> T K(String fileName, Class<T> type) {
        Entry e = loaded.get(fileName);
        if (e == null || e.type != type) {
            throw new RuntimeException("Asset not loaded: " + fileName);
        }
        return type.cast(e.asset);
    }

    /** Queued or loaded. */
    public boolean u(String fileName) {
        if (loaded.containsKey(fileName)) return true;
        for (Entry e : queue) if (e.name.equals(fileName)) return true;
        return false;
    }

    /** isLoaded */
    public boolean d0(String fileName) {
        return loaded.containsKey(fileName);
    }

    /** unload: drops a queued asset, or disposes and forgets a loaded one. */
    public void l0(String fileName) {
        for (int n = 0; n < queue.size(); n++) {
            if (queue.get(n).name.equals(fileName)) {
                queue.remove(n);
                queuedCount--;
                return;
            }
        }
        // This stub keeps no reference counts: the asset is disposed at once and its dependencies
        // stay loaded. libGDX counts repeated loads and disposes an asset, together with its
        // dependencies, only when its count reaches zero.
        Entry e = loaded.remove(fileName);
        if (e == null) {
            throw new RuntimeException("Asset not loaded: " + fileName);
        }
        if (e.asset instanceof com.badlogic.gdx.utils.Disposable) {
            ((com.badlogic.gdx.utils.Disposable) e.asset).dispose();
        }
    }

    /** getProgress, 0..1: the share of the assets queued since the queue was last empty that are loaded. */
    public float X() {
        if (queuedCount <= 0) return 1f;
        return Math.min(1f, loadedCount / (float) queuedCount);
    }

    /** update(millis): loads the next queued asset; true when nothing is left to load. */
    public boolean n0(int millis) {
        // millis is ignored and exactly one queued asset loads per call. libGDX's update keeps
        // loading until the given time is used up.
        if (!queue.isEmpty()) {
            Entry next = queue.remove(0);
            load(next.name, next.type, next.params);
            loadedCount++;
        }
        return queue.isEmpty();
    }

    public int getQueuedCount() {
        return queue.size();
    }

    public int getLoadedCount() {
        return loaded.size();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void load(String fileName, Class<?> type, AssetLoaderParameters<?> params) {
        Entry existing = loaded.get(fileName);
        if (existing != null) {
            checkType(existing, type);
            return;
        }
        AssetLoader loader = loaders.get(type);
        if (loader == null) {
            throw new RuntimeException("No loader for type: " + type.getSimpleName());
        }
        // libGDX also runs asynchronous loaders, on its executor. Here they are rejected.
        if (!(loader instanceof f.a.a.r.f.n)) {
            throw new RuntimeException("Only synchronous loaders are supported: " + loader.getClass().getName());
        }
        try {
            f.a.a.u.a_2 file = loader.resolve(fileName);
            com.badlogic.gdx.utils.Array<a_2> deps = loader.a(fileName, file, params);
            if (deps != null) {
                for (a_2 dep : deps) {
                    load(dep.fileName, dep.type, dep.params);
                }
            }
            Object asset = ((f.a.a.r.f.n) loader).c(this, fileName, file, params);
            Entry e = new Entry(fileName, type, params);
            e.asset = asset;
            loaded.put(fileName, e);
        } catch (RuntimeException ex) {
            throw new RuntimeException("Couldn't load asset: " + fileName, ex);
        }
    }

    /** dispose: disposes every loaded asset and forgets the queue. */
    @Override
    public void dispose() {
        List<Entry> all = new ArrayList<Entry>(loaded.values());
        loaded.clear();
        queue.clear();
        queuedCount = 0;
        loadedCount = 0;
        for (int n = all.size() - 1; n >= 0; n--) {
            Object asset = all.get(n).asset;
            if (asset instanceof com.badlogic.gdx.utils.Disposable) {
                ((com.badlogic.gdx.utils.Disposable) asset).dispose();
            }
        }
    }
}
