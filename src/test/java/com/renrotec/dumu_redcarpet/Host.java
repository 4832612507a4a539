package com.renrotec.dumu_redcarpet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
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

    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static File snapshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
