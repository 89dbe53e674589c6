/*
 * Shows the outcome of an NFC card recharge from the extras of the starting intent. On success it
 * also adds the new entry to the front of the shared static record lists in NFCCardInfo. initData
 * must run before the views are filled, because onFinishBindView reads the fields it sets. Leaving
 * by the back arrow, the "Done" button or the hardware back key always opens
 * NFCHistoryRecordActivity and finishes this page, so the history list reloads from page 1.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashRechargeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.JTCardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.NFCCardInfo;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

import java.math.BigDecimal;

public class NFCRechargeResultActivity extends NBSMTPageBaseActivity {


    @BindView(R.id.iv_failed)
    ImageView ivFailed;
    @BindView(R.id.al_recharge_failed)
    LinearLayout alRechargeFailed;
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
    LinearLayout alRechargeSuccess;
    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.pageRightTextButton1)
    TextView pageRightTextButton1;

    /**
     * When false, only the failure panel is shown, and the string fields and card infos stay null.
     */
    private boolean rechargeResult;
    private String rechargeMoney;
    private String latestBalance;
    private String payDate;
    private String payTime;
    private String rechargeRecordId;
    private String cardType;
    private String cardNum;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_nfc_recharge_result);
    }

    @Override
    protected void onFinishBindView() {
        initData();
        pageTitle.setText("充值结果");
        pageRightTextButton1.setText("完成");
        if(rechargeResult) {
            alRechargeSuccess.setVisibility(View.VISIBLE);
            alRechargeFailed.setVisibility(View.GONE);
            // Shows the last 8 characters of the record id, e.g. a 20-character id shows
            // characters 12 to 19. The id must be at least 8 characters long, or substring throws.
            tvTradeNum.setText(rechargeRecordId.substring(rechargeRecordId.length()-8));
            // Card type decides which parsed card info and which text helper produce the label:
            // "01" uses the cash info, "02" the wallet info and "03" jtinfo_wallet. Any other type
            // leaves the label unchanged.
            if(cardType.equals("01")){
                tvCardType.setText(ClutteredUtil.getCardTypeText(info_cash.getMainCardType(),info_cash.getChildCardType()));
            }else if(cardType.equals("02")) {
                tvCardType.setText(ClutteredUtil.getCardTypeText_wallet(info_wallet.getMainCardType(), info_wallet.getChildCardType()));
            }else if(cardType.equals("03")) {
                tvCardType.setText(ClutteredUtil.getCardTypeText_wallet(jtinfo_wallet.getMainCardType(), jtinfo_wallet.getChildCardType()));
            }
            tvCardNum.setText(ClutteredUtil.getRecordCardNum(cardNum));
            tvRechargeAmt.setText("¥" + rechargeMoney);
            tvBalance.setText("¥" + latestBalance);
            tvPayTime.setText(ClutteredUtil.formatRecordDate_y(payDate) + "   " + ClutteredUtil.formatRecordTime_s(payTime));

        }else{
            alRechargeFailed.setVisibility(View.VISIBLE);
            alRechargeSuccess.setVisibility(View.GONE);
        }
    }

    public void initData(){
        // The intent must carry extras. With none, data is null and the first read throws.
        Bundle data = this.getIntent().getExtras();
        rechargeResult = data.getBoolean("result");
        if(rechargeResult) {
            rechargeRecordId = data.getString("rechargeRecordId");
            cardType = data.getString("cardType");
            cardNum = data.getString("cardNum");
            rechargeMoney = data.getString("rechargeMoney");
            latestBalance = data.getString("latestBalance");
            payDate = data.getString("payDate");
            payTime = data.getString("payTime");
            // Only "01" records the balance before the recharge, computed with BigDecimal as the
            // latest balance minus the amount. E.g. "60.50" minus "10.00" gives "50.5" after
            // doubleValue. Type "03" and all other types add only the amount, date and time to the
            // wallet list.
            if (cardType.equals("01")) {
                info_cash = data.getParcelable("cardInfo");
                ECashRechargeRecord ecarr = new ECashRechargeRecord("" + new BigDecimal(latestBalance).subtract(new BigDecimal(rechargeMoney)).doubleValue(), latestBalance, payDate, payTime);
                // The static lists may be null. The new record is inserted at index 0 only when
                // the list exists, so the newest entry comes first.
                if(NFCCardInfo.rechargeRecords_cash!=null) {
                    NFCCardInfo.rechargeRecords_cash.add(0, ecarr);
                }
            } else if (cardType.equals("03")) {
                jtinfo_wallet = data.getParcelable("cardInfo");
                CardTradeRecord ctr = new CardTradeRecord(rechargeMoney, payDate, payTime);
                if(NFCCardInfo.rechargeRecords_wallet!=null) {
                    NFCCardInfo.rechargeRecords_wallet.add(0, ctr);
                }
            } else {
                // Any type other than "01" and "03", including "02", is read as CardBasicInfo.
                info_wallet = data.getParcelable("cardInfo");
                CardTradeRecord ctr = new CardTradeRecord(rechargeMoney, payDate, payTime);
                if(NFCCardInfo.rechargeRecords_wallet!=null) {
                    NFCCardInfo.rechargeRecords_wallet.add(0, ctr);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Both the back arrow and the Done button open the history page and close this one, instead of
     * returning to the screen that started it.
     */
    @OnClick({R.id.pageBack, R.id.pageRightTextButton1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pageRightTextButton1:
            case R.id.pageBack:
                Intent intent = new Intent(this,NFCHistoryRecordActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Card info parsed from the "cardInfo" extra. Only the field matching cardType is set.
     */
    private CardBasicInfo info_wallet;
    private ECashCardInfo info_cash;
    private JTCardBasicInfo jtinfo_wallet;

    //点击物理返回键，跳转到历史记录页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent(this,NFCHistoryRecordActivity.class);
            startActivity(intent);
            finish();
            // super.onKeyDown is skipped for this key, so its default back handling does not run.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
