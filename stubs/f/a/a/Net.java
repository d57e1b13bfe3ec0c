// Stand-in for libGDX's Net (the type of Gdx.net; placeholder name): openURI starts an
// ACTION_VIEW intent from the activity.
package f.a.a;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class Net {
    private final Activity activity;

    public Net(Activity activity) {
        this.activity = activity;
    }

    /** openURI */
    public boolean a(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
