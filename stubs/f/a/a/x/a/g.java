// Stand-in for libGDX's InputListener (obfuscated name f.a.a.x.a.g): turns touch events into
// touchDown i, touchUp k and touchDragged, with x, y in the listener actor's coordinates.
package f.a.a.x.a;

public class g implements EventListener {
    public g() {
    }

    @Override
    public boolean handle(f_2 event) {
        b_2 actor = event.listenerActor;
        float x = actor.stageToLocalX(event.stageX);
        float y = actor.stageToLocalY(event.stageY);
        switch (event.type) {
            case touchDown:
                return i(event, x, y, event.pointer, event.button);
            case touchUp:
                k(event, x, y, event.pointer, event.button);
                return true;
            // Any type other than touchDown and touchUp is treated as a drag here, while libGDX's
            // handle also dispatches enter, exit, scroll and key events.
            default:
                touchDragged(event, x, y, event.pointer);
                return true;
        }
    }

    /** touchDown; return true to get the touchUp and touchDragged of this touch. */
    public boolean i(f_2 event, float x, float y, int pointer, int button) {
        return false;
    }

    /** touchUp */
    public void k(f_2 event, float x, float y, int pointer, int button) {
    }

    public void touchDragged(f_2 event, float x, float y, int pointer) {
    }
}
