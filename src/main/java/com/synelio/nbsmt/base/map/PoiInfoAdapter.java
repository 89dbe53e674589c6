/*
 * Binds the PoiInfo results of a map search to list rows, one row per place showing its name and
 * address. The adapter holds the given list by reference; refreshAdapter swaps in a new list and
 * tells the list view to redraw.
 */
package com.synelio.nbsmt.base.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.synelio.nbsmt.R;

import java.util.List;

/**
 * The places a map search found, each with its name and address; the items are the PoiInfos.
 */
public class PoiInfoAdapter extends BaseAdapter {

    private final Context context;
    private List<PoiInfo> data;

    public PoiInfoAdapter(Context context, List<PoiInfo> data) {
        this.context = context;
        this.data = data;
    }

    public void refreshAdapter(List<PoiInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any search result
        // arrives.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; only when there is none is a row inflated, using the parent's
        // layout params without being added to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_poi_info, parent, false);
        }
        PoiInfo poi = data.get(position);
        ((TextView) convertView.findViewById(R.id.poi_name)).setText(poi.name);
        ((TextView) convertView.findViewById(R.id.poi_address)).setText(poi.address);
        return convertView;
    }
}
