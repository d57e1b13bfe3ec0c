// Stand-in for the GMS Tasks helpers (com.google.android.gms.tasks.Tasks, obfuscated f.b.a.a.h.k).
package f.b.a.a.h;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class k {
    private k() {
    }

    /** forResult: a task already completed with the value. */
    public static <T> h<T> e(T value) {
        h<T> task = new h<>();
        task.finish(value, null);
        return task;
    }

    /** forException: a task already failed with the exception (used by the other stand-ins). */
    public static <T> h<T> d(Exception error) {
        h<T> task = new h<>();
        task.finish(null, error);
        return task;
    }

    /** call: runs the callable on the executor; the task completes with its value or failure. */
    public static <T> h<T> c(Executor executor, final Callable<T> callable) {
        final h<T> task = new h<>();
        executor.execute(() -> {
            try {
                task.finish(callable.call(), null);
            } catch (Exception e) {
                task.finish(null, e);
            }
        });
        return task;
    }
}
