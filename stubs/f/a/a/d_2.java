// Stand-in for libGDX's Game (obfuscated name f.a.a.d_2): an ApplicationListener whose resize,
// render and dispose do nothing of their own (the code uses no Screen).
package f.a.a;

public abstract class d_2 implements ApplicationListener {
    public d_2() {
    }

    @Override
    public void a() {
    }

    @Override
    public void d(int width, int height) {
    }

    @Override
    public void f() {
    }
}
