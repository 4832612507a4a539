/*
 * Tests PaintingView's paint modes on their own. Setup measures and lays out a 200 by 200 view,
 * and paint sets a mode and colour, swipes across the middle row and returns the centre pixel.
 */
package com.renrotec.dumu_redcarpet;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;

import com.renrotec.dumu_redcarpet.Constants.PaintMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingViewTest {

    private PaintingView view;

    @Before
    public void layOut() {
        view = new PaintingView(Host.app());
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
    }

    private int paint(PaintMode mode, int colour) {
        view.setPaintMode(mode);
        view.setPaintColor(colour);
        // The stroke runs from x 20 to 180 on y 100, so pixel (100, 100) lies on its path.
        Host.swipe(view, 20, 100, 180, 100);
        return view.getBitmap().getPixel(100, 100);
    }

    @Test
    public void nothingIsPaintedInCleanOrNone() {
        // 0 is fully transparent: neither mode changes the blank bitmap.
        assertEquals(0, paint(PaintMode.PaintModeNone, Color.RED));
        assertEquals(0, paint(PaintMode.PaintModeClean, Color.RED));
    }

    @Test
    public void eyeshadowReplacesWhatLiesUnderIt() {
        paint(PaintMode.PaintModeLipstick, Color.RED);
        // Half-alpha blue over red comes out with alpha 0x80 and no red, so the stroke replaced
        // the pixel instead of blending with it.
        int shadow = paint(PaintMode.PaintModeEyeshadow, 0x800000FF);
        assertEquals(0x80, Color.alpha(shadow));
        assertEquals(0, Color.red(shadow));
    }

    @Test
    public void aTransparentColourPaintsNothing() {
        paint(PaintMode.PaintModeLipstick, Color.RED);
        // A fully transparent eyeshadow stroke leaves the red beneath unchanged.
        assertEquals(Color.RED, paint(PaintMode.PaintModeEyeshadow, Color.TRANSPARENT));
    }
}
