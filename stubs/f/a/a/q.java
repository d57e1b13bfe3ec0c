// Stand-in for libGDX's Preferences interface (obfuscated name f.a.a.q). The Android backend
// backs it with SharedPreferences (f.a.a.t.a.AndroidPreferences).
package f.a.a;

public interface q {
    /** getBoolean */
    boolean c(String key, boolean defValue);

    /** getInteger */
    int e(String key, int defValue);

    /** getLong */
    long a(String key, long defValue);

    /** getFloat */
    float b(String key, float defValue);

    /** putBoolean */
    q g(String key, boolean value);

    /** putInteger */
    q d(String key, int value);

    /** putLong */
    q f(String key, long value);

    void flush();
}
