/*
 * Launches the start screen through Host and checks that a click on the start button opens nothing
 * until Host.idle(1500) has run. After that wait, the same click opens the model editor in
 * skin-tone mode. Each of its six layers shows the first drawable of its kind, the model picker is
 * visible, and the hair and shirt pickers are invisible.
 */
package com.renrotec.dumu_redcarpet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Compares the resource id that Robolectric records for the view's background drawable with
     * the expected one, so the check is on which image a layer was given, not on its pixels.
     */
    static void assertLayer(ModelActivity editor, int viewId, int drawableId) {
        assertEquals(drawableId, shadowOf(editor.findViewById(viewId).getBackground()).getCreatedFromResId());
    }

    @Test
    public void startOpensTheEditorAfterTheDelayWithTheDefaultModel() throws Exception {
        StartActivity start = Host.launch();
        View button = start.findViewById(R.id.startButton);
        button.performClick();
        // getNextStartedActivity gives null when nothing was started, which proves that the click
        // made before the wait was ignored.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());

        Host.idle(1500);
        button.performClick();
        // The cast throws ClassCastException if the click opened any activity other than the
        // editor, which fails the test early.
        ModelActivity editor = (ModelActivity) Host.follow();

        assertEquals(Enums.EditMode.EditModeSkintone, editor.gameSelections.editMode());
        assertLayer(editor, R.id.modelBaseImageView, R.drawable.model_base01);
        assertLayer(editor, R.id.hairImageView, R.drawable.hair_01);
        assertLayer(editor, R.id.eyesImageView, R.drawable.eyes01);
        assertLayer(editor, R.id.shirtImageView, R.drawable.shirt_01);
        assertLayer(editor, R.id.shoesImageView, R.drawable.shoes_01);
        assertLayer(editor, R.id.backgroundImageView, R.drawable.bg_01);
        assertEquals(View.VISIBLE, editor.modelPickerView.getVisibility());
        assertEquals(View.INVISIBLE, editor.hairPickerView.getVisibility());
        assertEquals(View.INVISIBLE, editor.shirtPickerView.getVisibility());
    }
}
