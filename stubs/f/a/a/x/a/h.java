// Stand-in for libGDX's Stage (obfuscated name f.a.a.x.a.h): keeps actors (U addActor) and is an
// InputProcessor. touchDown hit-tests the visible actors top-most first in stage coordinates
// (y up, through the viewport) and sends InputListener touchDown to the listeners of the actor hit
// and of its parents; each that returns true gets the touchDragged and touchUp of that touch.
// T act, c0 draw (nothing is drawn), g0 getBatch, n0 getViewport.
package f.a.a.x.a;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.utils.w0.Viewport;

public class h implements InputProcessor, com.badlogic.gdx.utils.Disposable {
    private static final class TouchFocus {
        final EventListener listener;
        final b_2 listenerActor;
        final b_2 target;
        final int pointer;
        final int button;

        TouchFocus(EventListener listener, b_2 listenerActor, b_2 target, int pointer, int button) {
            this.listener = listener;
            this.listenerActor = listenerActor;
            this.target = target;
            this.pointer = pointer;
            this.button = button;
        }
    }

    private final Viewport viewport;
    private final l batch = new l();
    private final Group root = new Group();
    private final List<TouchFocus> touchFocuses = new ArrayList<TouchFocus>();

    public h() {
        this(new com.badlogic.gdx.utils.w0.b_2());
    }

    public h(Viewport viewport) {
        this.viewport = viewport;
        root.setTouchSelf(false);
    }

    /** addActor */
    public void U(b_2 actor) {
        root.addActor(actor);
    }

    /** act */
    public void T(float delta) {
        // Only lays out the actors and ignores delta, while libGDX's act passes delta to every
        // actor's act.
        root.validate();
    }

    /** draw: nothing is drawn; children are laid out as a frame would. */
    public void c0() {
        root.validate();
    }

    /** getBatch */
    public com.badlogic.gdx.graphics.g2d.b_2 g0() {
        return batch;
    }

    /** getViewport */
    public Viewport n0() {
        return viewport;
    }

    public Group getRoot() {
        return root;
    }

    public List<b_2> getActors() {
        return root.getChildren();
    }

    /** The visible actor at a stage point (y up), or null. */
    public b_2 hit(float stageX, float stageY) {
        root.validate();
        return root.hit(stageX, stageY);
    }

    @Override
    public void dispose() {
        batch.dispose();
        touchFocuses.clear();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        float stageX = viewport.toWorldX(screenX);
        float stageY = viewport.toWorldY(screenY);
        b_2 target = hit(stageX, stageY);
        // A touch that hits nothing ends here, while libGDX still fires it on the root when the
        // root is touchable, and first rejects points outside the viewport.
        if (target == null) return false;
        f_2 event = new f_2(f_2.Type.touchDown, stageX, stageY, pointer, button, target, this);
        boolean handled = false;
        // Only the bubble walk from the target up through its parents runs here, while libGDX
        // first runs a capture pass from the root down.
        for (b_2 actor = target; actor != null; actor = actor.parent) {
            for (EventListener listener : new ArrayList<EventListener>(actor.listeners)) {
                event.listenerActor = actor;
                if (listener.handle(event)) {
                    handled = true;
                    touchFocuses.add(new TouchFocus(listener, actor, target, pointer, button));
                }
            }
        }
        return handled;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        float stageX = viewport.toWorldX(screenX);
        float stageY = viewport.toWorldY(screenY);
        boolean handled = false;
        for (TouchFocus focus : new ArrayList<TouchFocus>(touchFocuses)) {
            if (focus.pointer != pointer || focus.button != button) continue;
            touchFocuses.remove(focus);
            f_2 event = new f_2(f_2.Type.touchUp, stageX, stageY, pointer, button, focus.target, this);
            event.listenerActor = focus.listenerActor;
            focus.listener.handle(event);
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        float stageX = viewport.toWorldX(screenX);
        float stageY = viewport.toWorldY(screenY);
        boolean handled = false;
        for (TouchFocus focus : new ArrayList<TouchFocus>(touchFocuses)) {
            if (focus.pointer != pointer) continue;
            f_2 event = new f_2(f_2.Type.touchDragged, stageX, stageY, pointer, focus.button, focus.target, this);
            event.listenerActor = focus.listenerActor;
            focus.listener.handle(event);
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean keyDown(int keycode) {
        // Always false here, while libGDX's Stage sends keys to the keyboard focus, mouse moves as
        // enter and exit events, and scrolls to the scroll focus.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
