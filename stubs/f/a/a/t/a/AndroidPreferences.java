// Stand-in for libGDX's AndroidPreferences (placeholder name): Preferences backed by one
// SharedPreferences file. Puts go to an editor that flush() commits; gets read what is committed.
package f.a.a.t.a;

import android.content.SharedPreferences;

import f.a.a.q;

public class AndroidPreferences implements q {
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public AndroidPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) editor = prefs.edit();
        return editor;
    }

    @Override
    public boolean c(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    @Override
    public int e(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Override
    public long a(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @Override
    public float b(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    @Override
    public q g(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    @Override
    public q d(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    @Override
    public q f(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    @Override
    public void flush() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
