// Stand-in for libGDX's Dialog (obfuscated name f.a.a.x.a.k.e_2): a window holding a table (h1)
// that fills it; the actors added to that table are stacked in the middle of the dialog and are
// hit-tested inside it. A dialog with no size takes the size its table needs.
package f.a.a.x.a.k;

public class e_2 extends y {
    private final Table buttonTable = new Table();

    public e_2(String title, y.d_2 style) {
        super(title, style);
        addActor(buttonTable);
    }

    /** getButtonTable */
    public Table h1() {
        return buttonTable;
    }

    @Override
    protected void layoutChildren() {
        if (E() == 0 && x() == 0) {
            a0(buttonTable.getPrefWidth(), buttonTable.getPrefHeight());
        }
        // Here the button table fills the whole dialog, while in libGDX it sits below the dialog's
        // content table.
        buttonTable.f0(0);
        buttonTable.g0(0);
        buttonTable.a0(E(), x());
    }
}
