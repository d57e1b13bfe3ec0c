// Stand-in for libGDX's Table (the code never names it; placeholder name). F0 (add) puts an actor
// in a new cell; the cells are stacked top to bottom, each centred across, in the middle of the
// table. A table itself is not hit, only its children (libGDX Touchable.childrenOnly).
package f.a.a.x.a.k;

import java.util.ArrayList;
import java.util.List;

import f.a.a.x.a.Group;
import f.a.a.x.a.b_2;

public class Table extends Group {
    private final List<Cell> cells = new ArrayList<Cell>();

    public Table() {
        setTouchSelf(false);
    }

    /** add */
    public Cell F0(b_2 actor) {
        // Each add starts a new row here, while libGDX's add puts cells side by side in the
        // current row until row() is called.
        Cell cell = new Cell(actor);
        cells.add(cell);
        addActor(actor);
        return cell;
    }

    public List<Cell> getCells() {
        return new ArrayList<Cell>(cells);
    }

    /** Width the cells need: the widest actor plus its pads. */
    public float getPrefWidth() {
        float width = 0;
        for (Cell cell : cells) width = Math.max(width, cell.getActor().E() + 2 * cell.getPad());
        return width;
    }

    /** Height the cells need: every actor plus its pads. */
    public float getPrefHeight() {
        float height = 0;
        for (Cell cell : cells) height += cell.getActor().x() + 2 * cell.getPad();
        return height;
    }

    @Override
    protected void layoutChildren() {
        float top = (x() + getPrefHeight()) / 2;
        for (Cell cell : cells) {
            b_2 actor = cell.getActor();
            top -= cell.getPad() + actor.x();
            actor.f0((E() - actor.E()) / 2);
            actor.g0(top);
            top -= cell.getPad();
        }
    }
}
