// Stand-in for libGDX's InputMultiplexer (obfuscated name f.a.a.m): passes each event to its
// processors in the order they were added until one returns true.
package f.a.a;

import java.util.ArrayList;
import java.util.List;

public class m implements n {
    private final List<n> processors = new ArrayList<n>();

    public m() {
    }

    /** addProcessor */
    public void a(n processor) {
        processors.add(processor);
    }

    public List<n> getProcessors() {
        return new ArrayList<n>(processors);
    }

    @Override
    public boolean K(int keycode) {
        for (n p : getProcessors()) if (p.K(keycode)) return true;
        return false;
    }

    @Override
    public boolean N(int keycode) {
        for (n p : getProcessors()) if (p.N(keycode)) return true;
        return false;
    }

    @Override
    public boolean u(char character) {
        for (n p : getProcessors()) if (p.u(character)) return true;
        return false;
    }

    @Override
    public boolean m(int screenX, int screenY, int pointer, int button) {
        for (n p : getProcessors()) if (p.m(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean p(int screenX, int screenY, int pointer, int button) {
        for (n p : getProcessors()) if (p.p(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean z(int screenX, int screenY, int pointer) {
        for (n p : getProcessors()) if (p.z(screenX, screenY, pointer)) return true;
        return false;
    }

    @Override
    public boolean o(int screenX, int screenY) {
        for (n p : getProcessors()) if (p.o(screenX, screenY)) return true;
        return false;
    }

    @Override
    public boolean y(float amountX, float amountY) {
        for (n p : getProcessors()) if (p.y(amountX, amountY)) return true;
        return false;
    }
}
