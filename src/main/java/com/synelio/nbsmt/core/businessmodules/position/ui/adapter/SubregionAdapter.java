/*
 * Feeds a list of Subregion entries to an AdapterView, one cell per entry showing its name through
 * R.layout.item_position_subregion. updateDatas swaps the whole list and asks the view to redraw.
 */
package com.synelio.nbsmt.core.businessmodules.position.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.position.entity.Subregion;

import java.util.List;

/**
 * Grid of the districts on the position page; each cell shows the district name.
 */
public class SubregionAdapter extends BaseAdapter {

    private List<Subregion> datas;
    private Context context;

    public SubregionAdapter(List<Subregion> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show on the
     * next redraw. A null list gives an empty grid.
     */
    public void updateDatas(List<Subregion> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // AdapterView asks getItem and getView only for positions under this count, so a null list
        // never reaches them.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not follow an entry across updateDatas.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // Inflates only when no recycled cell is given; a reused cell just gets its name text
        // replaced.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_position_subregion, null);
        }
        ((TextView) convertView.findViewById(R.id.subregionName)).setText(datas.get(i).name);
        return convertView;
    }
}
