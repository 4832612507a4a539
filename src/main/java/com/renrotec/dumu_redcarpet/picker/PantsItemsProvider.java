/*
 * Builds the pants picker's entries as a static, publicly writable list of PickerItem objects,
 * each holding one drawable resource id. The field stays null until initItems runs. Each call
 * replaces the list with a new one, so entries never pile up across calls. Three invisible
 * thumbnails pad both ends, and a visible blank thumbnail comes before twenty-five pants
 * thumbnails.
 */
package com.renrotec.dumu_redcarpet.picker;

import com.renrotec.dumu_redcarpet.R;

import java.util.ArrayList;
import java.util.List;

public final class PantsItemsProvider {
    public static List<PickerItem> pickerItems = null;

    public static void initItems() {

        pickerItems = new ArrayList<PickerItem>();

        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));

        // The blank entry is at index 3, one place before the first pants thumbnail.
        pickerItems.add(new PickerItem(R.drawable.blank_thumb));

        // pants_thumb_01 is at index 4 and pants_thumb_25 at index 28, so position p shows
        // pants_thumb_(p-3) for p from 4 to 28.
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_01));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_02));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_03));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_04));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_05));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_06));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_07));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_08));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_09));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_10));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_11));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_12));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_13));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_14));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_15));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_16));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_17));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_18));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_19));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_20));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_21));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_22));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_23));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_24));
        pickerItems.add(new PickerItem(R.drawable.pants_thumb_25));

        // The trailing padding takes indices 29 to 31, giving 3 + 1 + 25 + 3 = 32 items.
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
    }
}
