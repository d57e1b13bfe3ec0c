// Stand-in for libGDX's ApplicationListener (the code never names it; placeholder name).
// create e(), resize d(w,h), render f(), dispose a().
package f.a.a;

public interface ApplicationListener {
    void e();

    void d(int width, int height);

    void f();

    void a();
}
