/*
 * Shows one card's trade records in a two-page pager and keeps the two tab labels coloured to
 * match the visible page. The card number and type come from the launching intent and stay in
 * public fields for the life of the activity. Tab clicks only move the pager with setCurrentItem.
 * When the page changes, the pager's onPageSelected callback recolours the tabs, so swipes and
 * taps share one highlighting path.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.adpter.TradeRecordFragmentAdapter;
import com.synelio.nbsmt.usercenter.ui.fragment.CardConsumRecordFragment;
import com.synelio.nbsmt.usercenter.ui.fragment.CardRechargeRecordFragment;

/**
 * Trade records of one bound card, from the "cardNo" and "cardType" extras, in two tabs:
 * consumption records on page 0 and recharge records on page 1. The two fragments read cardNo and
 * cardType from here and show their messages through showResult.
 */
public class CardTradeRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both come from getStringExtra, so each is null when the caller left that extra out; nothing
     * here checks for that.
     */
    public String cardNo;
    public String cardType;

    private TextView consumTab;
    private TextView rechargeTab;
    private ViewPager recordPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardNo = getIntent().getStringExtra("cardNo");
        cardType = getIntent().getStringExtra("cardType");
        setContentView(R.layout.activity_card_trade_record);
        ((TextView) findViewById(R.id.titleTxt)).setText("交易记录");
        consumTab = (TextView) findViewById(R.id.tv_consum_record);
        rechargeTab = (TextView) findViewById(R.id.tv_recharge_record);
        recordPager = (ViewPager) findViewById(R.id.vp_trade_record);
        findViewById(R.id.backBtn).setOnClickListener(this);
        consumTab.setOnClickListener(this);
        rechargeTab.setOnClickListener(this);
        // Array order sets the page indices: 0 is consumption and 1 is recharge. The numbers in
        // onClick and highlightTab rely on this order, so reordering the array means changing them
        // too.
        recordPager.setAdapter(new TradeRecordFragmentAdapter(getSupportFragmentManager(),
                new Fragment[]{new CardConsumRecordFragment(), new CardRechargeRecordFragment()}));
        recordPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlightTab(position);
            }
        });
        // The pager starts on page 0 without calling onPageSelected.
        highlightTab(0);
    }

    @Override
    public void onClick(View v) {
        // Ids other than these three fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.tv_consum_record:
                recordPager.setCurrentItem(0);
                break;
            case R.id.tv_recharge_record:
                recordPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Each tab is blue only when position equals its own index and gray otherwise. For example,
     * position 1 makes the consumption tab gray and the recharge tab blue. A position outside 0
     * and 1 would leave both gray.
     */
    private void highlightTab(int position) {
        consumTab.setTextColor(getResources().getColor(position == 0 ? R.color.blue_text : R.color.gray_text));
        rechargeTab.setTextColor(getResources().getColor(position == 1 ? R.color.blue_text : R.color.gray_text));
    }
}
