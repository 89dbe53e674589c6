/*
 * Lists CityCell entries in an AdapterView, one row per entry showing cityName through
 * R.layout.item_position_unioncity. updateDatas replaces the list and triggers a redraw.
 */
package com.synelio.nbsmt.core.businessmodules.position.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.position.entity.UnionCities.CityCell;

import java.util.List;

/**
 * List of the union cities on the position page; each row shows the city name.
 */
public class UnionCitiesAdapter extends BaseAdapter {

    private List<CityCell> datas;
    private Context context;

    public UnionCitiesAdapter(List<CityCell> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * Stores the given list by reference without copying; passing null empties the list view.
     */
    public void updateDatas(List<CityCell> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null counts as zero rows, and since getView and getItem are only asked for positions
        // under this count, they never see the null list.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they are not stable once updateDatas changes the list.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A recycled row is kept as it is and only its city text is overwritten.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_position_unioncity, null);
        }
        ((TextView) convertView.findViewById(R.id.cityName)).setText(datas.get(i).cityName);
        return convertView;
    }
}
