/*
 * Builds the rows of a picker list. getView reuses the recycled ImageView it is handed, or makes a
 * new full-width one of the picker_row height, then shows the item's thumbnail in it.
 */
package com.renrotec.dumu_redcarpet.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.renrotec.dumu_redcarpet.R;

import java.util.List;

/**
 * Rows of a PickerView: one thumbnail an item, every row picker_row high, since PickerView snaps
 * by whole rows.
 */
public class PickerListAdapter extends ArrayAdapter<PickerItem> {

    public PickerListAdapter(Context context, List<PickerItem> items) {
        // Resource id 0 is passed because getView is overridden and builds its own rows, so no
        // layout is ever inflated.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every recycled view came from this method, which only makes
        // ImageViews.
        ImageView thumb = (ImageView) convertView;
        if (thumb == null) {
            thumb = new ImageView(getContext());
            // Layout params are set only when a row is created; a reused row keeps them, so every
            // row keeps the same height.
            thumb.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    getContext().getResources().getDimensionPixelSize(R.dimen.picker_row)));
        }
        // The image is set on every call, so a reused row never shows the thumbnail of its earlier
        // position.
        thumb.setImageResource(getItem(position).thumbImageResId);
        return thumb;
    }
}
