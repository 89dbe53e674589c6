package com.synelio.nbsmt.rent.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeLocksBean;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeSiteBean;
import com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity.BikeDetailActivity;
import com.synelio.nbsmt.rent.entity.Station;

import java.util.ArrayList;

/**
 * Station screen of the bike map and of the saved stations. It takes the station ("stationinfo",
 * a Station), its locks ("list") and their count ("size"), hands them on to the app's station
 * page, BikeDetailActivity, in the form that page reads, and closes.
 */
public class RentStationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Station station = getIntent().getParcelableExtra("stationinfo");
        ArrayList<BikeLocksBean> locks = getIntent().getParcelableArrayListExtra("list");
        BikeSiteBean site = new BikeSiteBean();
        site.setStationCode(station.getStationCode());
        site.setStationName(station.getStationName());
        site.setSiteAddr(station.getStationAddress());
        site.setLatitude(station.getLatitude());
        site.setLongitude(station.getLongitude());
        site.setDistance(station.getDistance());
        Intent intent = new Intent(this, BikeDetailActivity.class);
        intent.putExtra("size", getIntent().getIntExtra("size", 0));
        intent.putExtra("list", locks);
        intent.putExtra("stationinfo", site);
        startActivity(intent);
        finish();
    }
}
