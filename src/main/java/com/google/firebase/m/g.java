/*
 * Keeps records in an l storage, turns them into one compressed header string, and records new
 * entries, with both jobs run on one background thread. j() stores the current time together with
 * the value read from the c provider. a() reads the stored entries, calls the storage's b(), and
 * serializes the entries as JSON, then gzip, then base64. Both storage paths lock on this
 * instance, so a write never interleaves with a read-and-serialize pass. Each public path first
 * checks e.d.d.i.a on the context and queues nothing when it is false.
 */
package com.google.firebase.m;

import android.content.Context;
import android.util.Base64OutputStream;

import com.google.firebase.components.n;
import com.google.firebase.components.u;
import com.google.firebase.n.b_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class g implements j, k {
    /**
     * Every thread the executor creates carries this fixed name.
     */
    private static final ThreadFactory f_3 = runnable -> new Thread(runnable, "heartbeat-information-executor");
    private final b_2<l> a;
    private final Set<h> d;
    private final Executor e_4;
    private final b_2<com.google.firebase.p.i> c;
    private final Context b;

    private g(Context context, String key, Set<h> sources, b_2<com.google.firebase.p.i> userAgent) {
        // With core size 0, max 1 and an unbounded queue, tasks run one at a time in the order
        // they were submitted. The worker exits after 30 idle seconds and a new one starts on the
        // next submission. The lambda builds a fresh l from context and key each time it is
        // invoked.
        this(() -> new l(context, key), sources,
                new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), f_3), userAgent, context);
    }

    /**
     * Takes every collaborator directly, so the storage source, executor and user-agent source can
     * be supplied from outside.
     */
    g(b_2<l> storage, Set<h> sources, Executor executor, b_2<com.google.firebase.p.i> userAgent, Context context) {
        this.a = storage;
        this.d = sources;
        this.e_4 = executor;
        this.c = userAgent;
        this.b = context;
    }

    /**
     * Declares g as the provider for g, j and k and lists the four dependencies. The factory then
     * reads each dependency back from the container, taking the storage key from l() on the
     * com.google.firebase.h instance.
     */
    public static n<g> b() {
        n.b_2 builder = n.b(g.class, j.class, k.class);
        builder.b(u.h(Context.class));
        builder.b(u.h(com.google.firebase.h.class));
        builder.b(u.j(h.class));
        builder.b(u.i(com.google.firebase.p.i.class));
        builder.e(container -> new g(container.a(Context.class), container.a(com.google.firebase.h.class).l(),
                container.b(h.class), container.c(com.google.firebase.p.i.class)));
        return builder.c();
    }

    // Builds a gzip-compressed, base64-encoded JSON header from the stored heartbeats and clears them.
    private String d() throws IOException, JSONException {
        synchronized (this) {
            l storage = a.get();
            // The list is read before storage.b() runs, so the entries captured here are what gets
            // serialized.
            List<m> entries = storage.c();
            storage.b();
            JSONArray array = new JSONArray();
            for (int i = 0; i < entries.size(); i++) {
                m entry = entries.get(i);
                JSONObject object = new JSONObject();
                object.put("agent", entry.c());
                object.put("dates", new JSONArray(entry.b()));
                array.put(object);
            }
            JSONObject header = new JSONObject();
            // The header holds two keys: heartbeats, an array with one object per entry, and
            // version, the string 2.
            header.put("heartbeats", array);
            header.put("version", "2");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try (Base64OutputStream base64Stream = new Base64OutputStream(stream, 11)) {
                // The gzip stream closes first and writes its trailer into the base64 stream,
                // which then flushes its last bytes when it closes. Reading stream before both are
                // closed would give truncated output.
                try (GZIPOutputStream gzipStream = new GZIPOutputStream(base64Stream)) {
                    gzipStream.write(header.toString().getBytes("UTF-8"));
                }
            }
            return stream.toString("UTF-8");
        }
    }

    private Void g() {
        synchronized (this) {
            // Passes the current wall-clock time in milliseconds and c.get().a() to the storage's
            // e(). The lock keeps this from running in the middle of d().
            a.get().e(System.currentTimeMillis(), c.get().a());
            return null;
        }
    }

    @Override
    public f.b.a.a.h.h<String> a() {
        // When the check fails, nothing is queued and storage is not read; the caller gets
        // f.b.a.a.h.k.e applied to an empty string.
        if (!e.d.d.i.a(b)) {
            return f.b.a.a.h.k.e("");
        }
        return f.b.a.a.h.k.c(e_4, () -> d());
    }

    public f.b.a.a.h.h<Void> j() {
        // A Set's size is never negative, so this is an emptiness test: with no h sources
        // registered, nothing is recorded.
        if (d.size() <= 0) {
            return f.b.a.a.h.k.e(null);
        }
        if (!e.d.d.i.a(b)) {
            return f.b.a.a.h.k.e(null);
        }
        return f.b.a.a.h.k.c(e_4, () -> g());
    }
}
