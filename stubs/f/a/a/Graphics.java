// Stand-in for libGDX's Graphics (the type of Gdx.graphics; placeholder name). Size is the
// display's pixel size; the delta time is set by the backend's frame loop.
package f.a.a;

public class Graphics {
    private final int width;
    private final int height;
    private float deltaTime;

    public Graphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** getDeltaTime, in seconds */
    public float a() {
        return deltaTime;
    }

    public void setDeltaTime(float seconds) {
        deltaTime = seconds;
    }
}
