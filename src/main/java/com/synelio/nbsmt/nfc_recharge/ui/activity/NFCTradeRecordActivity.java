/*
 * Shows a card's consumption and recharge history in two swipeable tabs. In onCreate, before the
 * superclass setup and view binding, it reads the card type from the intent extras and turns the
 * record lists held in BalanceHolder into two lists of NFCTradeInfo. initData attaches the two
 * fragments to the pager. The page listener and click handler then keep the tab highlight and the
 * pager position in step, with page 0 as consumption and page 1 as recharge throughout.
 */
package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.nfc_recharge.global.BalanceHolder;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashRechargeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.NFCTradeInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.adpter.TradeRecordFragmentAdapter;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.fragment.ConsumRecordFragment;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.fragment.RechargeRecordFragment;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NFCTradeRecordActivity extends NFCBaseActivity {
	
	@BindView(R.id.iv_back)
	TextView ivBack;
	@BindView(R.id.tv_title_text)
	TextView tvTitleText;
	@BindView(R.id.tv_right_title_text)
	TextView tvRightTitleText;
	
	@BindView(R.id.tv_consum_record)
	TextView tvConsumRecord;
	@BindView(R.id.view_consum_record)
	View viewConsumRecord;
	@BindView(R.id.ar_consum_record)
	AutoRelativeLayout arConsumRecord;
	@BindView(R.id.tv_recharge_record)
	TextView tvRechargeRecord;
	@BindView(R.id.view_recharge_record)
	View viewRechargeRecord;
	@BindView(R.id.ar_recharge_record)
	AutoRelativeLayout arRechargeRecord;
	@BindView(R.id.vp_trade_record)
	ViewPager vpTradeRecord;
	
	/**
	 * Created in initData from fragments, and null until then.
	 */
	TradeRecordFragmentAdapter tradeRecordAdapter;
	
	/**
	 * The value "01" selects e-cash card handling and "02" selects wallet card handling in
	 * onCreate; any other value leaves both record lists empty.
	 */
	public String cardType;
	public ECashCardInfo eCashCardInfo = new ECashCardInfo();
	public CardBasicInfo cardBasicInfo = new CardBasicInfo();
	/**
	 * Cleared at the start of onCreate, then filled from BalanceHolder according to cardType.
	 */
	public List<NFCTradeInfo> consumRecords = new ArrayList<NFCTradeInfo>();
	public List<NFCTradeInfo> rechargeRecords = new ArrayList<NFCTradeInfo>();

	/**
	 * This order fixes the page indices, with consumption at 0 and recharge at 1; onClick and
	 * onPageSelected depend on these indices.
	 */
	private Fragment[] fragments = new Fragment[]{new ConsumRecordFragment(),
			new RechargeRecordFragment()};

	
	@Override
	public int layoutId() {
		return R.layout.activity_nfc_trade_record;
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {
		tvTitleText.setText(R.string.trade_record);
		tvRightTitleText.setVisibility(View.GONE);
		
		// The pager starts on page 0, so its tab is highlighted here by hand to match; after this
		// the listener updates the tabs only when the selected page changes.
		tvConsumRecord.setTextColor(getResources().getColor(R.color.app_topbar_color));
		viewConsumRecord.setVisibility(View.VISIBLE);
		tvRechargeRecord.setTextColor(getResources().getColor(R.color.gray_text));
		viewRechargeRecord.setVisibility(View.INVISIBLE);
		
		tradeRecordAdapter = new TradeRecordFragmentAdapter(getSupportFragmentManager(),fragments);
		vpTradeRecord.setAdapter(tradeRecordAdapter);
		vpTradeRecord.addOnPageChangeListener(pageChangeListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		consumRecords.clear();
		rechargeRecords.clear();
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The extras must be present and carry "cardType"; a null bundle or a null cardType throws
		// before any records are built.
		cardType = bundle.getString("cardType");
		
		// The "0.00" pattern always gives two decimals and at least one integer digit, e.g. 5
		// becomes "5.00" and 0.5 becomes "0.50".
		DecimalFormat df = new DecimalFormat("0.00");
		//根据不同类型的卡，整理不同的交易记录
		if (cardType.equals("01")) {
			//电子现金卡
			eCashCardInfo = (ECashCardInfo) bundle.getParcelable("info");

			//将读卡得到的消费记录转换为NFCTradeInfo
			List<ECashTradeRecord> tradeRecords_cash = BalanceHolder.eCashTradeRecords;
			for (ECashTradeRecord tradeRecord : tradeRecords_cash) {
				// The consumption amount is passed through from getPermissionMoney without parsing
				// or formatting, unlike the other three loops.
				consumRecords.add(new NFCTradeInfo(tradeRecord.getTradeDate(), tradeRecord.getTradeTime(), tradeRecord.getPermissionMoney()));
			}
			
			//将读卡得到的充值记录转换为NFCTradeInfo，金额为充值前后余额之差
	        List<ECashRechargeRecord> rechargeRecords_cash = BalanceHolder.eCashRechargeRecords;
	        for (ECashRechargeRecord ecashRechargeRecord : rechargeRecords_cash) {
	        	// The amount is the new balance minus the old balance, e.g. new "150.00" and old
	        	// "100.00" give 50.0, which formats to "50.00"; a null or non-numeric sum makes
	        	// parseDouble throw.
	        	String tradeSum="" + df.format(Double.parseDouble(ecashRechargeRecord.getNewSum()) - Double.parseDouble(ecashRechargeRecord.getOldSum()));
	        	rechargeRecords.add(new NFCTradeInfo(ecashRechargeRecord.getTradeDate(), ecashRechargeRecord.getTradeTime(), tradeSum));
	        }
		
		}else if (cardType.equals("02")) {
			//钱包卡
			cardBasicInfo = (CardBasicInfo) bundle.getParcelable("info");
			
			//将读卡得到的消费记录转换为NFCTradeInfo
	        List<CardTradeRecord> tradeRecords_wallet = BalanceHolder.walletTradeRecords;
	        for (CardTradeRecord cardTradeRecord : tradeRecords_wallet) {
	        	// Wallet sums are parsed and reformatted to two decimals, e.g. "12.5" becomes
	        	// "12.50".
	        	consumRecords.add(new NFCTradeInfo(cardTradeRecord.getTradeDate(), cardTradeRecord.getTradeTime(), 
	        		df.format(Double.parseDouble(cardTradeRecord.getTradeSum()))));
	        }
			
			//将读卡得到的充值记录转换为NFCTradeInfo
	        List<CardTradeRecord> rechargeRecords_wallet = BalanceHolder.walletRechargeRecords;
	        for (CardTradeRecord cardTradeRecord : rechargeRecords_wallet) {
	        	rechargeRecords.add(new NFCTradeInfo(cardTradeRecord.getTradeDate(), cardTradeRecord.getTradeTime(), 
	        			df.format(Double.parseDouble(cardTradeRecord.getTradeSum()))));
	        }
		}
		
		// The record lists are complete before the superclass onCreate runs, and ButterKnife binds
		// the annotated views and click handler only after it returns.
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@OnClick({ R.id.iv_back, R.id.ar_consum_record, R.id.ar_recharge_record })
	public void onClick(View v) {
		// Tapping a tab only moves the pager; the tab highlight changes later in
		// pageChangeListener.onPageSelected.
		switch (v.getId()) {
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

	//将两个标签都置为未选中状态
	private void resetTabs() {
		tvConsumRecord.setTextColor(getResources().getColor(R.color.gray_text));
		viewConsumRecord.setVisibility(View.INVISIBLE);
		tvRechargeRecord.setTextColor(getResources().getColor(R.color.gray_text));
		viewRechargeRecord.setVisibility(View.INVISIBLE);
	}
	
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			// Both tabs are cleared first so that only the selected one ends up highlighted; a
			// position other than 0 or 1 leaves both cleared.
			resetTabs();
			switch (position) {
			case 0:
				tvConsumRecord.setTextColor(getResources().getColor(R.color.app_topbar_color));
				viewConsumRecord.setVisibility(View.VISIBLE);
				break;
			case 1:
				tvRechargeRecord.setTextColor(getResources().getColor(R.color.app_topbar_color));
				viewRechargeRecord.setVisibility(View.VISIBLE);
				break;
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

		@Override
		public void onPageScrollStateChanged(int state) {}
	};
}
