// Stand-in for libGDX's ScreenViewport (obfuscated name com.badlogic.gdx.utils.w0.b_2).
package com.badlogic.gdx.utils.w0;

public class b_2 extends Viewport {
    public b_2() {
    }
}
