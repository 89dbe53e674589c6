/*
 * Shows a card's transaction history as two swipeable tabs, consumption at page 0 and recharge at
 * page 1, with a highlighted label and underline marking the current tab. After the binding class
 * fills the view fields, onFinishBindView styles the tabs and attaches the pager. It then reads
 * the card type, card info and record lists from the intent extras and converts them into the two
 * public NFCTradeInfo lists. Tab clicks in onClick and swipes reported to the page listener both
 * lead to the same highlight logic.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.adpter.TradeRecordFragmentAdapter;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashRechargeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.JTCardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.NFCTradeInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.fragment.ConsumRecordFragment;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.fragment.RechargeRecordFragment;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NFCTradeActivity extends NBSMTPageBaseActivity {

    TextView pageTitle;
    TextView tvConsumRecord;
    View viewConsumRecord;
    TextView tvRechargeRecord;
    View viewRechargeRecord;

    ViewPager vpTradeRecord;
    
    TradeRecordFragmentAdapter adapter;

    /**
     * Card type code from the intent: "01" selects the e-cash record format, and any other value
     * selects the CardTradeRecord format.
     */
    public String cardType;
    /**
     * Each card-info field starts as an empty instance, and only the one matching cardType is
     * replaced from the extras.
     */
    public ECashCardInfo info_cash = new ECashCardInfo();
    public CardBasicInfo info_wallet = new CardBasicInfo();
    public JTCardBasicInfo info_jt= new JTCardBasicInfo();
    public List<NFCTradeInfo> conSumRecord = new ArrayList<NFCTradeInfo>();
    public List<NFCTradeInfo> rechargeRecord = new ArrayList<NFCTradeInfo>();

    /**
     * Array order fixes the page indexes that onClick and the page listener rely on: 0 is
     * consumption and 1 is recharge.
     */
    private Fragment[] fragments = {
            new ConsumRecordFragment(),
            new RechargeRecordFragment()
    };

    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Resets both tabs to gray first, then highlights the selected one, so only one tab is
        // highlighted at a time.
        @Override
        public void onPageSelected(int position) {
            hideAllView();
            switch (position){
                case 0:
                    tvConsumRecord.setTextColor(getResources().getColor(R.color.orange_text));
                    viewConsumRecord.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tvRechargeRecord.setTextColor(getResources().getColor(R.color.orange_text));
                    viewRechargeRecord.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_nfctrade);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("交易记录");
        tvConsumRecord.setTextColor(getResources().getColor(R.color.orange_text));
        viewConsumRecord.setVisibility(View.VISIBLE);
        tvRechargeRecord.setTextColor(getResources().getColor(R.color.gray_text));
        viewRechargeRecord.setVisibility(View.INVISIBLE);
        adapter = new TradeRecordFragmentAdapter(getSupportFragmentManager(), fragments);
        vpTradeRecord.setAdapter(adapter);
        vpTradeRecord.addOnPageChangeListener(listener);
        // Cleared before filling so that a repeated call does not append duplicate records.
        conSumRecord.clear();
        rechargeRecord.clear();
        // The extras must contain cardType, or the equals call below has nothing to compare.
        Bundle bundle = getIntent().getExtras();
        cardType = bundle.getString("cardType");
        // Formats amounts with two decimals, so a parsed 5 becomes "5.00".
        DecimalFormat format = new DecimalFormat("0.00");
        if (cardType.equals("01")){
            info_cash = bundle.getParcelable("info");
            // Both lists are iterated directly, so the extras must contain them.
            List<ECashTradeRecord> eCashTradeRecords = bundle.getParcelableArrayList("tradRecords");
            List<ECashRechargeRecord> eCashRechargeRecords = bundle.getParcelableArrayList("rechargeRecords");
            for (ECashTradeRecord record:eCashTradeRecords){
                conSumRecord.add(new NFCTradeInfo(record.getTradeDate(), record.getTradeTime(), record.getPermissionMoney()));
            }
            for (ECashRechargeRecord record:eCashRechargeRecords){
                // E-cash recharge records carry balances rather than an amount, so the amount is
                // derived from their difference. For example, newSum "150.00" and oldSum "100.50"
                // give 49.5, shown as "49.50".
                String money = format.format(Double.parseDouble(record.getNewSum()) - Double.parseDouble(record.getOldSum()))+"";
                rechargeRecord.add(new NFCTradeInfo(record.getTradeDate(), record.getTradeTime(), money));
            }
        }else {
            // Types "02" and "03" also take the card info from the extras. Any other non-"01" type
            // keeps the default info objects but still reads both record lists.
            if (cardType.equals("02")){
                info_wallet = bundle.getParcelable("info");
            }else if (cardType.equals("03")){
                info_jt =bundle.getParcelable("info");
            }
            List<CardTradeRecord> cardTradeRecords = bundle.getParcelableArrayList("tradRecords");
            List<CardTradeRecord> cardRechargeRecords = bundle.getParcelableArrayList("rechargeRecords");
            for (CardTradeRecord record:cardTradeRecords){
                // Both record lists use getTradeSum, and the string must parse as a double or
                // parseDouble throws.
                conSumRecord.add(new NFCTradeInfo(record.getTradeDate(), record.getTradeTime(), format.format(Double.parseDouble(record.getTradeSum()))));
            }
            for (CardTradeRecord record:cardRechargeRecords){
                rechargeRecord.add(new NFCTradeInfo(record.getTradeDate(), record.getTradeTime(), format.format(Double.parseDouble(record.getTradeSum()))));
            }
        }
    }

    /**
     * Tab clicks only move the pager, and the page listener then updates the highlight.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ar_consum_record:
                vpTradeRecord.setCurrentItem(0);
                break;
            case R.id.ar_recharge_record:
                vpTradeRecord.setCurrentItem(1);
                break;
        }

    }

    private void hideAllView(){
        tvConsumRecord.setTextColor(getResources().getColor(R.color.gray_text));
        viewConsumRecord.setVisibility(View.INVISIBLE);
        tvRechargeRecord.setTextColor(getResources().getColor(R.color.gray_text));
        viewRechargeRecord.setVisibility(View.INVISIBLE);
    }
}
