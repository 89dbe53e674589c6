/*
 * Draws each map of the list as one grid cell. Layout item_service_grid is inflated only when no
 * recycled view is offered; then the cell's image and text are set from the map's resource ids.
 */
package com.synelio.nbsmt.base.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synelio.nbsmt.R;

import java.util.List;
import java.util.Map;

/**
 * The service categories' grid: each item is a map with "img" (a drawable id) and "name" (a
 * string id), which is also the item the grid hands out.
 */
public class ServiceGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<Map<String, Object>> data;

    public ServiceGridAdapter(Context context, List<Map<String, Object>> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Items have no ids of their own, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. Its image and text are both set again below, so
        // nothing from its old item stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_service_grid, parent, false);
        }
        // Both values must be Integer ids. A missing key fails on unboxing and any other type
        // fails on the cast.
        Map<String, Object> item = data.get(position);
        ((ImageView) convertView.findViewById(R.id.service_grid_img)).setImageResource((Integer) item.get("img"));
        ((TextView) convertView.findViewById(R.id.service_grid_name)).setText((Integer) item.get("name"));
        return convertView;
    }
}
