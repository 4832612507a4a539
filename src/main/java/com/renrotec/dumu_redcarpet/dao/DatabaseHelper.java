/*
 * Keeps dress-up models in one SQLite table. Each row holds integer item choices, a name, an order
 * value, a save time stamp and two bitmaps stored as PNG blobs. Writes encode the bitmaps to
 * bytes, and reads decode them back while rebuilding Model objects column by column. Updates and
 * deletes match rows by model name, while getModel looks a row up by id. Each write method opens
 * the database and closes it before returning.
 */
package com.renrotec.dumu_redcarpet.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renrotec.dumu_redcarpet.models.Model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "DressUpAndMakeup";

    // Models table name
    private static final String TABLE_MODELS = "Models";

    // Models Table Create Statement
    private static final String MODELS_TABLE_CREATE = "CREATE TABLE " + TABLE_MODELS + " ("
            + DBConstants.ID + " INTEGER PRIMARY KEY, "
            + DBConstants.MAKEUP_BITMAP + " BLOB,"
            + DBConstants.SKIN_COLOR + " INTEGER,"
            + DBConstants.HAIR_TYPE + " INTEGER,"
            + DBConstants.EYES_COLOR + " INTEGER,"
            + DBConstants.SHIRT + " INTEGER,"
            + DBConstants.PANTS + " INTEGER,"
            + DBConstants.SHOES + " INTEGER,"
            + DBConstants.EARRINGS + " INTEGER,"
            + DBConstants.NECKLACE + " INTEGER,"
            + DBConstants.GLASSES + " INTEGER,"
            + DBConstants.ACCESSORY + " INTEGER,"
            + DBConstants.BACKGROUND + " INTEGER,"
            + DBConstants.MODEL_NAME + " VARCHAR(100),"
            + DBConstants.MODEL_ORDER + " DOUBLE,"
            + DBConstants.TIME_STAMP + " VARCHAR(100),"
            + DBConstants.TITLE_IMAGE + " BLOB " +
            ")";

    Context context;

    /**
     * Created on the first getInstance call and then reused; contexts passed to later calls are
     * ignored.
     */
    private static DatabaseHelper instance = null;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    public static DatabaseHelper getInstance(Context context) {
        if (instance == null)
            instance = new DatabaseHelper(context);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database file does not yet exist.
        db.execSQL(MODELS_TABLE_CREATE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MODELS);
        // Create tables again
        db.execSQL(MODELS_TABLE_CREATE);
    }

    //Registering Model
    public void addModel(Model model) {
        // Opening the writable database creates the file and runs onCreate on first use.
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        // A null bitmap gives a null byte array, which is stored as NULL.
        values.put(DBConstants.MAKEUP_BITMAP, getBitmapAsByteArray(model.getMakeupBitmap()));
        values.put(DBConstants.SKIN_COLOR, model.getSkinColor());
        values.put(DBConstants.HAIR_TYPE, model.getHairType());
        values.put(DBConstants.EYES_COLOR, model.getEyesColor());
        values.put(DBConstants.SHIRT, model.getShirt());
        values.put(DBConstants.PANTS, model.getPants());
        values.put(DBConstants.SHOES, model.getShoes());
        values.put(DBConstants.EARRINGS, model.getEarrings());
        values.put(DBConstants.NECKLACE, model.getNecklace());
        values.put(DBConstants.GLASSES, model.getGlasses());
        values.put(DBConstants.ACCESSORY, model.getAccessory());
        values.put(DBConstants.BACKGROUND, model.getBackground());
        values.put(DBConstants.MODEL_NAME, model.getModelName());
        // Stored in a DOUBLE column, but the readers below use getInt, which drops any fraction.
        values.put(DBConstants.MODEL_ORDER, model.getModelsOrder());
        // Gives the full month name, two-digit day, four-digit year and 24-hour time, using the
        // device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMMMMMMM dd, yyyy HH:mm");
        String ts = sdf.format(new Date());
        values.put(DBConstants.TIME_STAMP, ts);
        values.put(DBConstants.TITLE_IMAGE, getBitmapAsByteArray(model.getTitleImage()));
        // Inserting Row
        db.insert(TABLE_MODELS, null, values);
        // The connection is closed after each write, so every call reopens it.
        db.close(); // Closing database connection
    }

    //Updating model
    public void updateModel(Model model) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DBConstants.MAKEUP_BITMAP, getBitmapAsByteArray(model.getMakeupBitmap()));
        values.put(DBConstants.SKIN_COLOR, model.getSkinColor());
        values.put(DBConstants.HAIR_TYPE, model.getHairType());
        values.put(DBConstants.EYES_COLOR, model.getEyesColor());
        values.put(DBConstants.SHIRT, model.getShirt());
        values.put(DBConstants.PANTS, model.getPants());
        values.put(DBConstants.SHOES, model.getShoes());
        values.put(DBConstants.EARRINGS, model.getEarrings());
        values.put(DBConstants.NECKLACE, model.getNecklace());
        values.put(DBConstants.GLASSES, model.getGlasses());
        values.put(DBConstants.ACCESSORY, model.getAccessory());
        values.put(DBConstants.BACKGROUND, model.getBackground());
        values.put(DBConstants.MODEL_NAME, model.getModelName());
        values.put(DBConstants.MODEL_ORDER, model.getModelsOrder());
        // The time stamp is refreshed on every update, so it records the latest save, not the
        // creation.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMMMMMMM dd, yyyy HH:mm");
        String ts = sdf.format(new Date());
        values.put(DBConstants.TIME_STAMP, ts);
        values.put(DBConstants.TITLE_IMAGE, getBitmapAsByteArray(model.getTitleImage()));

        // Matches on the current name: every row with that name gets these values, and nothing
        // changes if no row has it.
        db.update(TABLE_MODELS, values, DBConstants.MODEL_NAME + "=?", new String[]{String.valueOf(model.getModelName())});
        db.close();
    }

    //Removing model
    public void removeModel(String modelName) {
        SQLiteDatabase db = getWritableDatabase();

        // Removes every row with this name; zero rows are affected if none match.
        db.delete(TABLE_MODELS, DBConstants.MODEL_NAME + "=?", new String[]{String.valueOf(modelName)});
        db.close();
    }

    //Getting model by Id
    public Model getModel(int modelId) {
        Model model = null;
        SQLiteDatabase db = getReadableDatabase();

        // The null projection selects all columns, so each value below is found by name with
        // getColumnIndex.
        Cursor cursor = db.query(TABLE_MODELS, null,
                DBConstants.ID + "=?", new String[]{String.valueOf(modelId)}, null, null, null, null);
        // Reads the first row after moveToFirst; id is the primary key, so at most one row can
        // match.
        if (cursor != null) {
            cursor.moveToFirst();
            model = new Model();
            model.setModelId(cursor.getInt(cursor.getColumnIndex(DBConstants.ID)));
            model.setMakeupBitmap(getImage(cursor, cursor.getColumnIndex(DBConstants.MAKEUP_BITMAP)));
            model.setSkinColor(cursor.getInt(cursor.getColumnIndex(DBConstants.SKIN_COLOR)));
            model.setHairType(cursor.getInt(cursor.getColumnIndex(DBConstants.HAIR_TYPE)));
            model.setEyesColor(cursor.getInt(cursor.getColumnIndex(DBConstants.EYES_COLOR)));
            model.setShirt(cursor.getInt(cursor.getColumnIndex(DBConstants.SHIRT)));
            model.setPants(cursor.getInt(cursor.getColumnIndex(DBConstants.PANTS)));
            model.setShoes(cursor.getInt(cursor.getColumnIndex(DBConstants.SHOES)));
            model.setEarrings(cursor.getInt(cursor.getColumnIndex(DBConstants.EARRINGS)));
            model.setNecklace(cursor.getInt(cursor.getColumnIndex(DBConstants.NECKLACE)));
            model.setGlasses(cursor.getInt(cursor.getColumnIndex(DBConstants.GLASSES)));
            model.setAccessory(cursor.getInt(cursor.getColumnIndex(DBConstants.ACCESSORY)));
            model.setBackground(cursor.getInt(cursor.getColumnIndex(DBConstants.BACKGROUND)));
            model.setModelName(cursor.getString(cursor.getColumnIndex(DBConstants.MODEL_NAME)));
            // getInt reads the DOUBLE order column as a whole number.
            model.setModelsOrder(cursor.getInt(cursor.getColumnIndex(DBConstants.MODEL_ORDER)));
            model.setTimeStamp(cursor.getString(cursor.getColumnIndex(DBConstants.TIME_STAMP)));
            model.setTitleImage(getImage(cursor, cursor.getColumnIndex(DBConstants.TITLE_IMAGE)));
            cursor.close();
        }
        return model;
    }

    //Getting all models
    public List<Model> getAllModels() {
        List<Model> models = new ArrayList<Model>();

        SQLiteDatabase db = getReadableDatabase();

        // No ORDER BY is given, so the mOrder column does not control the order of the returned
        // list.
        Cursor cursor = db.query(TABLE_MODELS, null,
                null, null, null, null, null, null);

        // moveToFirst returns false on an empty table, so the method returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                Model model = new Model();
                model.setModelId(cursor.getInt(cursor.getColumnIndex(DBConstants.ID)));
                model.setMakeupBitmap(getImage(cursor, cursor.getColumnIndex(DBConstants.MAKEUP_BITMAP)));
                model.setSkinColor(cursor.getInt(cursor.getColumnIndex(DBConstants.SKIN_COLOR)));
                model.setHairType(cursor.getInt(cursor.getColumnIndex(DBConstants.HAIR_TYPE)));
                model.setEyesColor(cursor.getInt(cursor.getColumnIndex(DBConstants.EYES_COLOR)));
                model.setShirt(cursor.getInt(cursor.getColumnIndex(DBConstants.SHIRT)));
                model.setPants(cursor.getInt(cursor.getColumnIndex(DBConstants.PANTS)));
                model.setShoes(cursor.getInt(cursor.getColumnIndex(DBConstants.SHOES)));
                model.setEarrings(cursor.getInt(cursor.getColumnIndex(DBConstants.EARRINGS)));
                model.setNecklace(cursor.getInt(cursor.getColumnIndex(DBConstants.NECKLACE)));
                model.setGlasses(cursor.getInt(cursor.getColumnIndex(DBConstants.GLASSES)));
                model.setAccessory(cursor.getInt(cursor.getColumnIndex(DBConstants.ACCESSORY)));
                model.setBackground(cursor.getInt(cursor.getColumnIndex(DBConstants.BACKGROUND)));
                model.setModelName(cursor.getString(cursor.getColumnIndex(DBConstants.MODEL_NAME)));
                model.setModelsOrder(cursor.getInt(cursor.getColumnIndex(DBConstants.MODEL_ORDER)));
                model.setTimeStamp(cursor.getString(cursor.getColumnIndex(DBConstants.TIME_STAMP)));
                model.setTitleImage(getImage(cursor, cursor.getColumnIndex(DBConstants.TITLE_IMAGE)));

                models.add(model);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return models;
    }

    private static byte[] getBitmapAsByteArray(Bitmap bitmap) {
        byte[] byteArray = null;
        if (bitmap != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 0 does not reduce image quality.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
            byteArray = outputStream.toByteArray();
        }
        return byteArray;
    }

    public Bitmap getImage(Cursor c, int index) {
        Bitmap b = null;

        try {
            // A NULL blob makes getBlob return null and the stream constructor throw; the
            // exception is caught, so a missing image comes back as null.
            ByteArrayInputStream imageStream = new ByteArrayInputStream(c.getBlob(index));
            // decodeStream returns null when the bytes are not a decodable image.
            b = BitmapFactory.decodeStream(imageStream);
        } catch (Exception e) {

        }
        return b;
    }
}
