/*
 * Shows the details of one NFC card and hosts three pages: recharge, enabled apps and apps not yet
 * enabled. onCreate reads the card data from the launching intent's extras, and cardType "01" or
 * "02" decides which entity and record lists are filled. initView and onStart show the balance
 * from the shared BalanceHolder, along with the card type text, the card image, the card number
 * and an optional validity row. Tab clicks and page swipes are kept in step through the ViewPager
 * and its page listener. As a RequestCallback, the class also takes the card-list query reply,
 * which replaces the CardWhite table rows and stamps the Time table.
 */
package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.ui.CheckPermissionsActivity;
import com.synelio.repository.base.utils.LogUtil;
import com.synelio.nbsmt.nfc_recharge.global.BalanceHolder;
import com.synelio.nbsmt.nfc_recharge.global.LoginState;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.utils.NFCCardDataProcessUtil;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashRechargeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.WhiteCardInfo;
import com.synelio.nbsmt.nfc_recharge.db.CardDbHelper;
import com.synelio.nbsmt.nfc_recharge.callback.RequestCallback;
import com.synelio.nbsmt.nfc_recharge.api.RechargeApi;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.adpter.CardOperationFragmentAdapter;
import com.synelio.nbsmt.nfc_recharge.ui.fragment.EnableAppFragment;
import com.synelio.nbsmt.nfc_recharge.ui.fragment.RechargeFragment;
import com.synelio.nbsmt.nfc_recharge.ui.fragment.UnableAppFragment;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**充值查询页面*/
public class NFCCardOperationActivity extends CheckPermissionsActivity implements RequestCallback {

    private static final String TAG = "NFCardOperationActivity";
    private CardDbHelper dbHelper;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right_title_text)
    TextView tvRightTitleText;
    @BindView(R.id.iv_card_image)
    ImageView ivCardImage;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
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
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.al_invalid)
    AutoLinearLayout alInvalid;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;

    /**
     * Built in initView over tabTitles and tabFragments, so page index 0, 1 and 2 means recharge,
     * enabled apps and not-enabled apps, in that order.
     */
    CardOperationFragmentAdapter pagerAdapter;

    /**
     * Set only from the "cardType" extra. "01" selects the eCashCardInfo path and "02" the
     * cardBasicInfo path; any other value fills neither.
     */
    public String cardType;

    public String mainCardType;

    public String childCardType;

    /**
     * Filled only on the "02" path, from cardBasicInfo.
     */
    public String kafenType;

    public String cardNum;

    public String balance;

    /**
     * The initial empty instances stay in place unless the matching cardType branch in onCreate
     * replaces them with the parcelled "info" extra.
     */
    public ECashCardInfo eCashCardInfo = new ECashCardInfo();

    public List<ECashTradeRecord> eCashTradeRecords = new ArrayList<>();

    public List<ECashRechargeRecord> eCashRechargeRecords = new ArrayList<>();

    public CardBasicInfo cardBasicInfo = new CardBasicInfo();

    public List<CardTradeRecord> cardTradeRecords = new ArrayList<>();

    public List<CardTradeRecord> rechargeRecords = new ArrayList<>();

    public ArrayList<Integer> imagesOn;

    public ArrayList<Integer> imagesOff;

    public Bundle extras;

    public WhiteCardInfo whiteCardInfo;

    /**
     * Read from extras only when cardType is "02". Bundle.getBoolean gives false when the key is
     * absent.
     */
    public  boolean eWalletAllEnable;//钱包是否全部功能可用

    public boolean eWalletBicycleEnable;//钱包单车功能是否可用

    String[] tabTitles = new String[]{"充值", "已开通应用", "未开通应用"};

    /**
     * One fragment instance per page, created with the activity and handed to the pager adapter in
     * initView.
     */
    Fragment[] tabFragments = new Fragment[]{new RechargeFragment(), new EnableAppFragment(), new UnableAppFragment()};


    @Override
    public int layoutId() {
        return R.layout.activity_nfc_card_operation;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        tvRightTitleText.setText("卡内交易记录");
        tvTitleText.setText(R.string.query_recharge);
        // Balance -1.0 in BalanceHolder is shown as the fetch-failed text. Any other value is
        // shown after a yuan sign, so 12.5 shows as "￥12.5".
        if (cardType.equals("01")) {
            if (-1.0 == BalanceHolder.eCashBalance) {
                tvBalance.setText("余额获取失败");
            } else {
                tvBalance.setText("￥" + BalanceHolder.eCashBalance);
            }
            tvCardType.setText(NFCCardDataProcessUtil.getCardTypeText(mainCardType,childCardType));
            ivCardImage.setImageResource(R.drawable.card_sample2);
            // The validity row appears only for main type "01" with child type "00". The stored
            // privilege date has "20" prepended before formatting, while the wallet branch below
            // passes its validity date unchanged.
            if ("01".equals(eCashCardInfo.getMainCardType()) && "00".equals(eCashCardInfo.getChildCardType())) {
                alInvalid.setVisibility(View.VISIBLE);
                tvInvalid.setText(ClutteredUtil.formatDate("20"+eCashCardInfo.getPrivilegeIndate()));
            }else{
                alInvalid.setVisibility(View.GONE);
            }
        } else if (cardType.equals("02")) {
            if (-1.0 == BalanceHolder.eWalletBalance) {
                tvBalance.setText("余额获取失败");
            } else {
                tvBalance.setText("￥" + BalanceHolder.eWalletBalance);
            }
            tvCardType.setText(NFCCardDataProcessUtil.getCardTypeText_wallet(mainCardType,childCardType));
            ivCardImage.setImageResource(R.drawable.yongcheng2);
            // String.equals is case-sensitive, so the child type must be exactly the lower-case
            // "a4" for the validity row to appear.
            if ("80".equals(cardBasicInfo.getMainCardType()) && "a4".equals(cardBasicInfo.getChildCardType())) {
                alInvalid.setVisibility(View.VISIBLE);
                tvInvalid.setText(ClutteredUtil.formatDate(cardBasicInfo.getValidityDate()));
            }else{
                alInvalid.setVisibility(View.GONE);
            }
        }

        tvCardNum.setText(ClutteredUtil.formatCardNo(cardNum));

        pagerAdapter = new CardOperationFragmentAdapter(getSupportFragmentManager(), tabTitles, tabFragments);
        vpCard.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every created page alive from any position, so
        // switching tabs does not tear fragments down.
        vpCard.setOffscreenPageLimit(2);
        // Only changes of page reach the listener; it restyles the tab row to match.
        vpCard.setOnPageChangeListener(pageChangeListener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The extras are read before super.onCreate, so cardType and the card objects are already
        // set by the time that call runs.
        Intent intent = getIntent();
        extras = intent.getExtras();
        cardType = extras.getString("cardType");
        imagesOn = extras.getIntegerArrayList("images_on");
        imagesOff = extras.getIntegerArrayList("images_off");
        whiteCardInfo = extras.getParcelable("whitecardinfo");
        if (cardType.equals("01")) {
            // The same "info", "tradRecords" and "rechargeRecords" keys hold different parcelable
            // types depending on cardType.
            eCashCardInfo = extras.getParcelable("info");
            mainCardType = eCashCardInfo.getMainCardType();
            childCardType = eCashCardInfo.getChildCardType();
            cardNum = eCashCardInfo.getCardNum();
            balance = extras.getString("balance");
            eCashTradeRecords = extras.getParcelableArrayList("tradRecords");
            eCashRechargeRecords = extras.getParcelableArrayList("rechargeRecords");
            LogUtil.e("NFCCardOperationAct", "cardType:" + cardType + "===info:"+eCashCardInfo+"===money:"+balance);
        } else if (cardType.equals("02")) {
            cardBasicInfo = extras.getParcelable("info");
            mainCardType = cardBasicInfo.getMainCardType();
            childCardType = cardBasicInfo.getChildCardType();
            kafenType = cardBasicInfo.getKafenType();
            cardNum = cardBasicInfo.getCardNum();
            balance = extras.getString("balance");
            cardTradeRecords = extras.getParcelableArrayList("tradRecords");
            rechargeRecords = extras.getParcelableArrayList("rechargeRecords");
            eWalletAllEnable = extras.getBoolean("eWalletIsAllEnable");
            eWalletBicycleEnable = extras.getBoolean("eWalletBicycleIsEnable");
        }

        // ButterKnife.bind runs after super.onCreate, so the view fields are assigned only from
        // this point on.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The balance is rendered again each time the activity becomes visible, so a value changed in
     * BalanceHolder while another screen was in front is shown on return. The -1.0 rule matches
     * initView.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (cardType.equals("01")) {
            if (-1.0 == BalanceHolder.eCashBalance) {
                tvBalance.setText("余额获取失败");
            } else {
                tvBalance.setText("￥" + BalanceHolder.eCashBalance);
            }
        } else if (cardType.equals("02")) {
            if (-1.0 == BalanceHolder.eWalletBalance) {
                tvBalance.setText("余额获取失败");
            } else {
                tvBalance.setText("￥" + BalanceHolder.eWalletBalance);
            }
        }
    }

    @OnClick({R.id.tv_recharge, R.id.tv_enable_app, R.id.tv_unable_app})
    public void onClick(View view) {
        switch (view.getId()) {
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
     * Greys all three labels and hides all three markers. onPageSelected calls this first, so only
     * the newly selected tab ends up highlighted.
     */
    private void resetTabColors() {
        tvRecharge.setTextColor(getResources().getColor(R.color.gray_text));
        tvEnableApp.setTextColor(getResources().getColor(R.color.gray_text));
        tvUnableApp.setTextColor(getResources().getColor(R.color.gray_text));
        ivRechargeTag.setVisibility(View.INVISIBLE);
        ivEnableAppTag.setVisibility(View.INVISIBLE);
        ivUnableAppTag.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.tv_right_title_text})
    public void onTitleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_title_text:
                // Forwards the whole extras bundle, so the record screen receives the same card
                // type, card info and record lists this activity was started with.
                Intent intent = new Intent(this, NFCTradeRecordActivity.class);
                intent.putExtras(extras);
                startActivity(intent);
                break;
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            resetTabColors();
            switch (position) {
                case 0:
                    tvRecharge.setTextColor(getResources().getColor(R.color.app_topbar_color));
                    ivRechargeTag.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tvEnableApp.setTextColor(getResources().getColor(R.color
                            .app_topbar_color));
                    ivEnableAppTag.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvUnableApp.setTextColor(getResources().getColor((R.color.app_topbar_color)));
                    ivUnableAppTag.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 192:
                if (data != null) {
                    LoginState.userName = data.getStringExtra("userName");
                    LoginState.isLogin = data.getBooleanExtra("isLogin", false);
                }
                break;
        }
    }

    //查询更新白名单
    private void queryCardWhite(){
        LogUtil.e(TAG, "queryCardWhite");
        RechargeApi.cardTypeQuery(CardDbHelper.getTime() + "", this, this);
        showProgressDialog("正在处理...");
    }

    @Override
    public void onReqSucceeded(int opt, String url, String msg) {
        dismissProgressDialog();
        if (opt ==  Integer.parseInt("0501")) {
            try {
                JSONObject object = new JSONObject(msg);
                // The reply must be a JSON object with a "list" field. If the text does not parse
                // or that field is missing, JSONException is thrown here, before any table rows
                // are touched.
                String list = object.getString("list");
                List<WhiteCardInfo> whiteCardInfos = JSON.parseArray(list, WhiteCardInfo.class);
                LogUtil.e(TAG, whiteCardInfos.size()+"");
                LogUtil.e(TAG, whiteCardInfos.toString());
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // Every existing CardWhite row is deleted before inserting, so the table ends up
                // holding exactly the received list. An empty list leaves it empty.
                db.delete("CardWhite",null,null);
                // One ContentValues is reused for every row. All twelve columns are put again on
                // each pass, so no value from the previous card carries over.
                ContentValues values = new ContentValues();
                for (WhiteCardInfo whiteCardInfo : whiteCardInfos) {
                    String name = whiteCardInfo.getName();
                    String code = whiteCardInfo.getCode();
                    String type = whiteCardInfo.getType();
                    String orgNum = whiteCardInfo.getOrgNum();
                    String mainType = whiteCardInfo.getMainType();
                    String childType = whiteCardInfo.getChildType();
                    String areaCode = whiteCardInfo.getAreaCode();
                    String payTag = whiteCardInfo.getPayTag();
                    String queryTag = whiteCardInfo.getQueryTag();
                    String startTag = whiteCardInfo.getStartTag();
                    String payTop = whiteCardInfo.getPayTop();
                    String partType = whiteCardInfo.getPartType();
                    values.put("name", name);
                    values.put("code", code);
                    values.put("type", type);
                    values.put("orgNum", orgNum);
                    // Types are stored in lower case. A missing type is stored as null.
                    values.put("mainType", mainType == null ? null : mainType.toLowerCase());
                    values.put("childType", childType == null ? null : childType.toLowerCase());
                    values.put("areaCode", areaCode);
                    values.put("payTag", payTag);
                    values.put("queryTag", queryTag);
                    values.put("startTag", startTag);
                    values.put("payTop", payTop);
                    values.put("partType", partType);
                    db.insert("CardWhite", null, values);
                }
                ContentValues contentValues= new ContentValues();
                // The Time table update has no where clause, so every row in it gets the new value
                // from CardDbHelper.getTime().
                contentValues.put("Time", CardDbHelper.getTime());
                db.update("Time",contentValues,null,null);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReqStart(int opt) {
    }

    @Override
    public void onReqError(int opt, String url, String errorMessage) {
        dismissProgressDialog();
        showResult(errorMessage);
    }

}
