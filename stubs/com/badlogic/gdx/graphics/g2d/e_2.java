// Stand-in for libGDX's GlyphLayout (obfuscated name com.badlogic.gdx.graphics.g2d.e_2):
// h(font, text) sets d (width) = the widest line's sum of glyph advances times the font's x scale,
// and e (height) = lines times lineHeight times the y scale.
package com.badlogic.gdx.graphics.g2d;

public class e_2 {
    public float d;
    public float e;

    public e_2() {
    }

    /** setText(font, text) */
    public void h(c_2 font, CharSequence text) {
        c_2.BitmapFontData data = font.p();
        float widest = 0;
        float line = 0;
        int lines = 1;
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            if (ch == '\n') {
                widest = Math.max(widest, line);
                line = 0;
                lines++;
            } else {
                // Advances are summed with no kerning, unlike libGDX.
                line += data.getAdvance(ch);
            }
        }
        widest = Math.max(widest, line);
        d = widest * data.scaleX;
        e = text.length() == 0 ? 0 : lines * data.lineHeight * data.scaleY;
    }
}
