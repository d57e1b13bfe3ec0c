// Stand-in for libGDX's Actor (obfuscated name f.a.a.x.a.b_2): bounds (x, y, width, height in its
// parent's coordinates, y up), visibility and listeners. a0 setSize, f0 setX, g0 setY,
// d0 setVisible, l addListener, E getWidth, x getHeight, H getY. A hidden actor is never hit.
package f.a.a.x.a;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    float posX;
    float posY;
    float width;
    float height;
    boolean visible = true;
    /** Whether the actor itself can be hit (libGDX Touchable.enabled); false = children only. */
    boolean touchSelf = true;
    Group parent;
    final List<EventListener> listeners = new ArrayList<EventListener>();

    /** setSize */
    public void a0(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** setX */
    public void f0(float x) {
        posX = x;
    }

    /** setY */
    public void g0(float y) {
        posY = y;
    }

    /** setVisible */
    public void d0(boolean visible) {
        this.visible = visible;
    }

    /** addListener; false if it was already added. */
    public boolean l(EventListener listener) {
        // A null listener is accepted here, while libGDX throws IllegalArgumentException.
        // Duplicates are found here by equals, while libGDX compares identity.
        if (listeners.contains(listener)) return false;
        listeners.add(listener);
        return true;
    }

    /** getWidth */
    public float E() {
        return width;
    }

    /** getHeight */
    public float x() {
        return height;
    }

    /** getY */
    public float H() {
        return posY;
    }

    public float getX() {
        return posX;
    }

    public boolean isVisible() {
        return visible;
    }

    public Group getParent() {
        return parent;
    }

    public List<EventListener> getListeners() {
        return new ArrayList<EventListener>(listeners);
    }

    protected void setTouchSelf(boolean touchSelf) {
        this.touchSelf = touchSelf;
    }

    /** The actor at (x, y) in this actor's coordinates, or null. */
    public b_2 hit(float x, float y) {
        if (!visible || !touchSelf) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /** Lays out children before a hit test or a frame; nothing to do for a plain actor. */
    protected void layoutChildren() {
    }

    public float stageToLocalX(float stageX) {
        float x = stageX;
        // Only positions are subtracted here. libGDX's stageToLocalCoordinates also undoes each
        // ancestor's rotation and scale.
        for (b_2 a = this; a != null; a = a.parent) x -= a.posX;
        return x;
    }

    public float stageToLocalY(float stageY) {
        float y = stageY;
        for (b_2 a = this; a != null; a = a.parent) y -= a.posY;
        return y;
    }

    public float localToStageX(float x) {
        return x - stageToLocalX(0);
    }

    public float localToStageY(float y) {
        return y - stageToLocalY(0);
    }
}
