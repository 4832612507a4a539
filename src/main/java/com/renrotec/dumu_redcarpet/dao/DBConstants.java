/*
 * Column names for the single Models table that DatabaseHelper creates, writes and reads. The
 * create statement, the ContentValues keys and the cursor lookups all use these, so changing a
 * value changes the stored column it names.
 */
package com.renrotec.dumu_redcarpet.dao;

public class DBConstants {

    public static final String ID = "id";

    public static final String MAKEUP_BITMAP = "MakeupBitmap";

    public static final String SKIN_COLOR = "SkinColor";

    public static final String HAIR_TYPE = "HairType";

    public static final String EYES_COLOR = "EyesColor";

    public static final String SHIRT = "Shirt";

    public static final String PANTS = "Pants";

    public static final String SHOES = "Shoes";

    public static final String EARRINGS = "Earrings";

    public static final String NECKLACE = "Necklace";

    public static final String GLASSES = "Glasses";

    public static final String ACCESSORY = "Accessory";

    public static final String BACKGROUND = "Background";

    public static final String MODEL_NAME = "Name";

    public static final String MODEL_ORDER = "mOrder";

    /**
     * Stored as text in the pattern DatabaseHelper formats, whose hour-minute colon ListAdapter
     * splits on.
     */
    public static final String TIME_STAMP = "TimeStamp";

    public static final String TITLE_IMAGE = "TitleImage";

}
