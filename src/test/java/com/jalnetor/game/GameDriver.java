/*
 * Wraps a Robolectric-built AndroidLauncher and advances the game by idling the main looper in 16
 * ms steps, which is how these tests produce frames. Touches are real MotionEvents sent to the
 * first child of the content view's first child, so they take the same input path a device uses.
 * Tests call start() first, then mix frames(), runUntil() and taps, and each tap already runs one
 * frame.
 */
package com.jalnetor.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper: starts AndroidLauncher as a device would, runs frames and touches the game view. */
public final class GameDriver
{
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;

    private GameDriver(ActivityController<AndroidLauncher> controller)
    {
        this.controller = controller;
        this.launcher = controller.get();
    }

    /** Launches the game and runs frames until the main menu (screen 6) shows. */
    public static GameDriver start()
    {
        // Set to 3 before launch so that the wait below can end only after the game moves
        // currentScreen to 6, not because of a value left by an earlier test.
        GameScreen.currentScreen = 3;
        GameDriver driver = new GameDriver(Robolectric.buildActivity(AndroidLauncher.class).setup());
        // The menu screen must also exist, since tests read its stage right after start returns.
        driver.runUntil(() -> GameScreen.currentScreen == 6 && driver.game().getMenuScreen() != null);
        // 30 more frames, about 480 ms, let the menu finish appearing before tests tap it.
        driver.frames(30);
        return driver;
    }

    public GameScreen game()
    {
        return launcher.getGameInstance();
    }

    /** Runs n frames of 16 ms. */
    public void frames(int n)
    {
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Runs frames until the condition holds; fails after 60 s of game time. */
    public void runUntil(BooleanSupplier condition)
    {
        // 3750 frames × 16 ms = 60 000 ms, the 60 s limit; the check after the loop turns a
        // timeout into a failure.
        for (int i = 0; i < 3750 && !condition.getAsBoolean(); i++) {
            frames(1);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    public View gameView()
    {
        ViewGroup content = launcher.findViewById(android.R.id.content);
        // The game view is taken as the first child of the first child of the content view.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /** Sends one touch event at screen pixels (y down). */
    public void touch(int action, float x, float y)
    {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and the final 0 is the meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        gameView().dispatchTouchEvent(event);
        // The event is recycled once dispatch returns.
        event.recycle();
    }

    /** Taps a point of the screen (pixels, y down) and runs a frame. */
    public void tap(float x, float y)
    {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    /** Taps an actor at the middle of its part inside the screen. */
    public void tap(f.a.a.x.a.b_2 actor)
    {
        float height = f.a.a.i.b.getHeight();
        float bottom = Math.max(0f, actor.localToStageY(0f));
        float top = Math.min(height, actor.localToStageY(actor.x()));
        // Stage y grows upward and screen y downward: the vertical span from localToStageY(0) to
        // localToStageY(x()) is clamped to the screen and its midpoint flipped. With height 800
        // and span 100 to 300, the midpoint is 200 and the screen y is 600. x uses half of E() as
        // the offset.
        tap(actor.localToStageX(actor.E() / 2f), height - (bottom + top) / 2f);
    }

    /** Drags from one screen point to another and lets go there. */
    public void dragAndRelease(float fromX, float fromY, float toX, float toY)
    {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        // A frame between each step lets the game handle the down, the move and the up as separate
        // events.
        frames(1);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        frames(1);
        touch(MotionEvent.ACTION_UP, toX, toY);
        frames(1);
    }
}
