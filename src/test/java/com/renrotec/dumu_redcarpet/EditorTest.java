/*
 * Robolectric tests of the editor's controls: the pickers, the select buttons of each mode,
 * stepping through the modes with next and back, hiding the interface, and the button sets for
 * small and large screens. Each test opens the editor through Host, acts by clicking views or
 * dragging pickers with scroll, and then checks the Model singleton, the layer views and which
 * buttons are selected. AlbumTest and SaveTest use scroll to pick hair the same way.
 */
package com.renrotec.dumu_redcarpet;

import static com.renrotec.dumu_redcarpet.StartTest.assertLayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.renrotec.dumu_redcarpet.Enums.EditMode;
import com.renrotec.dumu_redcarpet.models.Model;
import com.renrotec.dumu_redcarpet.picker.PickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private ModelActivity editor;

    @Before
    public void openEditor() throws Exception {
        editor = Host.openEditor();
    }

    /** Drags the picker's list up by whole rows, past the touch slop; a negative count drags it down. */
    static void scroll(PickerView picker, int rows) {
        // One row in pixels; the picker snaps by whole rows, so a drag of rows times this ends on
        // a row.
        int row = picker.getResources().getDimensionPixelSize(R.dimen.picker_row);
        // The touch slop is added in the drag's direction so that the distance used up before the
        // list starts scrolling does not cut the drag short; signum subtracts it for a negative
        // count and adds nothing for 0. With a 100-pixel row and a slop of 8, rows -2 gives dy
        // -208.
        int dy = rows * row + (int) Math.signum(rows) * ViewConfiguration.get(picker.getContext()).getScaledTouchSlop();
        // The finger moves up from the centre by dy, so a positive dy carries the list toward
        // later rows.
        Host.swipe(picker, picker.getWidth() / 2, picker.getHeight() / 2, picker.getWidth() / 2, picker.getHeight() / 2 - dy);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    @Test
    public void aPickerDraggedToRestSetsItsLayers() {
        click(R.id.HairSelectButton);
        assertEquals(View.VISIBLE, editor.hairPickerView.getVisibility());

        scroll(editor.hairPickerView, 4);

        // Hair types count from 1, so four rows past the first is type 5, shown in both the body
        // and the zoom layers.
        assertEquals(5, Model.getInstance().getHairType());
        assertLayer(editor, R.id.hairImageView, R.drawable.hair_05);
        assertLayer(editor, R.id.HairZoomImageView, R.drawable.hair_zoom_05);
        // The first Tracker log names skintone, the mode the editor opens in.
        assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.endsWith("screenview: Mode: EditModeSkintone"));
    }

    @Test
    public void selectButtonsSwitchThePickerOfEachMode() {
        // One array per mode in next order, each holding pairs of select button and picker: the
        // empty one is makeup, which has no pickers, and the background mode has two pairs.
        int[][] modes = {
                {R.id.SkinSelectButton, R.id.ModelPickerView, R.id.HairSelectButton, R.id.HairPickerView,
                        R.id.EyesSelectButton, R.id.EyesPickerView},
                {R.id.ShirtSelectButton, R.id.ShirtPickerView, R.id.PantsSelectButton, R.id.PantsPickerView,
                        R.id.ShoesSelectButton, R.id.ShoesPickerView},
                {R.id.EarringsSelectButton, R.id.EarringsPickerView, R.id.NecklaceSelectButton,
                        R.id.NecklacePickerView, R.id.GlassesSelectButton, R.id.GlassesPickerView},
                {},
                {R.id.BackgroundSelectButton, R.id.BackgroundPickerView, R.id.AccessorySelectButton,
                        R.id.AccessoryPickerView}};
        for (int[] mode : modes) {
            for (int chosen = 0; chosen < mode.length; chosen += 2) {
                click(mode[chosen]);
                for (int other = 0; other < mode.length; other += 2) {
                    // Only the tapped button is selected and only its picker is VISIBLE; the other
                    // pickers are INVISIBLE, not GONE.
                    assertEquals(other == chosen, editor.findViewById(mode[other]).isSelected());
                    assertEquals(other == chosen ? View.VISIBLE : View.INVISIBLE,
                            editor.findViewById(mode[other + 1]).getVisibility());
                }
            }
            // Next moves to the following mode before its pairs are checked.
            click(R.id.nextButton);
        }
    }

    @Test
    public void pickerStopsAtItsFirstAndLastRealRows() {
        // Next enters dress-up, where the pants picker is.
        click(R.id.nextButton);
        click(R.id.PantsSelectButton);

        // A 40-row drag overshoots the end, and the picker stops at the last real row, pants 25.
        scroll(editor.pantsPickerView, 40);
        assertEquals(25, Model.getInstance().getPants());
        assertLayer(editor, R.id.pantsImageView, R.drawable.pants_25);

        // Dragging 40 rows down stops at the first row, pants 0, which leaves the pants layer
        // without a background.
        scroll(editor.pantsPickerView, -40);
        assertEquals(0, Model.getInstance().getPants());
        assertNull(editor.findViewById(R.id.pantsImageView).getBackground());
    }

    @Test
    public void accessoriesSixAndSevenLieUnderTheGlasses() {
        // Four taps of next reach background mode, where the accessory picker is.
        for (int step = 0; step < 4; step++) {
            click(R.id.nextButton);
        }
        click(R.id.AccessorySelectButton);
        ViewGroup layers = editor.findViewById(R.id.glassesAndAccessoriesLayout);

        scroll(editor.accessoryPickerView, 6);
        assertEquals(6, Model.getInstance().getAccessory());
        // At accessory 6 the glasses layout holds index 1 of the shared layout; at 8 the accessory
        // image takes that index, so the child order depends on the accessory.
        assertSame(editor.findViewById(R.id.glassesLayout), layers.getChildAt(1));

        scroll(editor.accessoryPickerView, 2);
        assertEquals(8, Model.getInstance().getAccessory());
        assertSame(editor.findViewById(R.id.accessoriesImageView), layers.getChildAt(1));
    }

    @Test
    public void nextAndBackStepThroughTheModesAndBackInTheFirstCloses() throws Exception {
        // The mode expected after each tap of next, starting from skintone; the last step wraps
        // back to skintone.
        EditMode[] order = {EditMode.EditModeDressUp, EditMode.EditModeJewelry, EditMode.EditModeMakeup,
                EditMode.EditModeBackground, EditMode.EditModeSkintone};
        for (EditMode mode : order) {
            Host.sounds().clearPlayed();
            click(R.id.nextButton);
            assertEquals(mode, editor.gameSelections.editMode());
            assertTrue(Host.sounds().wasResourcePlayed(R.raw.backforwardaudio));
        }
        // The wrap holds both ways: next of background and previous of skintone.
        assertEquals(EditMode.EditModeSkintone, EditMode.EditModeBackground.nextMode());
        assertEquals(EditMode.EditModeBackground, EditMode.EditModeSkintone.previousMode());

        // Four taps of next from skintone reach background, so one back gives makeup.
        for (int step = 0; step < 4; step++) {
            click(R.id.nextButton);
        }
        click(R.id.backButton);
        assertEquals(EditMode.EditModeMakeup, editor.gameSelections.editMode());
        // The hardware back key steps back just as the back button does.
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(EditMode.EditModeJewelry, editor.gameSelections.editMode());
        click(R.id.backButton);
        click(R.id.backButton);
        assertEquals(EditMode.EditModeSkintone, editor.gameSelections.editMode());
        // Back in a later mode only steps back; at skintone the editor is still open.
        assertFalse(editor.isFinishing());

        click(R.id.backButton);
        // Back in the first mode closes the editor.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void hiddenInterfaceShowsAgainOnATap() {
        click(R.id.HideInterfaceButtonActual);
        // Hiding makes both the interface and the button layouts INVISIBLE.
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.InterfaceLayout).getVisibility());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.buttonsLayout).getVisibility());

        ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // A tap on the root of the content view shows both layouts again.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.InterfaceLayout).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.buttonsLayout).getVisibility());
    }

    @Test
    public void smallScreenShowsTheButtonBar() {
        // The default qualifiers give the small-screen layout, where the bar's save button shows
        // and the large-screen one stays INVISIBLE.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.save_btn).getVisibility());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.SaveAButton).getVisibility());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void largeScreenShowsItsOwnButtons() {
        // With hdpi the large-screen buttons show and all three bar buttons are INVISIBLE.
        for (int id : new int[] {R.id.SaveAButton, R.id.ShareAButton, R.id.AlbumAButton}) {
            assertEquals(View.VISIBLE, editor.findViewById(id).getVisibility());
        }
        for (int id : new int[] {R.id.save_btn, R.id.share_btn, R.id.album_btn}) {
            assertEquals(View.INVISIBLE, editor.findViewById(id).getVisibility());
        }
    }
}
