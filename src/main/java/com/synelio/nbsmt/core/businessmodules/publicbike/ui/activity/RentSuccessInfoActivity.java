/*
 * Shows the rent-success screen. It fills the station, lock and formatted rent time from the
 * intent extras supplied by the screen that started it. Tapping the right title button opens
 * BikeManagerActivity and closes this screen.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

/**
 * 租车成功
 */
public class RentSuccessInfoActivity extends NBSMTPageBaseActivity {
    TextView pageTitle;
    TextView pageRightTextButton1;
    TextView tvRentArea;
    TextView tvBicycleNum;
    TextView tvRentTime;

    @Override
    protected ViewGroup onInitContentView() {
        return this.inflateViewGroup(this, R.layout.activity_rent_success);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("租车成功");
        pageRightTextButton1.setText("完成");
        Intent intent = getIntent();
        String stationName = intent.getStringExtra("stationName");
        // RentVerifyCodeActivity fills this extra from its bikeId value, and it is shown here as
        // received.
        String lockId = intent.getStringExtra("lockId");
        String time = intent.getStringExtra("time");
        tvRentArea.setText(stationName);
        tvBicycleNum.setText(lockId);
        // The time comes from the rent RPC result, and ClutteredUtil.parsePayTime reformats it
        // before it is displayed.
        tvRentTime.setText(ClutteredUtil.parsePayTime(time));
    }

    /**
     * Only the right title button does anything. finish after startActivity removes this screen,
     * so going back from BikeManagerActivity does not return here.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.pageRightTextButton1) {
            Intent intent = new Intent();
            intent.setClass(this, BikeManagerActivity.class);
            startActivity(intent);
            this.finish();
        }
    }
}
