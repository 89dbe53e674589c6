/*
 * Shows the station name, bicycle number and rent time that the starting activity passes as the
 * extras "stationName", "lockId" and "time". initListeners copies these into fields, and initViews
 * puts them into the views. The right title text "完成" opens BikeMainActivity with a "rent_success"
 * extra and closes this screen. Back only finishes.
 */
package com.synelio.nbsmt.rent.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;

/**
 * 租车成功
 */
public class RentSuccessInfoActivity extends RentBaseActivity {
    private String stationName;
    private String lockId;
    private String time;

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right_title_text)
    TextView tvRightTitleText;
    @BindView(R.id.tv_rent_area)
    TextView tvRentArea;
    @BindView(R.id.tv_bicycle_num)
    TextView tvBicycleNum;
    @BindView(R.id.tv_rent_time)
    TextView tvRentTime;

    @Override
    public int layoutId() {
        return R.layout.activity_rent_success_info;
    }

    @Override
    protected void initListeners() {
        // initViews reads these fields, so they must be filled first. A missing extra leaves null,
        // which is then shown or formatted as is.
        stationName = getIntent().getStringExtra("stationName");
        lockId = getIntent().getStringExtra("lockId");
        time = getIntent().getStringExtra("time");
    }

    @Override
    protected void initViews() {
        tvTitleText.setText("租车成功");
        tvRightTitleText.setText("完成");
        tvRentArea.setText(stationName);
        tvBicycleNum.setText(lockId);
        // time is the raw value from the rent response. ClutteredUtil formats it for display.
        tvRentTime.setText(ClutteredUtil.parsePayTime(time));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back,R.id.tv_right_title_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Starts BikeMainActivity with the marker extra "rent_success" and then finishes, so
            // pressing back there does not return to this summary.
            case R.id.tv_right_title_text:
                Intent intent = new Intent();
                intent.setClass(this, BikeMainActivity.class);
                intent.putExtra("rent_success", "rent_success");
                startActivity(intent);
                finish();
                break;

        }
    }

}
