/*
 * Shows the payment-success screen. After RentPayResultActivity_ViewBinding fills the fields,
 * onFinishBindView sets the title, the right button text, the paid amount taken from the intent,
 * and the current time. Any bound click closes the screen.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

public class RentPayResultActivity extends NBSMTPageBaseActivity {
    TextView pageTitle;
    TextView pageRightTextButton1;
    TextView tv_trade_time;
    TextView tv_trade_amt;
    TextView tv_trage_type;

    @Override
    protected ViewGroup onInitContentView() {
        return this.inflateViewGroup(this, R.layout.activity_rent_pay_result);
    }

    @Override
    protected void onFinishBindView() {
        this.pageTitle.setText("支付成功");
        this.pageRightTextButton1.setText("完成");
        String amt =this.getIntent().getStringExtra("amt");
        // "amt" holds the amount in hundredths as text, so "1250" shows " ￥12.5". A missing or
        // non-numeric extra throws here.
        this.tv_trade_amt.setText(" ￥"+ Float.parseFloat(amt)/100f);
        // The time shown is the device's current time when the screen binds, not a time taken from
        // the payment reply.
        String trade_time =ClutteredUtil.getCurrentDetailTime();
        this.tv_trade_time.setText(ClutteredUtil.parsePayTime(trade_time));
    }

    public void onClick(View v) {
        finish();
    }
}
