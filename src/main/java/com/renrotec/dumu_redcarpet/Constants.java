/*
 * Shared static settings: display and activity sizes that start at zero and can be changed at
 * runtime, fixed sizes for the polish palette grid, the paint modes a painting view can be in, and
 * a stroke width for each mode.
 */
package com.renrotec.dumu_redcarpet;

public class Constants {
    public static int kDisplayWidth;
    public static int kDisplayHeight;
    public static int kScreenDensity;
    public static int kActivityWidth;
    public static int kActivityHeight;
   
    public static final int kNumberOfColumnsInPolishPalettes = 4;
    public static final int kNumberOfRowsInPolishPalettes = 6;
    public static final int kNumberOfPolishPalettes = 4;

    public static enum PaintMode {
        PaintModeLipstick,
        PaintModeBlush,
        PaintModeEyeshadow,
        PaintModeEyeliner,
        PaintModeClean,
        PaintModeNone,
    }
    
    /**
     * These are not final; the painting view reads the lipstick, blush, eyeshadow and eyeliner
     * widths on every mode change, but reads the clean width only once, when the view is built.
     */
    public static float kLipstickModeBrushWidth = 26.0f;
    public static float kBlushModeBrushWidth = 30.0f;
    public static float kEyeshadowModeBrushWidth = 26.0f;
    public static float kEyelinerModeBrushWidth = 8.0f;
    public static float kCleanModeBrushWidth = 26.0f;
}
