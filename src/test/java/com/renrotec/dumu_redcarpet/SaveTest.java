/*
 * Robolectric tests of saving a look: the name dialog, the checks on the name, the thumbnail and
 * replacing a look saved under the same name. save drives the name dialog and is shared with
 * AlbumTest; saved reads every stored look through the database singleton, which Host resets on
 * each launch.
 */
package com.renrotec.dumu_redcarpet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.renrotec.dumu_redcarpet.dao.DatabaseHelper;
import com.renrotec.dumu_redcarpet.models.Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    private ModelActivity editor;

    @Before
    public void openEditor() throws Exception {
        editor = Host.openEditor();
    }

    /** Taps the save button, types the name and taps Save; returns the name dialog. */
    static AlertDialog save(ModelActivity editor, int button, String name) {
        editor.findViewById(button).performClick();
        // The latest dialog is the name dialog that the tap just opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.etSaveName)).setText(name);
        dialog.findViewById(R.id.btnModelSave).performClick();
        return dialog;
    }

    private List<Model> saved() {
        return DatabaseHelper.getInstance(editor).getAllModels();
    }

    @Test
    public void saveTakesAThumbnailAndAddsTheLookUnderItsName() throws Exception {
        Host.sounds().clearPlayed();
        // An empty name still plays the camera sound and takes the 75 by 110 thumbnail, but stores
        // nothing: a toast asks for a name and the dialog stays open.
        AlertDialog dialog = save(editor, R.id.save_btn, "");
        assertTrue(Host.sounds().wasResourcePlayed(R.raw.cameraaudio));
        assertEquals(75, Model.getInstance().getTitleImage().getWidth());
        assertEquals(110, Model.getInstance().getTitleImage().getHeight());
        assertEquals(editor.getString(R.string.saveNoName), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(saved().isEmpty());

        ((EditText) dialog.findViewById(R.id.etSaveName)).setText("Gala");
        // Tapping save again in the same dialog, now with a name, stores the look and closes the
        // dialog.
        dialog.findViewById(R.id.btnModelSave).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Gala", saved().get(0).getModelName());
        assertEquals(1, saved().size());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void largeScreenSavesFromItsOwnButton() {
        // hdpi gives the large-screen save button, which saves the same way.
        save(editor, R.id.SaveAButton, "Gala");
        assertEquals("Gala", saved().get(0).getModelName());
    }

    @Test
    public void aLongNameIsCutAndAnExistingNameIsReplacedOnlyOnOk() {
        String name = "An evening on the red carpet with a long silver gown and pearls";
        // The long name is expected to keep its first 47 characters plus three dots.
        String cut = name.substring(0, 47) + "...";
        save(editor, R.id.save_btn, name);
        assertEquals(cut, saved().get(0).getModelName());

        editor.findViewById(R.id.HairSelectButton).performClick();
        // Two rows down sets hair 3, so the later saves differ from the stored hair 1.
        EditorTest.scroll(editor.hairPickerView, 2);
        save(editor, R.id.save_btn, name);
        AlertDialog replace = ShadowAlertDialog.getLatestAlertDialog();
        // Saving again under the same cut name asks first, naming the look in its message.
        assertEquals(editor.getString(R.string.saveExistingName, cut),
                ((TextView) replace.findViewById(R.id.tvMessage)).getText().toString());
        replace.findViewById(R.id.btnMessageCancel).performClick();
        // Cancel keeps the stored look at hair 1.
        assertEquals(1, saved().get(0).getHairType());

        save(editor, R.id.save_btn, name);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnMessageOk).performClick();
        // Ok replaces rather than adds: still one look, now with hair 3.
        assertEquals(1, saved().size());
        assertEquals(3, saved().get(0).getHairType());
    }
}
