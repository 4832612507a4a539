/*
 * Robolectric tests of makeup mode: the palette buttons, painting with a chosen colour, erasing
 * with the cotton and capturing the painting when the mode is left. Setup gives the media player a
 * sound length and records every player before opening the editor, then taps next three times to
 * reach makeup mode and keeps the model's painting view. Helpers find a palette button by index,
 * look up a colour by its resource name and read the resource id a view's image was made from.
 * Native graphics mode lets the tests read pixels of the painted bitmap.
 */
package com.renrotec.dumu_redcarpet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renrotec.dumu_redcarpet.models.Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeupTest {

    private ModelActivity editor;
    private PaintingView painting;
    /**
     * Every media player the app creates, in creation order.
     */
    private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

    @Before
    public void enterMakeup() throws Exception {
        // The device's part: the cotton sound, longer than a swipe, is known to its media player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Registered before the editor opens, so the players it creates while opening are caught
        // too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        editor = Host.openEditor();
        for (int step = 0; step < 3; step++) {
            editor.findViewById(R.id.nextButton).performClick();
        }
        painting = Model.getInstance().getPaintingView();
    }

    private View button(int layout, int index, int perRow) {
        ViewGroup buttons = editor.findViewById(layout);
        // perRow 0 reads a flat layout; otherwise the layout holds rows of perRow buttons, so
        // index 5 with 4 per row is row 1, column 1.
        return perRow == 0 ? buttons.getChildAt(index) : ((ViewGroup) buttons.getChildAt(index / perRow)).getChildAt(index % perRow);
    }

    private int colour(String name) {
        // The colour is found by name at runtime; an unknown name gives id 0, and getColor throws
        // for it.
        return editor.getResources().getColor(editor.getResources().getIdentifier(name, "color", editor.getPackageName()));
    }

    private int resource(View view) {
        // Uses the ImageView's drawable when it has one and the background otherwise, so it works
        // whichever way a view shows its image.
        return shadowOf(view instanceof ImageView && ((ImageView) view).getDrawable() != null
                ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void makeupModeShowsTheFaceAndTheLipstickPaletteButtons() {
        // Makeup mode shows the zoomed face and hides the full model.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ModelZoomLayout).getVisibility());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.modelLayout).getVisibility());
        for (int palette = 1; palette <= 4; palette++) {
            // Top buttons 1 to 4 show palette01_btn to palette04_btn, in that order.
            assertEquals(editor.getResources().getIdentifier("palette0" + palette + "_btn", "drawable", editor.getPackageName()),
                    resource(button(R.id.polishTopScrollViewLayout, palette - 1, 0)));
        }
        assertTrue(editor.findViewById(R.id.cottonImgView).isShown());
        // The first colour of the first palette and the lipstick brush width are set on entry.
        assertEquals(colour("palette1_1"), painting.getPaint().getColor());
        assertEquals(Constants.kLipstickModeBrushWidth, painting.getPaint().getStrokeWidth(), 0);
    }

    @Test
    public void paletteButtonsOpenCloseAndSwitchTheirPalettes() {
        button(R.id.polishTopScrollViewLayout, 0, 0).performClick();
        View palette = editor.findViewById(R.id.polishPaletteScrollView);
        assertEquals(View.VISIBLE, palette.getVisibility());
        assertEquals(R.drawable.palette01, resource(editor.findViewById(R.id.polishPaletteImageView)));
        assertEquals(6, ((ViewGroup) editor.findViewById(R.id.polishPaletteScrollViewLayout)).getChildCount());

        // Tapping another top button while a palette is open switches its image.
        button(R.id.polishTopScrollViewLayout, 3, 0).performClick();
        assertEquals(R.drawable.palette04, resource(editor.findViewById(R.id.polishPaletteImageView)));

        // Tapping the open palette's button again closes it: it is taken off its parent and made
        // GONE.
        button(R.id.polishTopScrollViewLayout, 3, 0).performClick();
        assertNull(palette.getParent());
        assertEquals(View.GONE, palette.getVisibility());
    }

    @Test
    public void aChosenColourIsPaintedErasedByTheCottonAndCapturedOnLeaving() throws Exception {
        Host.sounds().clearPlayed();
        button(R.id.polishTopScrollViewLayout, 1, 0).performClick();
        View palette = editor.findViewById(R.id.polishPaletteScrollView);
        // The sixth colour of the second palette; picking it sets the colour and blush width,
        // plays the polish sound and closes the palette.
        button(R.id.polishPaletteScrollViewLayout, 5, 4).performClick();
        int blush = colour("palette2_6");
        assertEquals(blush, painting.getPaint().getColor());
        assertEquals(Constants.kBlushModeBrushWidth, painting.getPaint().getStrokeWidth(), 0);
        assertTrue(Host.sounds().wasResourcePlayed(R.raw.nailpolishaudio));
        assertNull(palette.getParent());

        Host.swipe(painting, 40, 100, 200, 100);
        // The stroke runs from x 40 to 200 along y 100, so its middle holds the chosen colour.
        assertEquals(blush, painting.getBitmap().getPixel(120, 100));

        View cotton = editor.findViewById(R.id.cottonImgView);
        // The cotton's margin before its swipe, to show that dragging moves it.
        int rightMargin = ((RelativeLayout.LayoutParams) cotton.getLayoutParams()).rightMargin;
        int top = ((RelativeLayout.LayoutParams) editor.findViewById(R.id.ModelZoomLayout).getLayoutParams()).topMargin;
        // The cotton is dragged in its own coordinates, so y adds the face layout's top margin and
        // half the clean brush width to put the erase path on the painted row.
        float y = 100 + top + Constants.kCleanModeBrushWidth / 2;
        Host.swipe(cotton, 40, y, 200, y);
        // The eraser's edge is blurred: at the centre of its path hardly anything is left.
        assertTrue(Color.alpha(painting.getBitmap().getPixel(120, 100)) < 8);
        assertNotEquals(rightMargin, ((RelativeLayout.LayoutParams) cotton.getLayoutParams()).rightMargin);
        // The cotton's 5000 ms sound outlasts the 1300 ms swipe (20 moves of 50 ms plus 300), so
        // its player is still mid-sound at the lift and is found paused rather than finished.
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(players.get(0)).getState());

        // Painting after erasing still uses the chosen colour.
        Host.swipe(painting, 40, 150, 200, 150);
        assertEquals(blush, painting.getBitmap().getPixel(120, 150));

        // Next leaves makeup mode and captures the painting into the makeup layer, both the
        // painted row and the erased one.
        editor.findViewById(R.id.nextButton).performClick();
        Bitmap captured = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.makeupImageView)).getDrawable()).getBitmap();
        assertEquals(blush, captured.getPixel(120, 150));
        assertTrue(Color.alpha(captured.getPixel(120, 100)) < 8);
    }
}
