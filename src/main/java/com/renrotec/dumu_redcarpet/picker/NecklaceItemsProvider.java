/*
 * Builds the necklace picker's entries as a static, publicly writable list of PickerItem objects
 * wrapping drawable ids. The field is null until initItems runs, and each call replaces the list
 * rather than appending. Three invisible thumbnails pad each end, and a visible blank thumbnail
 * comes before ten necklace thumbnails.
 */
package com.renrotec.dumu_redcarpet.picker;

import com.renrotec.dumu_redcarpet.R;

import java.util.ArrayList;
import java.util.List;

public final class NecklaceItemsProvider {
    public static List<PickerItem> pickerItems = null;

    public static void initItems() {

        pickerItems = new ArrayList<PickerItem>();

        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));

        // The blank entry is at index 3, so necklace_thumb_01 is at index 4 and necklace_thumb_10
        // at index 13. The total is 3 + 1 + 10 + 3 = 17 items.
        pickerItems.add(new PickerItem(R.drawable.blank_thumb));

        pickerItems.add(new PickerItem(R.drawable.necklace_thumb_01));
        pickerItems.add(new PickerItem(R.drawable.necklace_thumb_02));
        pickerItems.add(new PickerItem(R.drawable.necklace_thumb_03));
        pickerItems.add(new PickerItem(R.drawable.necklace_thumb_04));
        pickerItems.add(new PickerItem(R.drawable.necklace_thumb_05));
        pickerItems.add(new PickerItem(R.drawable.necklace_thumb_06));
        pickerItems.add(new PickerItem(R.drawable.necklace_thumb_07));
        pickerItems.add(new PickerItem(R.drawable.necklace_thumb_08));
        pickerItems.add(new PickerItem(R.drawable.necklace_thumb_09));
        pickerItems.add(new PickerItem(R.drawable.necklace_thumb_10));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
        pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
    }
}
