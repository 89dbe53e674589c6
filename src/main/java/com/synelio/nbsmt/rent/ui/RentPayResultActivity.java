/*
 * Confirms a completed payment by showing the amount passed in the "amt" extra and the current
 * time; the back arrow and the right title text both just close the screen.
 */
package com.synelio.nbsmt.rent.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;

public class RentPayResultActivity extends RentBaseActivity {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right_title_text)
    TextView tvRightTitleText;
    @BindView(R.id.tv_trage_type)
    TextView tvTrageType;
    @BindView(R.id.tv_trade_amt)
    TextView tvTradeAmt;
    @BindView(R.id.tv_trade_time)
    TextView tvTradeTime;

    @Override
    public int layoutId() {
        return R.layout.activity_rent_pay_result;
    }

    @Override
    protected void initListeners() {
        // "amt" holds hundredths, so "1250" shows as ￥12.5; a missing extra makes parseFloat throw
        // NullPointerException.
        tvTradeAmt.setText(" ￥" + Float.parseFloat(getIntent().getStringExtra("amt")) / 100);
        // The time shown is when this screen opens, not a time sent along with the payment.
        tvTradeTime.setText(ClutteredUtil.parsePayTime(ClutteredUtil.getCurrentDetailTime()));
    }

    @Override
    protected void initViews() {
        tvTitleText.setText("支付成功");
        tvRightTitleText.setText("完成");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.tv_right_title_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_title_text:
                finish();
                break;
        }
    }

}
