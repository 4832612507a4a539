package com.renrotec.dumu_redcarpet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renrotec.dumu_redcarpet.dao.DatabaseHelper;
import com.renrotec.dumu_redcarpet.utils.GameSelections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Plays the device's part: starts the app as Android's launcher does, and starts the activities
 * that the app asks for.
 */
final class Host {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static StartActivity launch() throws Exception {
        // A launch starts a new process, where the app's singletons start afresh.
        Field database = DatabaseHelper.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
        GameSelections.destroyInstance();
        return (StartActivity) start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Launches, lets the start screen's delay pass, taps Start and opens the editor. */
    static ModelActivity openEditor() throws Exception {
        StartActivity start = launch();
        idle(1500);
        start.findViewById(R.id.startButton).performClick();
        return (ModelActivity) follow();
    }

    /** Starts the activity that the app asked for last. */
    static Activity follow() throws Exception {
        return start(shadowOf(app()).getNextStartedActivity());
    }

    /** Hands what a finished activity set as its result to the activity that started it. */
    static void returnTo(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle(0);
    }

    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    /**
     * Moves a finger slowly over the view from one point to another and lifts it. A frame is
     * drawn after each move, as the device's screen would.
     */
    static void swipe(View view, float x1, float y1, float x2, float y2) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        for (int step = 1; step <= 20; step++) {
            idle(50);
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * step / 20, y1 + (y2 - y1) * step / 20, 0));
            view.draw(new Canvas(frame));
        }
        idle(300);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x2, y2, 0));
        idle(0);
    }

    /** The sound pool that the app's Sounds plays on. */
    static ShadowSoundPool sounds() throws Exception {
        Field pool = Sounds.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return shadowOf((SoundPool) pool.get(Sounds.getInstance()));
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
