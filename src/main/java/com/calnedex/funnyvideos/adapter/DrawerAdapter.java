package com.calnedex.funnyvideos.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calnedex.funnyvideos.model.CategoryItem;

import java.util.List;

/**
 * Drawer rows, each showing the title of its CategoryItem in a TextView layout.
 */
public class DrawerAdapter extends ArrayAdapter<CategoryItem> {

    public DrawerAdapter(Context context, int resource, List<CategoryItem> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getTitle());
        return row;
    }
}
