// Stand-in for libGDX's Input (the type of Gdx.input; placeholder name): holds the current
// InputProcessor and the last touch position, and hands touches (screen pixels, y down) to it.
package f.a.a;

import com.badlogic.gdx.InputProcessor;

public class Input {
    public static final int TOUCH_DOWN = 0;
    public static final int TOUCH_DRAGGED = 1;
    public static final int TOUCH_UP = 2;

    private InputProcessor processor;
    private int lastX;
    private int lastY;

    /** setInputProcessor */
    public void c(InputProcessor processor) {
        this.processor = processor;
    }

    public InputProcessor getInputProcessor() {
        return processor;
    }

    /** getX: x of the last touch */
    public int n() {
        return lastX;
    }

    /** getY: y of the last touch (y down) */
    public int o() {
        return lastY;
    }

    /** Called by the backend's view for each touch; returns what the processor returned. */
    public boolean touch(int kind, int x, int y, int pointer) {
        lastX = x;
        lastY = y;
        InputProcessor target = processor;
        if (target == null) return false;
        switch (kind) {
            case TOUCH_DOWN:
                return target.touchDown(x, y, pointer, 0);
            case TOUCH_DRAGGED:
                return target.touchDragged(x, y, pointer);
            default:
                return target.touchUp(x, y, pointer, 0);
        }
    }
}
