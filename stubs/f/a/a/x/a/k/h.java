// Stand-in for libGDX's Label (obfuscated name f.a.a.x.a.k.h) and LabelStyle (h.a_2: a font,
// b colour). It holds its text and font scale (v0 / w0 = setFontScale); o0 gives the text's
// layout in the style's font at the font's current scale times the label's. Its size is the text's
// size when made.
package f.a.a.x.a.k;

import com.badlogic.gdx.graphics.g2d.c_2;
import com.badlogic.gdx.graphics.g2d.e_2;

public class h extends f.a.a.x.a.b_2 {
    public static class a_2 {
        public c_2 a;
        public com.badlogic.gdx.graphics.Color b;

        public a_2() {
        }
    }

    private final CharSequence text;
    private final a_2 style;
    private float fontScaleX = 1f;
    private float fontScaleY = 1f;
    private final e_2 layout = new e_2();

    public h(CharSequence text, a_2 style) {
        this.text = text;
        this.style = style;
        o0();
        a0(layout.d, layout.e);
    }

    /** setFontScale(scale) */
    public void v0(float scale) {
        w0(scale, scale);
    }

    /** setFontScale(scaleX, scaleY) */
    public void w0(float scaleX, float scaleY) {
        // Only stores the scale, while libGDX also invalidates the layout so that the label's
        // preferred size follows it.
        fontScaleX = scaleX;
        fontScaleY = scaleY;
    }

    /** getGlyphLayout */
    public e_2 o0() {
        if (style == null || style.a == null) return layout;
        c_2.BitmapFontData data = style.a.p();
        float oldX = data.scaleX;
        float oldY = data.scaleY;
        data.m(oldX * fontScaleX, oldY * fontScaleY);
        layout.h(style.a, text);
        data.m(oldX, oldY);
        return layout;
    }

    public CharSequence getText() {
        return text;
    }
}
