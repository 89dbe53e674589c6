/*
 * Fills an order-detail screen from the BikeOrderBean passed under the intent extra "record". Each
 * text view is set only when its value is non-null, so a missing value keeps whatever text the
 * layout gives. Times and duration go through ClutteredUtil formatters, and the amount is divided
 * by 100 before display.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeOrderBean;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

public class BikeOrderInfoActivity extends NBSMTPageBaseActivity {

    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.tv_rent_area)
    TextView tvRentArea;
    @BindView(R.id.tv_rent_site)
    TextView tvRentSite;
    @BindView(R.id.tv_rent_time)
    TextView tvRentTime;
    @BindView(R.id.tv_return_area)
    TextView tvReturnArea;
    @BindView(R.id.tv_return_site)
    TextView tvReturnSite;
    @BindView(R.id.tv_re_time)
    TextView tvReTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_bicycle_num)
    TextView tvBicycleNum;
    @BindView(R.id.tv_rent_sum)
    TextView tvRentSum;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_rent_lock)
    TextView tvRentLock;
    @BindView(R.id.tv_ret_lock)
    TextView tvRetLock;

    private BikeOrderBean record;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_bikeorderinfo);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("订单详情");
        // If the extra is missing, record is null and the first getter call throws
        // NullPointerException.
        record = (BikeOrderBean) getIntent().getSerializableExtra("record");
        if (null != record.getRentSite()) {
            tvRentArea.setText(record.getRentSite());
        }
        if (null != record.getRentSiteCode()) {
            tvRentSite.setText(record.getRentSiteCode());
        }
        if (null != record.getRentLockId()) {
            // Only the last two characters of the lock id are shown; for example, an id ending in
            // "07" displays 07. An id shorter than two characters makes substring throw.
            tvRentLock.setText(record.getRentLockId().substring(record.getRentLockId().length() - 2, record.getRentLockId().length()));
        }
        if (null != record.getReturnLockId()) {
            tvRetLock.setText(record.getReturnLockId().substring(record.getReturnLockId().length() - 2, record.getReturnLockId().length()));
        }
        if (null != record.getRentTime()) {
            tvRentTime.setText(ClutteredUtil.parsePayTime_order(record.getRentTime()));
        }
        if (null != record.getReturnSite()) {
            tvReturnArea.setText(record.getReturnSite());
        }
        if (null != record.getReturnSiteCode()) {
            tvReturnSite.setText(record.getReturnSiteCode());
        }
        if (null != record.getReturnTime()) {
            tvReTime.setText(ClutteredUtil.parsePayTime_order(record.getReturnTime()));
        }
        if (null != record.getTradeId()) {
            // The first eight characters of the trade id are dropped. An id shorter than eight
            // throws StringIndexOutOfBoundsException.
            tvOrderNum.setText(record.getTradeId().substring(8, record.getTradeId().length()));
        }
        if (null != record.getBikeId()) {
            tvBicycleNum.setText(record.getBikeId());
        }
        if (null != record.getDurationTime()) {
            tvDuration.setText(ClutteredUtil.getTimeBySec_order(record.getDurationTime()));
            tvDuration.setTextColor(getResources().getColor(R.color.blue_text));
        }
        if (null != record.getTradeSum()) {
            // The amount must parse as a number, or NumberFormatException is thrown. Example:
            // "250" becomes 250.0 and displays as " ￥2.5", because float division and string
            // concatenation print no trailing zero.
            float tradesum = Float.parseFloat(record.getTradeSum());
            tvRentSum.setText(" ￥" + tradesum / 100);
            tvRentSum.setTextColor(getResources().getColor(R.color.red_failed));
        }

    }
}
