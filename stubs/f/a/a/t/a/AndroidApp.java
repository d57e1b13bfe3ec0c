// Stand-in for the Application side of libGDX's AndroidApplication (placeholder name): Gdx.app.
// Logs with android.util.Log, opens Preferences backed by SharedPreferences, exit finishes the
// activity.
package f.a.a.t.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import f.a.a.c_2;
import f.a.a.q;

public class AndroidApp implements c_2 {
    private final Activity activity;

    public AndroidApp(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void f(String tag, String msg) {
        // This stub always logs. libGDX's Android log drops messages below the application's log
        // level.
        Log.i(tag, msg);
    }

    @Override
    public q k(String name) {
        return new AndroidPreferences(activity.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    @Override
    public c_2.a_2 d() {
        return c_2.a_2.Android;
    }

    @Override
    public void j() {
        activity.finish();
    }
}
