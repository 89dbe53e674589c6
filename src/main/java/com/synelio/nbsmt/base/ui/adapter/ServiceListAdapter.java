/*
 * Shows the ServiceObjs of a search result, one item_poi_info row each with title and address, and
 * reuses recycled rows. Count, items and rows all read the current result, which setData swaps.
 */
package com.synelio.nbsmt.base.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.entity.ServiceObj;
import com.synelio.nbsmt.base.entity.ServiceResultInfo;

/**
 * The service points a search found, with name and address; the items are the ServiceObjs. A
 * null result shows nothing.
 */
public class ServiceListAdapter extends BaseAdapter {

    private final Context context;
    private ServiceResultInfo result;

    public ServiceListAdapter(Context context, ServiceResultInfo result) {
        this.context = context;
        this.result = result;
    }

    /**
     * Only replaces the result. The list shows it after notifyDataSetChanged is called, since
     * nothing here notifies.
     */
    public void setData(ServiceResultInfo result) {
        this.result = result;
    }

    @Override
    public int getCount() {
        // Contents that are null give 0 rows as well, so the list asks for no row of such a
        // result.
        return result == null || result.getcontents() == null ? 0 : result.getcontents().size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the live result on each call, so after setData the same position may return
        // another ServiceObj.
        return result.getcontents().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_poi_info, parent, false);
        }
        // Both texts are overwritten from the current result, so a recycled row shows only this
        // position's data.
        ServiceObj obj = result.getcontents().get(position);
        ((TextView) convertView.findViewById(R.id.poi_name)).setText(obj.gettitle());
        ((TextView) convertView.findViewById(R.id.poi_address)).setText(obj.getaddress());
        return convertView;
    }
}
