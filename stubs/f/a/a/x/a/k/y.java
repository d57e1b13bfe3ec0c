// Stand-in for libGDX's Window (obfuscated name f.a.a.x.a.k.y) and WindowStyle (y.d_2: a
// background, b title font, c title colour). A window keeps its title; it is hit inside its
// bounds (not only through its children).
package f.a.a.x.a.k;

/**
 * There is no title label, dragging, resizing or modal handling here, all of which libGDX's Window
 * has.
 */
public class y extends Table {
    public static class d_2 {
        public f.a.a.x.a.l.Drawable a;
        public com.badlogic.gdx.graphics.g2d.c_2 b;
        public com.badlogic.gdx.graphics.Color c;

        public d_2() {
        }
    }

    private final String title;
    private final d_2 style;

    public y(String title, d_2 style) {
        this.title = title;
        this.style = style;
        setTouchSelf(true);
    }

    public String getTitle() {
        return title;
    }

    public d_2 getStyle() {
        return style;
    }
}
