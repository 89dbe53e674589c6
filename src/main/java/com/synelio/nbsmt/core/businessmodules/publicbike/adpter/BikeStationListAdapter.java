/*
 * Feeds a ListView of bike stations. getView inflates a row or reuses one, fills it from the
 * BikeSiteBean at that position, and sends clicks on the row to the listener with that position.
 * Each inflated row keeps its holder in the view tag, so recycled rows skip the Butter Knife
 * lookups.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeSiteBean;

import java.text.DecimalFormat;
import java.util.List;

public class BikeStationListAdapter extends BaseAdapter {

    private List<BikeSiteBean> stations;
    private Context context;
    private OnItemClickListener onItemClickListener;


    /**
     * Rows follow siteList's order, so a row's position is the station's index in the page's list
     * and in its map markers.
     */
    public BikeStationListAdapter(List<BikeSiteBean> siteList, Context context, OnItemClickListener onItemClickListener) {
        this.stations = siteList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than failing.
        return stations == null ? 0 : stations.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BikeSiteBean site = stations.get(position);
        // Only a freshly inflated row builds a ViewHolder; a recycled convertView already carries
        // one in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_netstation_list, null);
            ViewHolder vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }

        ViewHolder vh = (ViewHolder) convertView.getTag();

        // "01" marks a station the user collected.
        vh.ivIsCollected.setVisibility("01".equals(site.getCollection()) ? View.VISIBLE : View.GONE);
        // Rows are lettered by position from 'A', so position 2 shows as "C." before the station
        // name.
        vh.tvSitename.setText((char) (position + 'A') + "." + site.getStationName());
        vh.tvLocationDetail.setText(site.getSiteAddr());

        String distance = site.getDistance();
        // distance must be numeric text in meters, or parsing throws NumberFormatException. Below
        // 1000 the text is kept and given "m"; otherwise it becomes km with two decimals, e.g.
        // "1234" gives "1.23km".
        if (Double.parseDouble(distance) < 1000) {
            distance += "m";
        } else {
            // 保留小数点后两位
            DecimalFormat df = new DecimalFormat("0.00");
            double distanceD = Double.parseDouble(distance) / 1000;
            distance = df.format(distanceD) + "km";
        }

        vh.tvDistance.setText(distance);
        // The listener is set again on every bind, so a recycled row reports its current position
        // rather than the one it was built for.
        convertView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, position);
            }
        });
        return convertView;
    }

    /**
     * Tells the page which station row was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Holds the views of one row, found once by Butter Knife in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_sitename)
        TextView tvSitename;
        @BindView(R.id.iv_isCollected)
        ImageView ivIsCollected;
        @BindView(R.id.tv_location_detail)
        TextView tvLocationDetail;
        @BindView(R.id.tv_distance)
        TextView tvDistance;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
