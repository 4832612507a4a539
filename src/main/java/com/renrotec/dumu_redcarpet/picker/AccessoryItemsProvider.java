/*
 * Builds the accessory picker's entries as a static, publicly writable list of PickerItem objects,
 * each holding one drawable resource id. The field is null until initItems runs. Each call
 * replaces the list with a new one rather than appending to it. Three invisible thumbnails pad
 * each end, and a visible blank thumbnail comes before the thirteen accessory thumbnails.
 */
package com.renrotec.dumu_redcarpet.picker;

import com.renrotec.dumu_redcarpet.R;

import java.util.ArrayList;
import java.util.List;

public final class AccessoryItemsProvider {
    public static List<PickerItem> pickerItems = null;

    public static void initItems() {

        pickerItems = new ArrayList<PickerItem>();

        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));

        // The blank entry is at index 3, so accessory_thumb_01 is at index 4 and
        // accessory_thumb_13 at index 16. Position p shows accessory_thumb_(p-3), and the list
        // holds 3 + 1 + 13 + 3 = 20 items.
        pickerItems.add(new PickerItem(R.drawable.blank_thumb));
        pickerItems.add(new PickerItem(R.drawable.accessory_thumb_01));
        pickerItems.add(new PickerItem(R.drawable.accessory_thumb_02));

        pickerItems.add(new PickerItem(R.drawable.accessory_thumb_03));
        pickerItems.add(new PickerItem(R.drawable.accessory_thumb_04));
        pickerItems.add(new PickerItem(R.drawable.accessory_thumb_05));
        pickerItems.add(new PickerItem(R.drawable.accessory_thumb_06));
        pickerItems.add(new PickerItem(R.drawable.accessory_thumb_07));
        pickerItems.add(new PickerItem(R.drawable.accessory_thumb_08));
        pickerItems.add(new PickerItem(R.drawable.accessory_thumb_09));
        pickerItems.add(new PickerItem(R.drawable.accessory_thumb_10));
        pickerItems.add(new PickerItem(R.drawable.accessory_thumb_11));
        pickerItems.add(new PickerItem(R.drawable.accessory_thumb_12));
        pickerItems.add(new PickerItem(R.drawable.accessory_thumb_13));

        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
    }
}
