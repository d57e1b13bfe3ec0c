// Stand-in for libGDX's FileHandleResolver (obfuscated name f.a.a.r.f.e_2): turns an asset name
// into a FileHandle.
package f.a.a.r.f;

public interface e_2 {
    f.a.a.u.a_2 resolve(String fileName);
}
