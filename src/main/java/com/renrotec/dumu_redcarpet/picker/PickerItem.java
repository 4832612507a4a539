/*
 * Wraps one drawable resource id for a picker thumbnail, and print only logs a fixed tag.
 */
package com.renrotec.dumu_redcarpet.picker;

import android.util.Log;

public class PickerItem {

    public int thumbImageResId;

    public PickerItem(int _thumbImageResId){
        thumbImageResId = _thumbImageResId;
    }

    public void print(){
        Log.v("AlbumItem", "Print:");
    }
}
