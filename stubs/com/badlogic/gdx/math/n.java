// Stand-in for libGDX's Vector2 (obfuscated name com.badlogic.gdx.math.n): fields k, l = x, y.
package com.badlogic.gdx.math;

public class n {
    public float k;
    public float l;

    public n() {
    }

    public n(float x, float y) {
        k = x;
        l = y;
    }

    public n(n v) {
        k = v.k;
        l = v.l;
    }

    /** set */
    public n e(float x, float y) {
        k = x;
        l = y;
        return this;
    }

    /** add */
    public n a(n v) {
        k += v.k;
        l += v.l;
        return this;
    }

    /** sub */
    public n h(n v) {
        k -= v.k;
        l -= v.l;
        return this;
    }

    /** cpy */
    public n b() {
        return new n(this);
    }

    /** nor: unit length (a zero vector stays zero) */
    public n d() {
        float len = c();
        if (len != 0) {
            k /= len;
            l /= len;
        }
        return this;
    }

    /** len */
    public float c() {
        return (float) Math.sqrt(k * k + l * l);
    }

    @Override
    public String toString() {
        return "(" + k + "," + l + ")";
    }
}
