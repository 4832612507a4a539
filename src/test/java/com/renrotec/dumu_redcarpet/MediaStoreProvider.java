/*
 * Answers the media store's URI in tests: insert hands out URIs ending in a counter, and openFile
 * maps each one to a file named image plus that number in the app's files directory, opened with
 * the caller's mode. Update reports one row, query returns null, delete removes none, and every
 * type is image/jpeg.
 */
package com.renrotec.dumu_redcarpet;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The device's media store, as far as sharing needs it: each inserted image is kept as a file.
 */
public class MediaStoreProvider extends ContentProvider {

    private int images;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Pre-increment makes ids start at 1, so the second insert returns uri/2, whose file is
        // image2.
        return ContentUris.withAppendedId(uri, ++images);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File image = new File(getContext().getFilesDir(), "image" + uri.getLastPathSegment());
        return ParcelFileDescriptor.open(image, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
