package com.synelio.nbsmt.rent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.rent.entity.Station;
import com.synelio.nbsmt.rent.entity.StationShow;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Stations near the map centre, one row per station in the order of the map markers (A, B, ...).
 * Stations of the given collected list, matched by their index, show the collected mark.
 */
public class BikeStationListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<StationShow> siteListShow = new ArrayList<StationShow>();
    private Set<Integer> collectedIndexes = new HashSet<Integer>();

    public BikeStationListAdapter(ArrayList<Station> stations, Context context, ArrayList<StationShow> collected) {
        this.context = context;
        for (int i = 0; i < stations.size(); i++) {
            siteListShow.add(new StationShow(stations.get(i), i));
        }
        for (StationShow show : collected) {
            collectedIndexes.add(show.getIndex());
        }
    }

    /**
     * The rows' stations, so a row position picks its station.
     */
    public ArrayList<StationShow> getSiteListShow() {
        return siteListShow;
    }

    @Override
    public int getCount() {
        return siteListShow.size();
    }

    @Override
    public Object getItem(int position) {
        return siteListShow.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_netstation_list, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        StationShow station = siteListShow.get(position);
        holder.tvSitename.setText((char) (position + 'A') + "." + station.getStationName());
        holder.ivIsCollected.setVisibility(collectedIndexes.contains(position) ? View.VISIBLE : View.GONE);
        holder.tvLocationDetail.setText(station.getStationAddress());
        // Distance is in meters: "850" shows "850m", "1234" shows "1.23km".
        String distance = station.getDistance();
        if (distance != null && Double.parseDouble(distance) >= 1000) {
            distance = new DecimalFormat("0.00").format(Double.parseDouble(distance) / 1000) + "km";
        } else if (distance != null) {
            distance += "m";
        }
        holder.tvDistance.setText(distance);
        return convertView;
    }

    static class ViewHolder {
        TextView tvSitename;
        ImageView ivIsCollected;
        TextView tvLocationDetail;
        TextView tvDistance;

        ViewHolder(View view) {
            tvSitename = (TextView) view.findViewById(R.id.tv_sitename);
            ivIsCollected = (ImageView) view.findViewById(R.id.iv_isCollected);
            tvLocationDetail = (TextView) view.findViewById(R.id.tv_location_detail);
            tvDistance = (TextView) view.findViewById(R.id.tv_distance);
        }
    }
}
