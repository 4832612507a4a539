/*
 * Binds a list of Model objects to rows inflated from model_item, showing each model's title
 * image, its name and its time stamp split over two lines, plus a delete button. The adapter casts
 * its context to ModelsListActivity. On every row bind it reads that activity's
 * editButtonClickIndicator to show or hide the delete area. Delete clicks are forwarded to
 * deleteListItem with the row's position. Because rows are recycled, each bind resets every view
 * and the click listener.
 */
package com.renrotec.dumu_redcarpet.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrotec.dumu_redcarpet.ModelsListActivity;
import com.renrotec.dumu_redcarpet.R;
import com.renrotec.dumu_redcarpet.models.Model;

import java.util.List;

public class ListAdapter extends ArrayAdapter<Model> {

    /**
     * Same list passed to the superclass, kept so getView can index it directly by position.
     */
    private List<Model> models;
    private ModelsListActivity modelsListActivity;

    public ListAdapter(Context context, int textViewResourceId, List<Model> models) {
        super(context, textViewResourceId, models);
        this.models = models;
        // Throws ClassCastException unless the context is a ModelsListActivity; the activity
        // supplies both the delete callback and the edit-mode flag.
        modelsListActivity = (ModelsListActivity) context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Model list_item = models.get(position);

        // A new row is inflated only when the list has none to recycle; a recycled row is fully
        // overwritten below.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.model_item, null);
        }

        ImageView item_icon = (ImageView) convertView.findViewById(R.id.ivModelsIcon);
        TextView item_text = (TextView) convertView.findViewById(R.id.tvModelsName);
        TextView item_stamp = (TextView) convertView.findViewById(R.id.tvTimeStamp);
        Button btnDelete = (Button) convertView.findViewById(R.id.btnDelete);

        // A fresh listener is attached on each bind, so a recycled row deletes its current
        // position rather than the one it first showed.
        btnDelete.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                modelsListActivity.deleteListItem(position);
            }
        });

        item_icon.setImageBitmap(list_item.getTitleImage());
        // String.valueOf shows a null name as the text "null" instead of throwing.
        item_text.setText(String.valueOf(list_item.getModelName()));

        String timeStampString = formTwoLinesString(String.valueOf(list_item.getTimeStamp()));
        Spanned timeStamp = Html.fromHtml(timeStampString);
        item_stamp.setText(timeStamp);

        LinearLayout btnDeleteLayout = (LinearLayout)convertView.findViewById(R.id.deleteButtonLayout);
        // Read on every bind, so toggling edit mode takes effect once the list redraws its rows.
        if (modelsListActivity.editButtonClickIndicator) {
            btnDeleteLayout.setVisibility(LinearLayout.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button area's space, so row layout does not
            // shift between modes.
            btnDeleteLayout.setVisibility(LinearLayout.INVISIBLE);
        }
        return convertView;
    }

    // Splits the time stamp into two HTML lines just before the hour part
    private String formTwoLinesString(String oneLineText) {
        StringBuilder sb = new StringBuilder();
        // The text must contain ':' with at least two characters before it, or the substring calls
        // below throw.
        int index = oneLineText.indexOf(':');
        String html5 = "<!DOCTYPE html>";
        String html  = "<html>";
        String body = "<body>";
        // Cutting two characters before the colon moves the two-digit hour to the second line. If
        // ':' is at index 18, line one is characters 0 to 15 and line two starts at 16.
        String firstPart = oneLineText.substring(0, index-2);
        String closeBody = "</body";
        String closeHtml = "</html>";
        // Html.fromHtml later turns the <br> into a line break; the wrapping tags carry no visible
        // text.
        sb.append(html5).append(html).append(body).append(firstPart).append("<br>").append(oneLineText.substring((index-2))).append(closeBody).append(closeHtml);

        return String.valueOf(sb);
    }


}
