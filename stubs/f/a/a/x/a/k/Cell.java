// Stand-in for libGDX's Table Cell (the code never names it; placeholder name): one actor of a
// Table with its padding (l = pad, the same on all four sides).
package f.a.a.x.a.k;

import f.a.a.x.a.b_2;

public class Cell {
    private final b_2 actor;
    private float pad;

    Cell(b_2 actor) {
        this.actor = actor;
    }

    /** pad */
    public Cell l(float pad) {
        this.pad = pad;
        return this;
    }

    public b_2 getActor() {
        return actor;
    }

    public float getPad() {
        return pad;
    }
}
