// Stand-in for libGDX's Group (the code never names it; placeholder name): an actor holding child
// actors; hit tests its children top-most (last added) first.
package f.a.a.x.a;

import java.util.ArrayList;
import java.util.List;

public class Group extends b_2 {
    final List<b_2> children = new ArrayList<b_2>();

    public void addActor(b_2 actor) {
        if (actor.parent != null) actor.parent.children.remove(actor);
        actor.parent = this;
        children.add(actor);
    }

    public List<b_2> getChildren() {
        return new ArrayList<b_2>(children);
    }

    /** Lays out this group, then its children. */
    public void validate() {
        layoutChildren();
        for (b_2 child : getChildren()) {
            if (child instanceof Group) ((Group) child).validate();
            else child.layoutChildren();
        }
    }

    @Override
    public b_2 hit(float x, float y) {
        if (!visible) return null;
        for (int index = children.size() - 1; index >= 0; index--) {
            b_2 child = children.get(index);
            // Only the child's offset is undone here. libGDX's parentToLocalCoordinates also
            // undoes the child's rotation and scale.
            b_2 hit = child.hit(x - child.posX, y - child.posY);
            if (hit != null) return hit;
        }
        return super.hit(x, y);
    }
}
