// Stand-in for libGDX's InternalFileHandleResolver (obfuscated name f.a.a.r.f.q.a_2):
// names are internal files (Gdx.files.internal).
package f.a.a.r.f.q;

import f.a.a.i;
import f.a.a.r.f.e_2;

public class a_2 implements e_2 {
    public a_2() {
    }

    @Override
    public f.a.a.u.a_2 resolve(String fileName) {
        return i.e.b(fileName);
    }
}
