/*
 * Builds the static shoes list in the same layout: three invisible blanks, one visible
 * blank_thumb, shoes_thumb_01 to shoes_thumb_17, then three invisible blanks, 24 items in all,
 * padded to match PickerView's ITEM_OFFSET_COUNT of 3.
 */
package com.renrotec.dumu_redcarpet.picker;

import com.renrotec.dumu_redcarpet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Data Provider for Shoes Items
 */
public final class ShoesItemsProvider {
	
	/**
	 * Null until initItems is called. Each call swaps in a new list.
	 */
	public static List<PickerItem> pickerItems = null;
	
	/**
	 *	init and fill the shoes items list, padded with invisible blanks at both ends
	 */
	public static void initItems() {		
		pickerItems = new ArrayList<PickerItem>();
		
		pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
		pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
		pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
								
		// Unlike the shirts list, a visible blank comes first, so reported index 0 (position 3)
		// picks it and shoes_thumb_01 is index 1.
		pickerItems.add(new PickerItem(R.drawable.blank_thumb));
				
		pickerItems.add(new PickerItem(R.drawable.shoes_thumb_01));
		pickerItems.add(new PickerItem(R.drawable.shoes_thumb_02));
		pickerItems.add(new PickerItem(R.drawable.shoes_thumb_03));
		pickerItems.add(new PickerItem(R.drawable.shoes_thumb_04));
		pickerItems.add(new PickerItem(R.drawable.shoes_thumb_05));
		pickerItems.add(new PickerItem(R.drawable.shoes_thumb_06));
		pickerItems.add(new PickerItem(R.drawable.shoes_thumb_07));
		pickerItems.add(new PickerItem(R.drawable.shoes_thumb_08));
		pickerItems.add(new PickerItem(R.drawable.shoes_thumb_09));
		pickerItems.add(new PickerItem(R.drawable.shoes_thumb_10));
		
		pickerItems.add(new PickerItem(R.drawable.shoes_thumb_11));
		pickerItems.add(new PickerItem(R.drawable.shoes_thumb_12));
		pickerItems.add(new PickerItem(R.drawable.shoes_thumb_13));
		pickerItems.add(new PickerItem(R.drawable.shoes_thumb_14));
		pickerItems.add(new PickerItem(R.drawable.shoes_thumb_15));
		pickerItems.add(new PickerItem(R.drawable.shoes_thumb_16));
		pickerItems.add(new PickerItem(R.drawable.shoes_thumb_17));
				
		// With 24 items, the snapped position is capped at 24 - 3 - 1 = 20, so index 17,
		// shoes_thumb_17, is the last item that can be picked.
		pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
		pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
		pickerItems.add(new PickerItem(R.drawable.blank_thumb_invisible));
	}
}
