// Stand-in for the Play Core Task (com.google.android.play.core.tasks.Task, obfuscated
// f.b.a.b.a.d.e): made already completed with a result; listeners are posted to the main looper.
package f.b.a.b.a.d;

import android.os.Handler;
import android.os.Looper;

public class e_2<T> {
    private final T result;

    public e_2(T result) {
        this.result = result;
    }

    /** isSuccessful */
    public boolean g() {
        // Always true here, while the Play Core Task is successful only once it has completed
        // without a failure.
        return true;
    }

    /** getResult */
    public T e() {
        return result;
    }

    /** addOnCompleteListener */
    public e_2<T> a(final a_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }
}
