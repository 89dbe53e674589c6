/*
 * Adapts a list of stations for an Android list view, with favourited stations shown first. The
 * constructor builds the display list through getNewList, which matches favourites to stations by
 * station code. getView then renders each entry with a letter taken from the station's position in
 * the input list, a favourite marker read from a per-user cache, and a formatted distance. The
 * cache is opened only when MainApplication.foregroundCount equals 2, and getView checks that same
 * condition before reading it.
 */
package com.synelio.nbsmt.rent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.db.CacheHolder;
import com.synelio.nbsmt.base.ui.MainApplication;
import com.synelio.nbsmt.rent.entity.Station;
import com.synelio.nbsmt.rent.entity.StationShow;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BikeStationListAdapter extends BaseAdapter {

    private ArrayList<Station> stations;
    private Context context;
    private UserSession session;
    private CacheHolder favoriteStore;
    private ArrayList<StationShow> displayedStations;


    public BikeStationListAdapter(ArrayList<Station> siteList, Context context, final ArrayList<StationShow> siteListCollect) {
        this.stations = siteList;
        this.context = context;
        this.session = new UserSession(context);
        if (MainApplication.foregroundCount == 2) {
            // favoriteStore stays null otherwise, so getView hides every favourite marker.
            this.favoriteStore = CacheHolder.getInstance(context, session.getUsername());
        }
        //生成新的网点列表（标记收藏网点）
        getNewList(siteList, siteListCollect);
    }

    /**
     * 生成新的网点列表(排列有收藏排收藏)
     */
    public void getNewList(ArrayList<Station> siteList, ArrayList<StationShow> siteListCollect) {
        // Every station first gets an entry carrying its input position. The entry is removed
        // again when a favourite has the same code. In that case the favourite takes over the
        // position and the address. For example, stations [S0, S1, S2] with favourites [S2] give
        // [S2 (index 2), S0 (0), S1 (1)].
        ArrayList<StationShow> siteListShow = new ArrayList<>();
        for (int i = 0; i < siteList.size(); i++) {
            String stationCode = siteList.get(i).getStationCode();
            StationShow show = new StationShow(siteList.get(i), i);
            siteListShow.add(show);
            if (siteListCollect != null) {
                for (int j = 0; j < siteListCollect.size(); j++) {
                    if (stationCode.equals(siteListCollect.get(j).getStationCode())) {
                        siteListCollect.get(j).setIndex(i);
                        siteListCollect.get(j).setStationAddress(siteList.get(i).getStationAddress());
                        siteListShow.remove(show);
                    }
                }
            }
        }
        if (siteListCollect == null) {
            siteListCollect = new ArrayList<>();
        }
        // The favourites list passed in is appended to and kept as the display list itself, so the
        // caller's list is changed. A favourite that matches no station keeps its own index and
        // address.
        siteListCollect.addAll(siteListShow);
        displayedStations = siteListCollect;
    }

    public ArrayList<StationShow> getSiteListShow() {
        return displayedStations;
    }

    /**
     * Replaces the display list without refreshing the view.
     */
    public void setSiteListShow(ArrayList<StationShow> siteListShow) {
        this.displayedStations = siteListShow;
    }

    @Override
    public int getCount() {
        // getView reads displayedStations by this count, so the count follows its size.
        return displayedStations == null ? 0 : displayedStations.size();
    }

    @Override
    public Object getItem(int position) {
        // Entries are only reachable through getSiteListShow.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StationShow site = displayedStations.get(position);
        if (convertView == null) {
            // Views are looked up and sized only once per inflated row. A recycled row reuses the
            // holder stored in its tag.
            convertView = View.inflate(context, R.layout.item_netstation_list, null);
            ViewHolder vh = new ViewHolder(convertView);
            convertView.setTag(vh);
            AutoUtils.autoSize(convertView);
        }

        ViewHolder vh = (ViewHolder) convertView.getTag();

        if (MainApplication.foregroundCount == 2 && favoriteStore != null) {
            vh.ivIsCollected.setVisibility(favoriteStore.whetherExsist(site, session.getUsername()) ? View.VISIBLE : View.GONE);
        } else {
            vh.ivIsCollected.setVisibility(View.GONE);
        }
        // The index becomes a letter offset from 'A', so index 0 gives "A." and index 2 gives
        // "C.".
        vh.tvSitename.setText((char) (site.getIndex() + 'A') + "." + site.getStationName());
        vh.tvLocationDetail.setText(site.getStationAddress());

        String distance = site.getDistance();
        // The distance must be a numeric string, or parseDouble throws. A value of "850" gives
        // "850m".
        if (Double.parseDouble(distance) < 1000) {
            distance += "m";
        } else {
            // 保留小数点后两位
            DecimalFormat df = new DecimalFormat("0.00");
            // A value of "1234.5" becomes 1.2345 here and is shown as "1.23km".
            double distanceD = Double.parseDouble(distance) / 1000;
            distance = df.format(distanceD) + "km";
        }

        vh.tvDistance.setText(distance);
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_sitename)
        TextView tvSitename;
        @BindView(R.id.iv_isCollected)
        ImageView ivIsCollected;
        @BindView(R.id.tv_location_detail)
        TextView tvLocationDetail;
        @BindView(R.id.tv_distance)
        TextView tvDistance;

        /**
         * Binds the four annotated fields to views in the inflated row layout.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
