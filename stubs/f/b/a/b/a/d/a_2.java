// Stand-in for the Play Core OnCompleteListener (com.google.android.play.core.tasks; the code only
// implements it with lambdas, so this name is a placeholder).
package f.b.a.b.a.d;

public interface a_2<T> {
    /** onComplete */
    void a(e_2<T> task);
}
