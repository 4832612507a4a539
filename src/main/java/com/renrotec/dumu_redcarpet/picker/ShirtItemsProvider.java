/*
 * Builds the static list of shirt thumbnails for a picker: three invisible blank items, then
 * shirt_thumb_01 to shirt_thumb_38, then three more blanks, 44 items in all. The three blanks at
 * each end match PickerView's ITEM_OFFSET_COUNT of 3. PickerView clamps the snapped row to
 * positions 3 through 40 and reports the position minus 3, so index 0 is shirt_thumb_01 and index
 * 37 is shirt_thumb_38.
 */
package com.renrotec.dumu_redcarpet.picker;

import com.renrotec.dumu_redcarpet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Data Provider for Shirts Items
 */
public final class ShirtItemsProvider {
	
	/**
	 * Stays null until initItems runs. It is public and static, so every reader shares one list
	 * and must call initItems first.
	 */
	public static List<PickerItem> pickerItems = null;
	
	/**
	 *	init and fill the shirt items list, padded with invisible blanks at both ends
	 */
	public static void initItems() {		
		// Each call replaces the list with a fresh one rather than appending to it, so repeated
		// calls never grow it past 44 items.
		pickerItems = new ArrayList<PickerItem>();
		
		// Leading padding: these rows let the first shirt sit at position 3, the lowest row
		// PickerView will snap to.
		pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
		pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
		pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
				
		// The list position is the thumb number plus 2, so shirt_thumb_01 is at position 3. The
		// order here decides which item each reported index means.
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_01));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_02));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_03));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_04));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_05));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_06));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_07));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_08));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_09));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_10));
		
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_11));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_12));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_13));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_14));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_15));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_16));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_17));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_18));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_19));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_20));
		
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_21));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_22));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_23));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_24));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_25));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_26));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_27));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_28));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_29));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_30));
		
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_31));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_32));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_33));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_34));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_35));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_36));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_37));
		pickerItems.add(new PickerItem(R.drawable.shirt_thumb_38));
		
		// Trailing padding: with 44 items, PickerView caps the snapped position at 44 - 3 - 1 =
		// 40, which holds shirt_thumb_38.
		pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
		pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
		pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
	}
}
