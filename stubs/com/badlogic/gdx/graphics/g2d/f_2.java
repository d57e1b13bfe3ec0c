// Stand-in for libGDX's NinePatch (obfuscated name com.badlogic.gdx.graphics.g2d.f_2): keeps the
// region and its four split sizes (the code makes two and draws neither).
package com.badlogic.gdx.graphics.g2d;

public class f_2 {
    private final n region;
    private final int[] splits;

    public f_2(n region, int left, int right, int top, int bottom) {
        this.region = region;
        this.splits = new int[] {left, right, top, bottom};
    }

    public n getRegion() {
        return region;
    }

    public int[] getSplits() {
        return splits.clone();
    }
}
