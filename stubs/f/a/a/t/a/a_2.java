// Stand-in for libGDX's AndroidApplication (obfuscated name f.a.a.t.a.a_2), an Activity.
// Q(listener, config) sets Gdx.app/graphics/input/files/net/gl and returns a View that takes
// touches. While the activity is resumed a Handler on the main looper runs a frame every 16 ms:
// the first frame calls create and resize, every frame calls render. Pause stops the loop, resume
// restarts it, destroy stops it, drops the Timer's pending tasks and calls dispose. Nothing is
// drawn.
package f.a.a.t.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.utils.s0;
import f.a.a.Files;
import f.a.a.Graphics;
import f.a.a.Input;
import f.a.a.Net;
import f.a.a.i;
import f.a.a.v.GL20;

public class a_2 extends Activity {
    /** Time between two frames, in milliseconds. */
    public static final long FRAME_MILLIS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ApplicationListener listener;
    private Graphics graphics;
    private boolean running;
    private boolean created;
    private long lastFrameTime = -1;

    /**
     * Frames run on the main thread through this Handler. libGDX's AndroidApplication renders on a
     * GLSurfaceView's GL thread.
     */
    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            runFrame();
            if (running) handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    /** initializeForView */
    public View Q(ApplicationListener listener, c_2 config) {
        this.listener = listener;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        graphics = new Graphics(metrics.widthPixels, metrics.heightPixels);
        Input input = new Input();
        i.a = new AndroidApp(this);
        i.b = graphics;
        i.d = input;
        i.e = new Files(getAssets());
        i.f = new Net(this);
        i.g = new GL20();
        return new GameView(this, input);
    }

    private void runFrame() {
        if (listener == null) return;
        long now = SystemClock.uptimeMillis();
        graphics.setDeltaTime(lastFrameTime < 0 ? 0f : (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        if (!created) {
            created = true;
            listener.create();
            listener.resize(graphics.getWidth(), graphics.getHeight());
        }
        listener.render();
    }

    private void stopLoop() {
        running = false;
        handler.removeCallbacks(frameTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        stopLoop();
        running = true;
        // The first frame after a resume gets a delta of 0, not the time spent paused.
        lastFrameTime = -1;
        handler.post(frameTask);
    }

    @Override
    protected void onPause() {
        // This only stops the loop. The listener's pause() is never called here, nor its resume()
        // after onResume, unlike libGDX, which calls both.
        stopLoop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        stopLoop();
        s0.stop();
        if (listener != null && created) {
            listener.dispose();
        }
        super.onDestroy();
    }

    /** The view returned by Q: Android touches go to Gdx.input's current processor. */
    static class GameView extends View {
        private final Input input;

        GameView(Context context, Input input) {
            super(context);
            this.input = input;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int index = event.getActionIndex();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    input.touch(Input.TOUCH_DOWN, (int) event.getX(index), (int) event.getY(index),
                            event.getPointerId(index));
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int p = 0; p < event.getPointerCount(); p++) {
                        input.touch(Input.TOUCH_DRAGGED, (int) event.getX(p), (int) event.getY(p),
                                event.getPointerId(p));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    input.touch(Input.TOUCH_UP, (int) event.getX(index), (int) event.getY(index),
                            event.getPointerId(index));
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
