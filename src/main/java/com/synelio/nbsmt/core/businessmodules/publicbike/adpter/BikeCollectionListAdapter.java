/*
 * Feeds a ListView with bike service sites, each row showing station name, address and a guide
 * icon. Rows are recycled through a ViewHolder stored as the row's tag. Each getView call rebinds
 * the text, the click handler and the icon visibility from the site at that position. Tapping the
 * icon starts BikeGuideActivity with the site's latitude and longitude as extras named desLatitude
 * and desLongitude.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeSiteBean;
import com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity.BikeGuideActivity;
import com.synelio.repository.base.utils.ToastUtil;

import java.util.List;

public class BikeCollectionListAdapter extends BaseAdapter {
    private Context context;
    private List<BikeSiteBean> serviceSites;

    public BikeCollectionListAdapter(Context context, List<BikeSiteBean> serviceSites) {
        this.context = context;
        this.serviceSites = serviceSites;
    }

    /**
     * Replaces the list reference, not a copy, and redraws; passing null empties the list since
     * getCount then reports 0.
     */
    public void setServiceSites(List<BikeSiteBean> serviceSites) {
        this.serviceSites = serviceSites;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return serviceSites == null ?0:serviceSites.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null, and getItemId returns 0, for every position, so the site for a row can
        // only be read from serviceSites by index.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BikeSiteBean site = serviceSites.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_bikecollection, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvSiteName.setText(site.getStationName());
        viewHolder.tvSiteAddress.setText(site.getSiteAddr());

        // Set anew on each bind so a recycled row's icon opens the site it now shows rather than
        // the one it held before.
        viewHolder.ivGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both coordinates must be present; otherwise a toast saying mobile sites can't be
                // navigated is shown instead.
                if (site.getLatitude() != null && site.getLongitude() != null) {
                    Intent intent2 = new Intent(context, BikeGuideActivity.class);
                    intent2.putExtra("desLatitude", site.getLatitude());
                    intent2.putExtra("desLongitude", site.getLongitude());
                    context.startActivity(intent2);
                } else {
                    ToastUtil.showToast(context, "流动网点无法导航", 3000);
                }
            }
        });
        //如果经纬度为空隐藏导航图标
        if (site.getLatitude() != null && site.getLongitude() != null) {
            viewHolder.ivGuide.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivGuide.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView tvSiteName;
        TextView tvSiteAddress;
        ImageView ivGuide;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
