/*
 * Binds a list of RowItem values to rows of an icon and a title, one row per element in list
 * order. The adapter keeps the caller's list itself, so position n shows rowItems.get(n).
 */
package com.welvodor.weathermyanmar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Lists the drawer rows of a unit page, each in R.layout.list_item (icon and title).
 */
public class CustomAdapter4 extends BaseAdapter {

    private final Context context;
    /**
     * The caller's list itself, not a copy.
     */
    private final List<RowItem> rowItems;

    public CustomAdapter4(Context context, List<RowItem> rowItems) {
        this.context = context;
        this.rowItems = rowItems;
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    @Override
    public Object getItem(int position) {
        return rowItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against parent without attaching, so the row takes the list's layout
            // params; recycled rows skip this and are only refilled.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        }
        RowItem row = rowItems.get(position);
        ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(row.getImageId());
        ((TextView) convertView.findViewById(R.id.title)).setText(row.getTitle());
        return convertView;
    }
}
