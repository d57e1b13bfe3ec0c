// Stand-in for libGDX's Vector3 (the code never names it; placeholder name), the camera position:
// fields k, l, m = x, y, z.
package com.badlogic.gdx.math;

public class Vector3 {
    public float k;
    public float l;
    public float m;

    public Vector3() {
    }
}
