// Stand-in for libGDX's InputEvent (obfuscated name f.a.a.x.a.f_2): a touch in stage coordinates
// (y up), the actor hit (target) and the actor whose listener gets it (listener actor).
package f.a.a.x.a;

public class f_2 {
    /**
     * Only three types exist here; libGDX's InputEvent.Type also has enter, exit, mouseMoved,
     * scrolled and key types.
     */
    public enum Type { touchDown, touchUp, touchDragged }

    final Type type;
    final float stageX;
    final float stageY;
    final int pointer;
    final int button;
    final b_2 target;
    final h stage;
    b_2 listenerActor;

    f_2(Type type, float stageX, float stageY, int pointer, int button, b_2 target, h stage) {
        this.type = type;
        this.stageX = stageX;
        this.stageY = stageY;
        this.pointer = pointer;
        this.button = button;
        this.target = target;
        this.stage = stage;
    }

    public Type getType() {
        return type;
    }

    public float getStageX() {
        return stageX;
    }

    public float getStageY() {
        return stageY;
    }

    public int getPointer() {
        return pointer;
    }

    public int getButton() {
        return button;
    }

    public b_2 getTarget() {
        return target;
    }

    public b_2 getListenerActor() {
        return listenerActor;
    }

    public h getStage() {
        return stage;
    }
}
