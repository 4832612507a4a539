/*
 * Builds the background picker's entries as a static, publicly writable list of PickerItem
 * resource ids. The list exists only after initItems runs, and each call replaces it. Three
 * invisible thumbnails pad each end, with no blank entry.
 */
package com.renrotec.dumu_redcarpet.picker;

import com.renrotec.dumu_redcarpet.R;

import java.util.ArrayList;
import java.util.List;

public final class BackgroundItemsProvider {

    public static List<PickerItem> pickerItems = null;

    public static void initItems() {

        pickerItems = new ArrayList<PickerItem>();

        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));

        // bg_thumb_01 is at index 3 and bg_thumb_06 at index 8, for 12 items in all.
        pickerItems.add(new PickerItem(R.drawable.bg_thumb_01));
        pickerItems.add(new PickerItem(R.drawable.bg_thumb_02));
        pickerItems.add(new PickerItem(R.drawable.bg_thumb_03));
        pickerItems.add(new PickerItem(R.drawable.bg_thumb_04));
        pickerItems.add(new PickerItem(R.drawable.bg_thumb_05));
        pickerItems.add(new PickerItem(R.drawable.bg_thumb_06));

        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
    }
}
