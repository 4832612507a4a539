/*
 * Robolectric tests of the saved-looks album, driven as a user would drive it. Each test opens the
 * editor through Host, saves looks with SaveTest.save, then taps the album button and starts the
 * album with Host.follow. Choosing a row finishes the album, and Host.returnTo hands its result
 * back to the editor, which then loads the chosen look. Native graphics mode is used because the
 * tests read real pixels from painted bitmaps and thumbnails.
 */
package com.renrotec.dumu_redcarpet;

import static com.renrotec.dumu_redcarpet.StartTest.assertLayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renrotec.dumu_redcarpet.dao.DatabaseHelper;
import com.renrotec.dumu_redcarpet.models.Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {

    private ModelActivity editor;

    @Before
    public void openEditor() throws Exception {
        // Host.openEditor clears the database and selection singletons before it launches, so each
        // test starts as a new launch.
        editor = Host.openEditor();
    }

    private ModelsListActivity openAlbum() throws Exception {
        editor.findViewById(R.id.album_btn).performClick();
        // The button only asks for the activity; follow starts the last one asked for and returns
        // it.
        return (ModelsListActivity) Host.follow();
    }

    private static View row(ModelsListActivity album, int position) {
        ListView list = album.findViewById(R.id.lvModels);
        // getChildAt counts from the first visible row, so the list position is shifted by
        // getFirstVisiblePosition; a row off screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private void choose(ModelsListActivity album, int position) {
        ListView list = album.findViewById(R.id.lvModels);
        // The row view and its position are passed as a real tap would pass them, with the
        // position used as the item id too.
        list.performItemClick(row(album, position), position, position);
        // Picking a row must finish the album before its result is handed to the editor.
        assertTrue(album.isFinishing());
        Host.returnTo(editor, album);
    }

    @Test
    public void theAlbumListsLooksNewestFirstAndOpensTheChosenOneWithItsMakeup() throws Exception {
        // The first look is saved before any change, so it keeps the default hair and has no
        // makeup.
        SaveTest.save(editor, R.id.save_btn, "Plain");
        editor.findViewById(R.id.HairSelectButton).performClick();
        // Three rows past the first hair gives hair_04, which is checked when this look is
        // reopened.
        EditorTest.scroll(editor.hairPickerView, 3);
        // Three taps of next go through dress-up and jewelry to makeup mode, where a swipe paints.
        for (int step = 0; step < 3; step++) {
            editor.findViewById(R.id.nextButton).performClick();
        }
        PaintingView painting = Model.getInstance().getPaintingView();
        Host.swipe(painting, 40, 100, 200, 100);
        // The colour left in the middle of the stroke is kept to compare with the restored makeup.
        int lipstick = painting.getBitmap().getPixel(120, 100);
        // Leaving makeup mode captures the painting into the makeup layer, so the second save
        // includes it.
        editor.findViewById(R.id.nextButton).performClick();
        SaveTest.save(editor, R.id.save_btn, "Painted");

        ModelsListActivity album = openAlbum();
        // Newest first: the look saved last is row 0.
        assertEquals("Painted", ((TextView) row(album, 0).findViewById(R.id.tvModelsName)).getText().toString());
        assertEquals("Plain", ((TextView) row(album, 1).findViewById(R.id.tvModelsName)).getText().toString());
        Bitmap thumbnail = ((BitmapDrawable) ((ImageView) row(album, 1).findViewById(R.id.ivModelsIcon)).getDrawable()).getBitmap();
        // Width 75 matches the 75 by 110 title image that saving takes.
        assertEquals(75, thumbnail.getWidth());
        String date = ((TextView) row(album, 1).findViewById(R.id.tvTimeStamp)).getText().toString();
        // The pattern wants a word, a two-digit day, a comma and a four-digit year, then a new
        // line with two-digit hours and minutes; the date itself is the failure message.
        assertTrue(date, date.matches("\\S+ \\d\\d, \\d{4}\\s*\\n\\d\\d:\\d\\d"));

        choose(album, 1);
        assertLayer(editor, R.id.hairImageView, R.drawable.hair_01);
        // The plain look has no makeup, so the layer's drawable holds no bitmap, and loading it
        // also clears the painting to 0, which is fully transparent.
        assertNull(((BitmapDrawable) ((ImageView) editor.findViewById(R.id.makeupImageView)).getDrawable()).getBitmap());
        assertEquals(0, painting.getBitmap().getPixel(120, 100));

        choose(openAlbum(), 0);
        assertLayer(editor, R.id.hairImageView, R.drawable.hair_04);
        Bitmap makeup = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.makeupImageView)).getDrawable()).getBitmap();
        // The painted look's makeup comes back both in the layer and on the painting view, so
        // painting can go on over it.
        assertEquals(lipstick, makeup.getPixel(120, 100));
        assertEquals(lipstick, painting.getBitmap().getPixel(120, 100));
    }

    @Test
    public void editDeletesTheConfirmedLookAndHidesWhenNoneIsLeft() throws Exception {
        SaveTest.save(editor, R.id.save_btn, "Gala");
        ModelsListActivity album = openAlbum();
        View edit = album.findViewById(R.id.btnTitlebarEdit);
        View back = album.findViewById(R.id.btnTitlebarBack);

        edit.performClick();
        // Idling runs what the click posted before the title bar is checked.
        Host.idle(0);
        assertEquals(View.GONE, back.getVisibility());
        // In edit mode the button shows the done image, read back through the resource id the
        // drawable was made from.
        assertEquals(R.drawable.done_bar_button, shadowOf(((ImageView) edit).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, row(album, 0).findViewById(R.id.deleteButtonLayout).getVisibility());
        edit.performClick();
        Host.idle(0);
        assertEquals(View.VISIBLE, back.getVisibility());
        // Leaving edit mode hides the delete button with INVISIBLE, not GONE, so the row keeps its
        // space.
        assertEquals(View.INVISIBLE, row(album, 0).findViewById(R.id.deleteButtonLayout).getVisibility());

        edit.performClick();
        Host.idle(0);
        row(album, 0).findViewById(R.id.btnDelete).performClick();
        // The negative button cancels, so the look stays saved.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, DatabaseHelper.getInstance(album).getAllModels().size());

        row(album, 0).findViewById(R.id.btnDelete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        assertTrue(DatabaseHelper.getInstance(album).getAllModels().isEmpty());
        // After the last look is deleted the list is empty, edit is GONE and back shows again.
        assertEquals(0, ((ListView) album.findViewById(R.id.lvModels)).getCount());
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals(View.VISIBLE, back.getVisibility());
    }

    @Test
    public void backPlaysItsSoundAndLeavesTheAlbum() throws Exception {
        ModelsListActivity album = openAlbum();
        // Sounds played while opening are cleared so that only the back tap's sound can match.
        Host.sounds().clearPlayed();
        album.findViewById(R.id.btnTitlebarBack).performClick();
        assertTrue(Host.sounds().wasResourcePlayed(R.raw.backforwardaudio));
        assertTrue(album.isFinishing());
    }
}
