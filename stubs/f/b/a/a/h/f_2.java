// Stand-in for the GMS OnSuccessListener (com.google.android.gms.tasks, obfuscated f.b.a.a.h.f).
package f.b.a.a.h;

public interface f_2<T> {
    /** onSuccess */
    void a(T result);
}
