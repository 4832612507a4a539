package com.renrotec.dumu_redcarpet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
        System.out.println("start screen: " + Host.snapshot(start, "start.png"));
        start.findViewById(R.id.startButton).performClick();
        ModelActivity editor = (ModelActivity) Host.follow();
        System.out.println("editor: " + Host.snapshot(editor, "editor.png"));
    }
}
