// Stand-in for libGDX's OrthographicCamera (obfuscated name f.a.a.v.j): field a is its position
// (a Vector3); d() update has no matrices to recompute since nothing is drawn.
package f.a.a.v;

import com.badlogic.gdx.math.Vector3;

public class j {
    public final Vector3 a = new Vector3();
    private int updates;

    public j() {
    }

    /** update() */
    public void d() {
        updates++;
    }

    public int getUpdateCount() {
        return updates;
    }
}
