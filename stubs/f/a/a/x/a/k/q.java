// Stand-in for libGDX's TextButton (obfuscated name f.a.a.x.a.k.q) and TextButtonStyle (q.a_2,
// a ButtonStyle with p = font). It holds its text (n1 = setText); its first size fits the text
// in the style's font and the up drawable.
package f.a.a.x.a.k;

public class q extends f.a.a.x.a.k.a_2 {
    public static class a_2 extends f.a.a.x.a.k.a_2.b_2 {
        public com.badlogic.gdx.graphics.g2d.c_2 p;

        public a_2() {
        }
    }

    private String text;

    public q(String text, a_2 style) {
        super(style);
        this.text = text;
        float width = E();
        float height = x();
        if (style != null && style.p != null) {
            com.badlogic.gdx.graphics.g2d.e_2 layout = new com.badlogic.gdx.graphics.g2d.e_2();
            layout.h(style.p, text);
            width = Math.max(width, layout.d);
            height = Math.max(height, style.p.p().lineHeight * style.p.p().scaleY);
        }
        a0(width, height);
    }

    /** setText */
    public void n1(String text) {
        // Only stores the text and does not resize, while libGDX sets it on the button's label so
        // the preferred size follows.
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
