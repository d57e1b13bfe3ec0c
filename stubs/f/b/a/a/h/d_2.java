// Stand-in for the GMS OnCompleteListener (com.google.android.gms.tasks, obfuscated f.b.a.a.h.d).
package f.b.a.a.h;

public interface d_2<T> {
    /** onComplete */
    void a(h<T> task);
}
