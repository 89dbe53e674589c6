/*
 * Shows the details of one rental record passed in through the launching Intent under the key
 * "record". The record is read in onCreate before the base class builds the screen. The base
 * onCreate binds the views and then calls initViews, which fills each labelled row from the
 * record. A row whose value is null keeps the text the layout gives it. The back button only
 * finishes the activity.
 */
package com.synelio.nbsmt.rent.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.rent.entity.RentRecord;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderInfoActivity extends RentBaseActivity {

    /**
     * Parcelable record taken from the Intent. It is set in onCreate before super.onCreate, and
     * initViews reads it without a null check, so it must be present by then.
     */
    private RentRecord rentRecord;
    @Override
    public int layoutId() {
        return R.layout.activity_orderinfo;
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Each row is written only when its value is non-null. Rows for missing values, such as an
     * unfinished return, keep the layout's default text.
     */
    @Override
    protected void initViews() {
        tvTitleText.setText("订单详情");
        tvRightTitleText.setVisibility(View.GONE);
        if (rentRecord.getStartStation() != null){
            tvRentArea.setText(rentRecord.getStartStation());
        }
        if (rentRecord.getRentSiteCode() != null){
            tvRentSite.setText(rentRecord.getRentSiteCode());
        }
        // Only the last two characters of each lock id are shown; for example "A1B2C307" becomes
        // "07".
        if (rentRecord.getRentLockId() != null){
            tvRentLock.setText(rentRecord.getRentLockId().substring(rentRecord.getRentLockId().length()-2,rentRecord.getRentLockId().length()));
        }
        if (rentRecord.getReturnLockId() != null){
            tvRetLock.setText(rentRecord.getReturnLockId().substring(rentRecord.getReturnLockId().length()-2,rentRecord.getReturnLockId().length()));
        }
        if (rentRecord.getStartTime() != null){
            // Start and end times are both formatted through ClutteredUtil.parsePayTime_order, so
            // the two rows use the same format.
            tvRentTime.setText(ClutteredUtil.parsePayTime_order(rentRecord.getStartTime()));
        }
        if (rentRecord.getEndStation() != null){
            tvReturnArea.setText(rentRecord.getEndStation());
        }
        if (rentRecord.getReturnSiteCode() != null){
            tvReturnSite.setText(rentRecord.getReturnSiteCode());
        }
        if (rentRecord.getEndTime() != null){
            tvReTime.setText(ClutteredUtil.parsePayTime_order(rentRecord.getEndTime()));
        }
        // The first eight characters of the trade id are dropped, so "ABCDEFGH0042" is shown as
        // "0042".
        if (rentRecord.getTradeId() != null){
            tvOrderNum.setText(rentRecord.getTradeId().substring(8,rentRecord.getTradeId().length()));
        }
        if (rentRecord.getBikeId() != null){
            tvBicycleNum.setText(rentRecord.getBikeId());
        }
        if (rentRecord.getRentTime() != null){
            tvDuration.setText(ClutteredUtil.getTimeBySec_order(rentRecord.getRentTime()));
            tvDuration.setTextColor(getResources().getColor(R.color.blue_on));
        }
        // The trade sum is a string in hundredths, divided by 100 as a float. "250" shows " ￥2.5"
        // and "100" shows " ￥1.0". A non-numeric string makes Float.parseFloat throw
        // NumberFormatException.
        if (rentRecord.getTradeSum() != null){
            tvRentSum.setText(" ￥"+Float.parseFloat(rentRecord.getTradeSum())/100f);
            tvRentSum.setTextColor(getResources().getColor(R.color.red_failed));
        }

    }

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right_title_text)
    TextView tvRightTitleText;
    @BindView(R.id.tv_rent_area)
    TextView tvRentArea;
    @BindView(R.id.tv_rent_site)
    TextView tvRentSite;
    @BindView(R.id.tv_rent_time)
    TextView tvRentTime;
    @BindView(R.id.tv_return_area)
    TextView tvReturnArea;
    @BindView(R.id.al_return_area)
    AutoLinearLayout alReturnArea;
    @BindView(R.id.tv_return_site)
    TextView tvReturnSite;
    @BindView(R.id.al_return_site)
    AutoLinearLayout alReturnSite;
    @BindView(R.id.tv_re_time)
    TextView tvReTime;
    @BindView(R.id.al_return_time)
    AutoLinearLayout alReturnTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_bicycle_num)
    TextView tvBicycleNum;
    @BindView(R.id.tv_rent_sum)
    TextView tvRentSum;
    @BindView(R.id.al_rent_sum)
    AutoLinearLayout alRentSum;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.al_duration)
    AutoLinearLayout alDuration;
    @BindView(R.id.al_rent_area)
    AutoLinearLayout alRentArea;
    @BindView(R.id.al_rent_site)
    AutoLinearLayout alRentSite;
    @BindView(R.id.al_rent_time)
    AutoLinearLayout alRentTime;
    @BindView(R.id.al_order_num)
    AutoLinearLayout alOrderNum;
    @BindView(R.id.al_bicycle_num)
    AutoLinearLayout alBicycleNum;
    @BindView(R.id.tv_rent_lock)
    TextView tvRentLock;
    @BindView(R.id.al_rent_lock)
    AutoLinearLayout alRentLock;
    @BindView(R.id.tv_ret_lock)
    TextView tvRetLock;
    @BindView(R.id.al_return_lock)
    AutoLinearLayout alReturnLock;

    /**
     * 返回
     */
    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    /**
     * The record must be read before super.onCreate, because RentBaseActivity.onCreate calls
     * initViews, which dereferences rentRecord. Swapping these two lines would make initViews see
     * null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        rentRecord = getIntent().getParcelableExtra("record");
        super.onCreate(savedInstanceState);
    }
}
