// Stand-in for libGDX's Rectangle (obfuscated name com.badlogic.gdx.math.m): fields k, l, m, n =
// x, y, width, height.
package com.badlogic.gdx.math;

public class m {
    public float k;
    public float l;
    public float m;
    public float n;

    public m(float x, float y, float width, float height) {
        g(x, y, width, height);
    }

    /** set */
    public m g(float x, float y, float width, float height) {
        k = x;
        l = y;
        m = width;
        n = height;
        return this;
    }

    /** overlaps */
    public boolean f(m r) {
        return k < r.k + r.m && k + m > r.k && l < r.l + r.n && l + n > r.l;
    }

    /** getHeight */
    public float b() {
        return n;
    }

    /** getWidth */
    public float c() {
        return m;
    }

    /** getX */
    public float d() {
        return k;
    }

    /** getY */
    public float e() {
        return l;
    }

    @Override
    public String toString() {
        return "[" + k + "," + l + "," + m + "," + n + "]";
    }
}
