// Stand-in for libGDX's ClickListener (obfuscated name f.a.a.x.a.l.c_2): pressed from touchDown
// until touchUp (dragging off the actor releases it); a touchUp inside the actor calls clicked l.
package f.a.a.x.a.l;

import f.a.a.x.a.b_2;
import f.a.a.x.a.f_2;
import f.a.a.x.a.g;

public class c_2 extends g {
    private boolean pressed;
    private int pressedPointer = -1;

    public c_2() {
    }

    private static boolean isOver(f_2 event, float x, float y) {
        b_2 actor = event.getListenerActor();
        return x >= 0 && x < actor.E() && y >= 0 && y < actor.x();
    }

    @Override
    public boolean i(f_2 event, float x, float y, int pointer, int button) {
        if (pressed) return false;
        pressed = true;
        pressedPointer = pointer;
        return true;
    }

    @Override
    public void touchDragged(f_2 event, float x, float y, int pointer) {
        if (pointer != pressedPointer) return;
        // Clearing the pointer ends the press for good, while libGDX keeps it, so dragging back
        // over the actor presses again and can still click.
        pressed = isOver(event, x, y);
        if (!pressed) pressedPointer = -1;
    }

    @Override
    public void k(f_2 event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) return;
        boolean over = isOver(event, x, y);
        pressed = false;
        pressedPointer = -1;
        if (over) l(event, x, y);
    }

    /** clicked */
    public void l(f_2 event, float x, float y) {
    }

    public boolean isPressed() {
        return pressed;
    }
}
