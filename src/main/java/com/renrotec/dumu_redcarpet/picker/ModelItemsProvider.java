/*
 * Builds the model picker's entries as a static, publicly writable list of PickerItem drawable
 * ids. It is filled only by initItems, and each call replaces it. Three invisible thumbnails frame
 * six model thumbnails, with no blank entry.
 */
package com.renrotec.dumu_redcarpet.picker;

import com.renrotec.dumu_redcarpet.R;

import java.util.ArrayList;
import java.util.List;

public final class ModelItemsProvider {
    public static List<PickerItem> pickerItems = null;

    public static void initItems() {

        pickerItems = new ArrayList<PickerItem>();

        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        // model_thumb01 is at index 3 and model_thumb06 at index 8, for 12 items in all.
        pickerItems.add(new PickerItem(R.drawable.model_thumb01));
        pickerItems.add(new PickerItem(R.drawable.model_thumb02));
        pickerItems.add(new PickerItem(R.drawable.model_thumb03));
        pickerItems.add(new PickerItem(R.drawable.model_thumb04));
        pickerItems.add(new PickerItem(R.drawable.model_thumb05));
        pickerItems.add(new PickerItem(R.drawable.model_thumb06));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
    }
}
