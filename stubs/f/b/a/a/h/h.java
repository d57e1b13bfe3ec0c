// Stand-in for the GMS Task (com.google.android.gms.tasks.Task, obfuscated f.b.a.a.h.h): a result
// or a failure set once; listeners are posted to the main looper. getResult waits for a task that
// is still running on another thread (see Tasks.c).
package f.b.a.a.h;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class h<T> {
    private boolean complete;
    private T result;
    private Exception failure;
    private final List<Runnable> waiting = new ArrayList<>();

    synchronized void finish(T value, Exception error) {
        result = value;
        failure = error;
        complete = true;
        notifyAll();
        for (Runnable r : waiting) {
            post(r);
        }
        waiting.clear();
    }

    private synchronized void whenComplete(Runnable r) {
        if (complete) {
            post(r);
        } else {
            waiting.add(r);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private synchronized void await() {
        // Waits up to ten seconds for completion, while the GMS Task's getResult throws
        // IllegalStateException at once if the task is not complete.
        long end = System.currentTimeMillis() + 10000;
        while (!complete && System.currentTimeMillis() < end) {
            try {
                wait(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
    }

    /** isSuccessful */
    public synchronized boolean o() {
        return complete && failure == null;
    }

    /** getResult: the result, or a RuntimeException carrying the failure. */
    public synchronized T l() {
        await();
        if (failure != null) {
            // GMS wraps the failure in RuntimeExecutionException, a RuntimeException subclass,
            // while this stub throws a plain RuntimeException.
            throw new RuntimeException(failure);
        }
        return result;
    }

    /** addOnSuccessListener */
    public h<T> f(final f_2<? super T> listener) {
        whenComplete(() -> {
            if (o()) {
                listener.a(result);
            }
        });
        return this;
    }

    /** addOnCompleteListener (the activity is not tracked) */
    public h<T> b(Activity activity, final d_2<T> listener) {
        whenComplete(() -> listener.a(this));
        return this;
    }
}
