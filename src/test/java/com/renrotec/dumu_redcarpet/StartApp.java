package com.renrotec.dumu_redcarpet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app as a player would, up to the editor, and writes what the start screen
 * and then the editor show to PNG files under target/. Run with mvn -B test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StartActivity start = Host.launch();
        Host.idle(1500);
        System.out.println("start screen: " + snapshot(start, "start.png"));
        start.findViewById(R.id.startButton).performClick();
        ModelActivity editor = (ModelActivity) Host.follow();
        System.out.println("editor: " + snapshot(editor, "editor.png"));
    }

    /** Writes what the activity's window shows to a PNG file under target/. */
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
