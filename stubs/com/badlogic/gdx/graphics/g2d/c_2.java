// Stand-in for libGDX's BitmapFont (obfuscated name com.badlogic.gdx.graphics.g2d.c_2) and its
// BitmapFontData (placeholder name c_2.BitmapFontData). The .fnt text is parsed for lineHeight and
// each char's xadvance; the page image is read as a Texture (y() = its region). Drawing (m) does
// nothing but returns the layout of the text.
package com.badlogic.gdx.graphics.g2d;

import java.util.HashMap;
import java.util.Map;

public class c_2 implements com.badlogic.gdx.utils.Disposable {
    public static class BitmapFontData {
        public float lineHeight;
        public float scaleX = 1f;
        public float scaleY = 1f;
        final Map<Integer, Float> advances = new HashMap<Integer, Float>();

        /** setScale(scale) */
        public void l(float scale) {
            m(scale, scale);
        }

        /** setScale(scaleX, scaleY) */
        public void m(float scaleX, float scaleY) {
            // A zero scale is accepted, where libGDX throws IllegalArgumentException; lineHeight
            // stays unscaled, so e_2 applies scaleY itself.
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }

        /** The unscaled xadvance of a character, 0 if the font has no glyph for it. */
        public float getAdvance(int ch) {
            Float advance = advances.get(ch);
            return advance == null ? 0f : advance;
        }
    }

    private final BitmapFontData data = new BitmapFontData();
    private final n region;
    private final boolean flipped;
    private final float[] color = {1f, 1f, 1f, 1f};

    public c_2(f.a.a.u.a_2 fontFile, f.a.a.u.a_2 imageFile, boolean flip) {
        flipped = flip;
        // Only lineHeight and xadvance are read; kerning and other metrics in the file are
        // ignored, unlike libGDX.
        for (String line : fontFile.o().split("\\r?\\n")) {
            String trimmed = line.trim();
            if (trimmed.startsWith("common ")) {
                data.lineHeight = number(trimmed, "lineHeight");
            } else if (trimmed.startsWith("char ")) {
                data.advances.put((int) number(trimmed, "id"), number(trimmed, "xadvance"));
            }
        }
        f.a.a.v.m texture = new f.a.a.v.m(imageFile);
        region = new n(texture, texture.getWidth(), texture.getHeight());
    }

    /** The value of key=value in a .fnt line, 0 when absent. */
    private static float number(String line, String key) {
        for (String token : line.split("\\s+")) {
            if (token.startsWith(key + "=")) {
                try {
                    return Float.parseFloat(token.substring(key.length() + 1).replace("\"", ""));
                } catch (NumberFormatException e) {
                    return 0f;
                }
            }
        }
        return 0f;
    }

    /** getRegion */
    public n y() {
        return region;
    }

    /** setColor */
    public void F(float r, float g, float b, float a) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
        color[3] = a;
    }

    /** getData */
    public BitmapFontData p() {
        return data;
    }

    /** draw(batch, text, x, y): draws nothing; returns the text's layout. */
    public e_2 m(b_2 batch, CharSequence text, float x, float y) {
        // Nothing is drawn, unlike libGDX; a new layout is built each call.
        e_2 layout = new e_2();
        layout.h(this, text);
        return layout;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public float[] getColor() {
        return color.clone();
    }

    /** Frees the page texture. */
    public void dispose() {
        region.f().dispose();
    }
}
