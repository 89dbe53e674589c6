/*
 * Shows the outcome of a recharge using only values from the launching intent's extras. A true
 * "result" flag fills the success panel with a short trade number, card type, card number, amount,
 * balance and time; otherwise the failure panel is shown. On success, onCreate also puts a new
 * entry at the front of the matching BalanceHolder record list, but only on first creation. Every
 * way out, whether the back arrow, the right title text or the hardware back key, opens
 * NFCHistoryRecordActivity and finishes this screen.
 */
package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.nfc_recharge.global.BalanceHolder;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.utils.NFCCardDataProcessUtil;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashRechargeRecord;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;

public class NFCRechargeResultActivity extends NFCBaseActivity {


    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right_title_text)
    TextView tvRightTitleText;
    @BindView(R.id.iv_failed)
    ImageView ivFailed;
    @BindView(R.id.al_recharge_failed)
    AutoLinearLayout alRechargeFailed;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.tv_tradeNum)
    TextView tvTradeNum;
    @BindView(R.id.tv_cardType)
    TextView tvCardType;
    @BindView(R.id.tv_cardNum)
    TextView tvCardNum;
    @BindView(R.id.tv_recharge_amt)
    TextView tvRechargeAmt;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.al_recharge_success)
    AutoLinearLayout alRechargeSuccess;

    private String recordId;
    private String cardType;
    private String rechargeMoney;
    private String latestBalance;
    private String cardNum;
    private String payDate;
    private String payTime;
    private ECashCardInfo eCashCardInfo;
    private CardBasicInfo cardBasicInfo;
    private boolean success;

    @Override
    public int layoutId() {
        return R.layout.activity_nfc_recharge_result;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        tvTitleText.setText("充值结果");
        tvRightTitleText.setText("完成");
        if(success){
            alRechargeSuccess.setVisibility(View.VISIBLE);
            alRechargeFailed.setVisibility(View.GONE);
            // Shows the last 8 characters of the record id, which must be at least 8 long; for a
            // 20-character id this is characters 12 to 19.
            tvTradeNum.setText(recordId.substring(recordId.length()-8));
            // Type "01" reads the e-cash card info and "02" reads the wallet card info; any other
            // type leaves the card-type text unset.
            if(cardType.equals("01")){
                tvCardType.setText(NFCCardDataProcessUtil.getCardTypeText(eCashCardInfo.getMainCardType(),eCashCardInfo.getChildCardType()));
            }else if(cardType.equals("02")){
                tvCardType.setText(NFCCardDataProcessUtil.getCardTypeText_wallet(cardBasicInfo.getMainCardType(),cardBasicInfo.getChildCardType()));
            }

            tvCardNum.setText(ClutteredUtil.getRecordCardNum(cardNum));
            tvRechargeAmt.setText("¥"+rechargeMoney);
            tvBalance.setText("¥"+latestBalance);
            tvPayTime.setText(ClutteredUtil.formatRecordDate_y(payDate)+"   "+ClutteredUtil.formatRecordTime_s(payTime));

        }else{
            alRechargeFailed.setVisibility(View.VISIBLE);
            alRechargeSuccess.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final Intent intent = getIntent();
        final Bundle bundle = intent.getExtras();
        // The launching intent must carry extras, and a missing "result" key reads as false, so
        // the failure panel is shown.
        success = bundle.getBoolean("result");
        if(success){
            recordId = bundle.getString("rechargeRecordId");
            cardType = bundle.getString("cardType");
            cardNum = bundle.getString("cardNum");
            rechargeMoney = bundle.getString("rechargeMoney");
            latestBalance = bundle.getString("latestBalance");
            payDate = bundle.getString("payDate");
            payTime = bundle.getString("payTime");
            // Only "01" is treated as e-cash here, and any other type, including "02", takes the
            // wallet branch.
            if(cardType.equals("01")){
                eCashCardInfo = (ECashCardInfo) bundle.getParcelable("cardInfo");
                // The balance before the recharge is latestBalance minus rechargeMoney, computed
                // in BigDecimal and then turned into a double string; for example, "50.00" minus
                // "20.00" gives "30.0". Both extras must be numeric strings.
                final ECashRechargeRecord rechargeRecord = new ECashRechargeRecord(new BigDecimal(latestBalance).subtract(new BigDecimal(rechargeMoney)).doubleValue()+"",latestBalance,payDate,payTime);
                // The null savedInstanceState check keeps a recreated activity from adding the
                // same record a second time, and a null holder list is skipped.
                if (savedInstanceState == null && BalanceHolder.eCashRechargeRecords != null) {
                    BalanceHolder.eCashRechargeRecords.add(0, rechargeRecord);
                }
            }else{
                cardBasicInfo = (CardBasicInfo) bundle.getParcelable("cardInfo");
                // A wallet entry stores only the amount, date and time, with no before or after
                // balances.
                final CardTradeRecord record = new CardTradeRecord(rechargeMoney, payDate, payTime);
                if (savedInstanceState == null && BalanceHolder.walletRechargeRecords != null) {
                    BalanceHolder.walletRechargeRecords.add(0, record);
                }
            }
        }
        // The fields are filled in before super.onCreate, so they are already set when the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right_title_text})
    public void onClick(View view) {
        // Both ids take the same action: open the history screen and close this one.
        switch (view.getId()) {
            case R.id.iv_back:
                final Intent mIntent = new Intent(this, NFCHistoryRecordActivity.class);
                NFCRechargeResultActivity.this.startActivity(mIntent);
                finish();
                break;
            case R.id.tv_right_title_text:
                final Intent jIntent = new Intent(this, NFCHistoryRecordActivity.class);
                NFCRechargeResultActivity.this.startActivity(jIntent);
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the history screen instead of returning to the previous screen, while
        // other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final Intent mIntent = new Intent(this, NFCHistoryRecordActivity.class);
            NFCRechargeResultActivity.this.startActivity(mIntent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
