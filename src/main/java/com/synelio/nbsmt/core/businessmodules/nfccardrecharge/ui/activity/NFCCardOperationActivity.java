/*
 * Shows the card details passed in through the launch extras: balance, card-type text, card image,
 * an optional validity row and the card number, above a three-page pager holding
 * NFCRechargeFragment, EnableAppFragment and UnableAppFragment. onFinishBindView first calls
 * initData to copy the extras into public fields, then picks what to display based on cardType.
 * Clicking a tab view moves the pager, and the page-change listener repaints the tab strip so only
 * the selected tab is highlighted. The top-right button hands the same extras on to
 * NFCTradeActivity.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.adpter.CardOperationFragmentAdapter;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashRechargeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.JTCardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.WhiteCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.fragment.EnableAppFragment;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.fragment.NFCRechargeFragment;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.fragment.UnableAppFragment;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class NFCCardOperationActivity extends NBSMTPageBaseActivity {

    /**
     * Every id bound below must exist in activity_nfc_card_operation, because the binding class
     * looks each one up as required and fails on a missing id.
     */
    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.pageRightTextButton1)
    TextView pageRightTextButton1;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_card_type)
    TextView tv_card_type;
    @BindView(R.id.iv_card_image)
    ImageView ivCardImage;
    @BindView(R.id.al_invalid)
    LinearLayout alInvalid;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_enable_app)
    TextView tvEnableApp;
    @BindView(R.id.tv_unable_app)
    TextView tvUnableApp;
    @BindView(R.id.iv_recharge_tag)
    ImageView ivRechargeTag;
    @BindView(R.id.iv_enable_app_tag)
    ImageView ivEnableAppTag;
    @BindView(R.id.iv_unable_app_tag)
    ImageView ivUnableAppTag;
    @BindView(R.id.vp_card)
    ViewPager vpCard;

    public ArrayList<Integer> images_on;
    public ArrayList<Integer> images_off;

    public Bundle bundle;
    public String cardType;
    public String mainCardType;
    public String childCardType;
    public String cardNum;
    public String kafenType;
    public WhiteCardInfo whiteCardInfo;
    /**
     * initData overwrites only the one of these three that matches cardType, so the other two stay
     * as these empty defaults.
     */
    public ECashCardInfo info_cash = new ECashCardInfo();
    public CardBasicInfo info_wallet = new CardBasicInfo();//钱包基础信息
    public JTCardBasicInfo JTinfo_wallet = new JTCardBasicInfo();
    /**
     * These lists are replaced wholesale by the bundle's lists, and a missing key replaces the
     * empty default with null.
     */
    public List<ECashTradeRecord> tradeRecords_cash = new ArrayList<>();
    public List<ECashRechargeRecord> rechargeRecords_cash = new ArrayList<>();
    public List<CardTradeRecord> tradeRecords_wallet = new ArrayList<>();//钱包交易记录
    public List<CardTradeRecord> rechargeRecords_wallet = new ArrayList<>();//钱包充值记录
    /**
     * These flags are read only on the non-"01" path, so for "01" they stay false.
     */
    public boolean eWalletIsAllEnable;
    public boolean eWalletBicycleIsEnable;
    /**
     * Holds the balance from the "balance" extra, or -1 when that key is absent; onFinishBindView
     * shows the failure text instead of an amount for -1.
     */
    public double money;


    CardOperationFragmentAdapter adapter;
    /**
     * Order matters: index i of titleStrings and of fragments is page i of the pager, and onClick
     * and onPageSelected use the same indexes 0 to 2.
     */
    String[] titleStrings = {"充值", "已开通应用", "未开通应用"};
    Fragment[] fragments = {new NFCRechargeFragment(), new EnableAppFragment(), new UnableAppFragment()};

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_nfc_card_operation);
    }

    @Override
    protected void onFinishBindView() {
        // initData must run before any text is set, because every branch below reads the fields it
        // fills.
        initData();
        pageTitle.setText("查询·充值");
        pageRightTextButton1.setText("卡内交易记录");
        if (money == -1) {
            tvBalance.setText("余额获取失败");
        } else {
            // This is plain string concatenation of a double, so 12.5 shows as ￥12.5 and 10 shows
            // as ￥10.0.
            tvBalance.setText("￥" + money);
        }
        if ("01".equals(cardType)) {
            tv_card_type.setText(ClutteredUtil.getCardTypeText(mainCardType, childCardType));
            ivCardImage.setImageResource(R.drawable.card_sample);
            // Only this exact main/child pair shows the validity row. The stored value gets "20"
            // prefixed before formatting, while the wallet branch below formats its value
            // unchanged.
            if ("01".equals(info_cash.getMainCardType()) && "00".equals(info_cash.getChildCardType())) {
                alInvalid.setVisibility(View.VISIBLE);
                tvInvalid.setText(ClutteredUtil.formatDate("20" + info_cash.getPrivilegeIndate()));
            } else {
                alInvalid.setVisibility(View.GONE);
            }
        } else {
            //图片及时效
            if ("02".equals(cardType)) {
                ivCardImage.setImageResource(R.drawable.yongcheng);
            } else if ("03".equals(cardType)) {
                ivCardImage.setImageResource(R.drawable.jtbcard);
            }
            tv_card_type.setText(ClutteredUtil.getCardTypeText_wallet(mainCardType, childCardType));
            // This check reads JTinfo_wallet for every non-"01" type, but initData fills that
            // field only for "03".
            if ("80".equals(JTinfo_wallet.getMainCardType()) && "a4".equals(JTinfo_wallet.getChildCardType())) {
                alInvalid.setVisibility(View.VISIBLE);
                tvInvalid.setText(ClutteredUtil.formatDate(JTinfo_wallet.getValidityDate()));
            } else {
                alInvalid.setVisibility(View.GONE);
            }

        }
        tvCardNum.setText(ClutteredUtil.formatCardNo(cardNum));


        adapter = new CardOperationFragmentAdapter(getSupportFragmentManager(), titleStrings, fragments);
        vpCard.setAdapter(adapter);
        // A limit of 2 on three pages keeps every fragment alive: from any page the other two are
        // within two steps, so switching tabs never recreates one.
        vpCard.setOffscreenPageLimit(2);
        // ViewPager calls onPageSelected only when the selection changes, so the first tab's look
        // before any swipe comes from the layout.
        vpCard.setOnPageChangeListener(listener);
    }

    @OnClick({R.id.pageRightTextButton1, R.id.tv_recharge, R.id.tv_enable_app, R.id.tv_unable_app})
    public void onClick(View view) {
        // The three tab views only move the pager; their highlight is applied by onPageSelected
        // once the page actually changes.
        switch (view.getId()) {
            case R.id.pageRightTextButton1:
                Intent intent = new Intent(this, NFCTradeActivity.class);
                // Forwards the same extras bundle initData read, so NFCTradeActivity receives the
                // identical keys.
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_recharge:
                vpCard.setCurrentItem(0);
                break;
            case R.id.tv_enable_app:
                vpCard.setCurrentItem(1);
                break;
            case R.id.tv_unable_app:
                vpCard.setCurrentItem(2);
                break;
        }

    }

    /**
     * 初始化获取接收到的数据
     */
    public void initData() {

        // Any exception during these reads, such as a null extras bundle or a null "info"
        // parcelable, is printed and the remaining assignments are skipped, leaving the field
        // defaults in place.
        try {
            bundle = getIntent().getExtras();
            cardType = bundle.getString("cardType");
            images_on = bundle.getIntegerArrayList("images_on");
            images_off = bundle.getIntegerArrayList("images_off");

            whiteCardInfo = bundle.getParcelable("whitecardinfo");
            // The default -1 is the sentinel onFinishBindView tests for.
            money = bundle.getDouble("balance", -1);

            if ("01".equals(cardType)) {
                // The "info" key holds a different type depending on cardType, so it must be read
                // into the matching field.
                info_cash = bundle.getParcelable("info");
                mainCardType = info_cash.getMainCardType();
                childCardType = info_cash.getChildCardType();
                cardNum = info_cash.getCardNum();
                tradeRecords_cash = bundle.getParcelableArrayList("tradRecords");
                rechargeRecords_cash = bundle.getParcelableArrayList("rechargeRecords");

            } else {
                if ("02".equals(cardType)) {
                    info_wallet = bundle.getParcelable("info");
                    mainCardType = info_wallet.getMainCardType();
                    childCardType = info_wallet.getChildCardType();
                    kafenType = info_wallet.getKafenType();
                    cardNum = info_wallet.getCardNum();

                } else if ("03".equals(cardType)) {
                    JTinfo_wallet = bundle.getParcelable("info");
                    mainCardType = JTinfo_wallet.getMainCardType();
                    childCardType = JTinfo_wallet.getChildCardType();
                    kafenType = JTinfo_wallet.getKafenType();
                    cardNum = JTinfo_wallet.getCardNum();
                }
                // Record lists and both flags are read for any cardType other than "01", including
                // values that are neither "02" nor "03"; in that case only these keys are taken.
                tradeRecords_wallet = bundle.getParcelableArrayList("tradRecords");
                rechargeRecords_wallet = bundle.getParcelableArrayList("rechargeRecords");
                eWalletIsAllEnable = bundle.getBoolean("eWalletIsAllEnable");
                eWalletBicycleIsEnable = bundle.getBoolean("eWalletBicycleIsEnable");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置所有文本、图片
     */
    private void hideAllTag() {
        // Puts all three tabs back to gray text, a zero-alpha background and a hidden marker, so
        // onPageSelected can then highlight just one.
        tvRecharge.setTextColor(getResources().getColor(R.color.gray_text));
        tvRecharge.setBackgroundColor(Color.parseColor("#00000000"));
        tvEnableApp.setTextColor(getResources().getColor(R.color.gray_text));
        tvEnableApp.setBackgroundColor(Color.parseColor("#00000000"));
        tvUnableApp.setTextColor(getResources().getColor(R.color.gray_text));
        tvUnableApp.setBackgroundColor(Color.parseColor("#00000000"));
        ivRechargeTag.setVisibility(View.INVISIBLE);
        ivEnableAppTag.setVisibility(View.INVISIBLE);
        ivUnableAppTag.setVisibility(View.INVISIBLE);

    }

    /**
     * This field initialiser runs when the activity is constructed, so the listener already exists
     * when onFinishBindView attaches it.
     */
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Resetting first is what clears the previously selected tab; without it two tabs
            // would stay highlighted.
            hideAllTag();
            switch (position) {
                case 0:
                    tvRecharge.setTextColor(getResources().getColor(R.color.orange_text));
                    tvRecharge.setBackgroundResource(R.drawable.recharge_on);
                    ivRechargeTag.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tvEnableApp.setTextColor(getResources().getColor(R.color.orange_text));
                    tvEnableApp.setBackgroundResource(R.drawable.recharge_on);
                    ivEnableAppTag.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvUnableApp.setTextColor(getResources().getColor(R.color.orange_text));
                    tvUnableApp.setBackgroundResource(R.drawable.recharge_on);
                    ivUnableAppTag.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

}
