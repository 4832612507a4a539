/*
 * Builds the hair picker's entries as a static, publicly writable list of PickerItem objects, each
 * holding one drawable resource id. The field is null until initItems runs. Each call swaps in a
 * new list instead of adding to the old one, so code that kept the earlier list object still holds
 * that object. Three invisible thumbnails frame the hair thumbnails at both ends. Unlike the
 * accessory, earrings, glasses, necklace and pants pickers, there is no visible blank entry.
 */
package com.renrotec.dumu_redcarpet.picker;

import com.renrotec.dumu_redcarpet.R;

import java.util.ArrayList;
import java.util.List;

public final class HairItemsProvider {
    public static List<PickerItem> pickerItems = null;

    public static void initItems() {

        // Creating a new ArrayList on each call stops repeated initItems calls from growing the
        // list past its 33 entries (3 + 27 + 3).
        pickerItems = new ArrayList<PickerItem>();

        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));

        // hair_thumb_01 is at index 3 and hair_thumb_27 at index 29, so position p shows
        // hair_thumb_(p-2) for p from 3 to 29.
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_01));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_02));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_03));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_04));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_05));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_06));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_07));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_08));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_09));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_10));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_11));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_12));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_13));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_14));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_15));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_16));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_17));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_18));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_19));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_20));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_21));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_22));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_23));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_24));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_25));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_26));
        pickerItems.add(new PickerItem(R.drawable.hair_thumb_27));


        // The trailing padding takes indices 30 to 32, which matches the three leading entries at
        // 0 to 2.
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
    }
}
