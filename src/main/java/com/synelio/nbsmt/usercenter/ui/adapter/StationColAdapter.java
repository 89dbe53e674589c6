/*
 * Binds a list of stations into rows that show a name and an address, each with a guide icon that
 * opens the bike route screen for that station. The list comes from the constructor or from
 * setServiceSites, which also refreshes the view. getView reads the list by position and reuses
 * inflated rows through a ButterKnife holder kept in each row's tag.
 */
package com.synelio.nbsmt.usercenter.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity.BikeGuideActivity;
import com.synelio.nbsmt.rent.entity.Station;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class StationColAdapter extends BaseAdapter {
    private Context context;
    private List<Station> stations;

    public StationColAdapter(Context context, List<Station> serviceSites) {
        this.context = context;
        this.stations = serviceSites;
    }

    /**
     * Keeps the given list by reference and calls notifyDataSetChanged so the attached list view
     * redraws from it; a null list yields zero rows.
     */
    public void setServiceSites(List<Station> serviceSites) {
        this.stations = serviceSites;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
        final Station site = stations.get(position);
        ViewHolder vh = null;
        if (convertView == null) {
            // Inflation, holder binding and AutoUtils scaling happen only for a new row, while a
            // recycled row already carries its holder in the tag read below.
            convertView = View.inflate(context, R.layout.item_service_site, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
            AutoUtils.autoSize(convertView);
        }
        vh = (ViewHolder) convertView.getTag();
        vh.tvSiteName.setText(site.getStationName());
        vh.tvSiteAddress.setText(site.getStationAddress());
        // A new listener is set on every bind, so a recycled row's icon targets the station now
        // shown, captured as the final local site.
        vh.ivGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, BikeGuideActivity.class);
                // The route page takes the destination as the coordinate text the station holds.
                intent.putExtra("desLongitude", site.getLongitude());
                intent.putExtra("desLatitude", site.getLatitude());
                context.startActivity(intent);
            }
        });
        // The al_view container is hidden on the last row only, and the else branch is needed
        // because a recycled row may have been the last one before.
        if(position == (stations.size()-1)){
            vh.alView.setVisibility(View.GONE);
        } else {
            vh.alView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_site_name)
        TextView tvSiteName;
        @BindView(R.id.tv_site_address)
        TextView tvSiteAddress;
        @BindView(R.id.iv_guide)
        ImageView ivGuide;
        @BindView(R.id.al_view)
        AutoLinearLayout alView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
