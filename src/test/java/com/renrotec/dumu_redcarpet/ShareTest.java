/*
 * Robolectric tests of the share menu and its three targets: mail, Facebook and Instagram. Setup
 * registers MediaStoreProvider under the media store authority before opening the editor, so the
 * screenshot a share inserts can be read back. openMenu taps share and returns the list dialog;
 * choose taps an item and returns the newest dialog afterwards. Started activities are read from
 * the application shadow, and the Facebook share from the editor's queue of activities started for
 * a result.
 */
package com.renrotec.dumu_redcarpet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListAdapter;

import com.facebook.widget.FacebookDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private ModelActivity editor;

    @Before
    public void openEditor() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        editor = Host.openEditor();
    }

    private AlertDialog openMenu() {
        editor.findViewById(R.id.share_btn).performClick();
        Host.idle(0);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private AlertDialog choose(int item) {
        shadowOf(openMenu()).clickOnItem(item);
        Host.idle(0);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void install(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        // Registers a package so that the app's check for it finds one.
        shadowOf(editor.getPackageManager()).installPackage(app);
    }

    /** The shared image is in the media store. */
    private void assertStored(Intent share) throws Exception {
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream stored = editor.getContentResolver().openInputStream(image)) {
            // Reading one byte shows that a file with content lies behind the shared URI.
            assertTrue(stored.read() != -1);
        }
    }

    @Test
    public void theShareButtonOffersMailFacebookAndInstagram() {
        ListAdapter items = openMenu().getListView().getAdapter();
        assertEquals(3, items.getCount());
        assertEquals("Mail", items.getItem(0).toString());
        assertEquals("Facebook", items.getItem(1).toString());
        assertEquals("Instagram", items.getItem(2).toString());
    }

    @Test
    public void offlineTheMenuOnlyAlerts() {
        ConnectivityManager network = (ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network means offline: picking mail only shows an alert and starts nothing.
        shadowOf(network).setActiveNetworkInfo(null);
        AlertDialog alert = choose(0);
        assertEquals(editor.getString(R.string.offline), shadowOf(alert).getTitle());
        assertEquals(editor.getString(R.string.check_connection), shadowOf(alert).getMessage());
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }

    @Test
    public void mailOpensAChooserWithTheStoredScreenshot() throws Exception {
        choose(0);
        Intent chooser = shadowOf(Host.app()).getNextStartedActivity();
        // Mail goes through a chooser that wraps an ACTION_SEND carrying the PNG screenshot.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("image/png", mail.getType());
        assertEquals("A pic for you!", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertStored(mail);
    }

    @Test
    public void instagramGetsTheScreenshotOrAnAlertWhenMissing() throws Exception {
        // With checkActivities(true), starting an intent that no installed activity resolves
        // fails, as on a device without Instagram; with false the start goes through.
        shadowOf(Host.app()).checkActivities(true);
        AlertDialog alert = choose(2);
        assertEquals("You must have the instagram application installed", shadowOf(alert).getMessage());

        shadowOf(Host.app()).checkActivities(false);
        choose(2);
        Intent share = shadowOf(Host.app()).getNextStartedActivity();
        // The share is aimed at the Instagram package, with the hashtag as its text.
        assertEquals("com.instagram.android", share.getPackage());
        assertEquals(editor.getString(R.string.hashtag), share.getStringExtra(Intent.EXTRA_TEXT));
        assertStored(share);
    }

    /** A media store with no room: every insert fails. */
    public static class FullMediaStore extends MediaStoreProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Null is how a failed insert shows to the caller, so the share must alert instead of
            // starting anything.
            return null;
        }
    }

    @Test
    public void instagramAlertsWhenTheScreenshotCannotBeStored() {
        // Registered again for this test, so the share's insert gets null.
        Robolectric.setupContentProvider(FullMediaStore.class, MediaStore.AUTHORITY);
        AlertDialog alert = choose(2);
        assertEquals("Please try again later", shadowOf(alert).getMessage());
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }

    @Test
    public void withoutTheFacebookAppItsStorePageIsOffered() {
        AlertDialog alert = choose(1);
        assertEquals("Facebook app not installed", shadowOf(alert).getTitle());
        // The positive button opens the store page of the Facebook app.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        Intent store = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.facebook.katana"), store.getData());
    }

    @Test
    public void theFacebookAppGetsThePhotoAndItsResultReachesTheCallback() {
        // With the Facebook package installed, the share goes to its app and waits for a result.
        install("com.facebook.katana");
        choose(1);
        ShadowActivity.IntentForResult share = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals("com.facebook.katana", share.intent.getPackage());
        // Exactly one photo, the screenshot, is attached.
        assertEquals(1, share.intent.getParcelableArrayListExtra(FacebookDialog.EXTRA_PHOTOS).size());

        // Handing the result back to the editor reaches its callback, which logs success under the
        // HelloFacebook tag.
        shadowOf(editor).receiveResult(share.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Success!", ShadowLog.getLogsForTag("HelloFacebook").get(0).msg);
    }
}
