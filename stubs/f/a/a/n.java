// Stand-in for libGDX's InputProcessor (obfuscated name f.a.a.n): the eight callbacks of the
// 1.9.12-1.11 API. Touch coordinates are screen pixels with y down.
package f.a.a;

public interface n {
    /** keyDown */
    boolean K(int keycode);

    /** keyUp */
    boolean N(int keycode);

    /** keyTyped */
    boolean u(char character);

    /** touchDown */
    boolean m(int screenX, int screenY, int pointer, int button);

    /** touchUp */
    boolean p(int screenX, int screenY, int pointer, int button);

    /** touchDragged */
    boolean z(int screenX, int screenY, int pointer);

    /** mouseMoved */
    boolean o(int screenX, int screenY);

    /** scrolled */
    boolean y(float amountX, float amountY);
}
