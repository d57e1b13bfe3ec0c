// Stand-in for libGDX's Button (obfuscated name f.a.a.x.a.k.a_2) and ButtonStyle (a_2.b_2: a up,
// b down, f checked). Its own ClickListener, added first, toggles the checked state on a click,
// before the listeners the code adds hear the touchUp. c1 isChecked, f1 isPressed, j1 toggle.
// Its first size is the up drawable's size.
package f.a.a.x.a.k;

import f.a.a.x.a.l.Drawable;

public class a_2 extends Table {
    public static class b_2 {
        public Drawable a;
        public Drawable b;
        public Drawable f;

        public b_2() {
        }
    }

    private final b_2 style;
    private boolean checked;
    private final f.a.a.x.a.l.c_2 clickListener;

    public a_2(b_2 style) {
        this.style = style;
        setTouchSelf(true);
        clickListener = new f.a.a.x.a.l.c_2() {
            @Override
            public void l(f.a.a.x.a.f_2 event, float x, float y) {
                j1();
            }
        };
        l(clickListener);
        if (style != null && style.a != null) {
            a0(style.a.getMinWidth(), style.a.getMinHeight());
        }
    }

    /** isChecked */
    public boolean c1() {
        return checked;
    }

    /** isPressed */
    public boolean f1() {
        return clickListener.isPressed();
    }

    /** toggle */
    public void j1() {
        // Only flips the flag, while libGDX's toggle goes through setChecked, which also fires a
        // ChangeEvent and respects a button group.
        checked = !checked;
    }

    public b_2 getStyle() {
        return style;
    }
}
