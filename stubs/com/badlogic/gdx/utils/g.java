// Stand-in for libGDX's Disposable (obfuscated name com.badlogic.gdx.utils.g): a() = dispose.
package com.badlogic.gdx.utils;

public interface g {
    void a();
}
