// Stand-in for libGDX's FrameBuffer (obfuscated name com.badlogic.gdx.graphics.glutils.q): only
// disposed by the code, never made.
package com.badlogic.gdx.graphics.glutils;

public class q implements com.badlogic.gdx.utils.Disposable {
    public q() {
    }

    @Override
    public void dispose() {
    }
}
