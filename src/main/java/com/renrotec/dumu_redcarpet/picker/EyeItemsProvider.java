/*
 * Builds the eye picker's entries as a static, publicly writable list of PickerItem drawable ids.
 * The field is null until initItems runs, and each call replaces the list. Three invisible
 * thumbnails frame eight eye thumbnails, with no blank entry.
 */
package com.renrotec.dumu_redcarpet.picker;

import com.renrotec.dumu_redcarpet.R;

import java.util.ArrayList;
import java.util.List;

public final class EyeItemsProvider {
    public static List<PickerItem> pickerItems = null;

    public static void initItems() {

        pickerItems = new ArrayList<PickerItem>();

        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        // eyes_thumb01 is at index 3 and eyes_thumb08 at index 10, so position p shows
        // eyes_thumb0(p-2), and the list holds 14 items.
        pickerItems.add(new PickerItem(R.drawable.eyes_thumb01));
        pickerItems.add(new PickerItem(R.drawable.eyes_thumb02));
        pickerItems.add(new PickerItem(R.drawable.eyes_thumb03));
        pickerItems.add(new PickerItem(R.drawable.eyes_thumb04));
        pickerItems.add(new PickerItem(R.drawable.eyes_thumb05));
        pickerItems.add(new PickerItem(R.drawable.eyes_thumb06));
        pickerItems.add(new PickerItem(R.drawable.eyes_thumb07));
        pickerItems.add(new PickerItem(R.drawable.eyes_thumb08));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
    }
}
