/*
 * Lists the user's subway payment cards so that one can be made the default or deleted, and leads
 * to the add-bank page. Every resume reloads the list from GetPayList. getPlayList turns the reply
 * into BankCellData entries with ids, and addBankCellsView builds one row per entry, tagging the
 * row and its buttons with that id. bankCellDatas and bankCellsView are kept in step and looked up
 * by id when a row is tapped. Deleting the default card moves the default to the first remaining
 * card, and deleting the last card posts SUBWAYCLOSE and closes the page.
 */
package com.synelio.nbsmt.core.businessmodules.subway.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.SubwayEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.subway.entity.BankCellData;
import com.synelio.nbsmt.core.businessmodules.subway.entity.PayCell;
import com.synelio.nbsmt.core.businessmodules.subway.util.SubwayBankDataFormatUtil;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.selsarel.sdk.CommonApi;
import com.selsarel.sdk.util.http.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 让用户选择支付方式，来决定用哪张银行卡支付
 */

public class SubwayPayWaySelectActivity extends NBSMTPageBaseActivity {
    TextView pageTitle;
    LinearLayout bankCellArea;
    LinearLayout addBankButton;

    /**
     * Rows in build order. Each row's tag holds its card id, which getBankCellViewById relies on.
     */
    List<LinearLayout> bankCellsView = new ArrayList<>();
    /**
     * Entries from the latest load, with ids 0 to n-1. Ids are assigned again on every reload, so
     * an id is valid only until the next requestData.
     */
    List<BankCellData> bankCellDatas = new ArrayList<>();

    @Override
    protected ViewGroup onInitContentView() {
        return  inflateViewGroup(this, R.layout.activity_subway_selectpayway);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("选择支付方式");
    }

    /**
     * Reloading on resume picks up a card that was just added on the add-bank page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addBankButton:
                Intent intent = new Intent(this, SubwayAddBankActivity.class);
                // false tells the add-bank page that this is not the first opening, unlike the
                // authorization flow, which passes true.
                intent.putExtra("isFirstOpenSubway", false);
                startActivity(intent);
                break;
        }
    }

    /**
     * 修改所有卡片中的默认标识显示状态
     * @param visible 是否显示默认标识
     */
    public void modifyAllBankCellViewMasterIconVisibility(boolean visible) {
        // Icons and IsMaster flags change together. With false, no card is marked default until a
        // caller marks one.
        for (LinearLayout linearLayout : bankCellsView) {
            linearLayout.findViewById(R.id.masterIcon).setVisibility(visible?View.VISIBLE:View.GONE);
        }

        for (BankCellData bankCellData : bankCellDatas) {
            bankCellData.payCell.IsMaster = visible ? 1L : 0L;
        }
    }

    /**
     * The warning text is stronger when only one card is left, since deleting it leaves the ride
     * code with no payment method. The card details are captured before the SDK call, so both the
     * success event and the failure event describe the same card.
     */
    public void deleteBankCell(int id) {
        DialogsHelper.showEnsureDialog(SubwayPayWaySelectActivity.this,
                bankCellDatas.size()==1?"该卡片是您账户下的唯一支付方式，删除该卡片将会导致乘车码不可用，是否确认删除该卡片":"是否确认删除该卡片",
                null, null, null, view -> {
                    //用户点击确认删除
                    BankCellData bankCellData = getBankCellDataById(id);
                    final LinearLayout bankCellViewById = getBankCellViewById(id);

                    final JSONObject bankDataJObj = new JSONObject();
                    try{
                        // A JSON error here is only printed, and the event then carries whatever
                        // fields were put before it.
                        bankDataJObj.put("accountNumberEnd", bankCellData.payCell.ExtendJson.EndCardCode);
                        bankDataJObj.put("bankName", bankCellData.payCell.ExtendJson.BankName);
                        bankDataJObj.put("cardName", bankCellData.payCell.ExtendJson.CardName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    //去SDK中删除该银行卡
                    CommonApi.SetPayRevoke(bankCellData.payCell.Guid, new Request.onRequestFinishListener() {
                        @Override
                        public void onFailure(int errorNo, String strMsg) {
                            // The failure event carries the card details together with errorNo and
                            // strMsg.
                            JSONObject _bankDataJObj = SubwayEvent.appendFailDetail(bankDataJObj, errorNo, strMsg);
                            EventBus.getDefault().post(new SubwayEvent(SubwayEvent.OperType.SUBWAYDELBANK, false, _bankDataJObj));
                            SubwayPayWaySelectActivity.this.runOnUiThread(()->{
                                DialogsHelper.showEnsureDialog(SubwayPayWaySelectActivity.this, strMsg, null, null);
                            });
                        }

                        @Override
                        public void onSuccess(Object data) {
                            EventBus.getDefault().post(new SubwayEvent(SubwayEvent.OperType.SUBWAYDELBANK, true, bankDataJObj));
                            SubwayPayWaySelectActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The data list, the view list and the layout are all trimmed,
                                    // so that later id lookups stay consistent.
                                    bankCellDatas.remove(bankCellData);
                                    bankCellsView.remove(bankCellViewById);
                                    bankCellArea.removeView(bankCellViewById);
                                    // With no cards left, the ride code is treated as closed: a
                                    // successful SUBWAYCLOSE event is posted and the page
                                    // finishes.
                                    if (bankCellDatas.isEmpty()) {
                                        EventBus.getDefault().post(new SubwayEvent(SubwayEvent.OperType.SUBWAYCLOSE, true, null));
                                        SubwayPayWaySelectActivity.this.finish();
                                    } else {
                                        // If the deleted card was the default, the first remaining
                                        // card becomes default through SetMaster. For example,
                                        // deleting card 0 of ids 0, 1 and 2 makes card 1 the new
                                        // default.
                                        if (bankCellData.payCell.IsMaster == 1L) {
                                            modifySelectedBankCellViewMasterIcon(bankCellDatas.get(0).id);
                                        }
                                    }
                                }
                            });
                        }
                    });
                });
    }

    /**
     * 改变选中卡片中的默认标识
     */
    public void modifySelectedBankCellViewMasterIcon(int id) {
        // The id comes from the tapped view's tag; both lookups are captured for use in the
        // callback.
        BankCellData _bankCellData = getBankCellDataById(id);
        LinearLayout _bankCellView = getBankCellViewById(id);

        // The SDK is told first, and local icons and flags change only after it succeeds, so a
        // failure leaves the previous default shown.
        CommonApi.SetMaster(_bankCellData.payCell.Guid, new Request.onRequestFinishListener() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                SubwayPayWaySelectActivity.this.runOnUiThread(()->{
                    DialogsHelper.showEnsureDialog(SubwayPayWaySelectActivity.this, strMsg, null, null);
                });
            }

            @Override
            public void onSuccess(Object data) {
                SubwayPayWaySelectActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // All defaults are cleared before the chosen card is marked, which leaves
                        // only that card showing the icon.
                        modifyAllBankCellViewMasterIconVisibility(false);
                        _bankCellData.payCell.IsMaster = 1L;
                        _bankCellView.findViewById(R.id.masterIcon).setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Linear search by id; returns null when no entry has that id.
     */
    public BankCellData getBankCellDataById(int id) {
        for (BankCellData bankCellData : bankCellDatas) {
            if (bankCellData.id == id) {
                return bankCellData;
            }
        }
        return null;
    }

    /**
     * Compares the id against each row's tag, which addBankCellsView set to the card id.
     */
    public LinearLayout getBankCellViewById(int id) {
        for (LinearLayout bankCellView : bankCellsView) {
            int id_ = (int) bankCellView.getTag();
            if (id == id_) {
                return bankCellView;
            }
        }
        return null;
    }

    //==========================以下是业务处理相关代码========================//
    public void requestData() {
        // Old rows and entries are cleared before the request, so stale cards are not shown while
        // it runs.
        bankCellsView.clear();
        bankCellDatas.clear();
        bankCellArea.removeAllViews();
        CommonApi.GetPayList(new Request.onRequestFinishListener() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                System.out.println(strMsg);
                SubwayPayWaySelectActivity.this.runOnUiThread(()->{
                    DialogsHelper.showEnsureDialog(SubwayPayWaySelectActivity.this, strMsg, null, null);
                });
            }

            @Override
            public void onSuccess(Object data) {
                getPlayList((JSONObject) data);
            }
        });
    }

    /**
     * Cards receive ids 0 to n-1 in list order; for example, three cards get ids 0, 1 and 2. The
     * data list is filled and the views are built on the UI thread. An empty or missing PayList
     * leaves the page with no cards.
     */
    public void getPlayList(Object data) {
        // Parsing happens in the calling thread, and only the list and view updates are posted to
        // the UI thread.
        String resultData = SubwayBankDataFormatUtil.formatBankListData(data);
        try {
            if (!TextUtils.isEmpty(resultData)) {
                JSONObject jsonObject = new JSONObject(resultData);
                List<PayCell> payCellList = JSON.parseArray(jsonObject.optJSONArray("PayList").toString(), PayCell.class);
                if (payCellList != null && payCellList.size() > 0) {
                    runOnUiThread(()-> {
                        // Clearing again inside the UI task keeps rows from being duplicated when
                        // two replies arrive one after another.
                        bankCellsView.clear();
                        bankCellDatas.clear();
                        bankCellArea.removeAllViews();
                        for (int i=0; i<payCellList.size(); i++) {
                            //每张卡赋与一个Id
                            bankCellDatas.add(new BankCellData(i, payCellList.get(i)));
                        }
                        addBankCellsView();
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //生成银行卡cell view
    void addBankCellsView() {
        // Each row shows the bank and card name, the card's last digits, and the default icon when
        // IsMaster is 1.
        for (int i=0; i<bankCellDatas.size(); i++) {
            BankCellData bankCellData = bankCellDatas.get(i);
            LinearLayout bankCellView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_subway_selectpayway_bankcell,null);
            TextView bankName = bankCellView.findViewById(R.id.bankName);
            bankName.setText(bankCellData.payCell.ExtendJson.BankName + " " + bankCellData.payCell.ExtendJson.CardName);
            TextView num = bankCellView.findViewById(R.id.num);
            num.setText("尾号 " + bankCellData.payCell.ExtendJson.EndCardCode);
            View masterIcon = bankCellView.findViewById(R.id.masterIcon);
            masterIcon.setVisibility(bankCellData.payCell.IsMaster==1L?View.VISIBLE:View.GONE);
            // The id tag on the row, the delete button and the detail area ties every click back
            // to its entry, whatever position the row holds after deletions.
            bankCellView.setTag(bankCellData.id);
            bankCellsView.add(bankCellView);

            Button deleteButton = bankCellView.findViewById(R.id.deleteButton);
            deleteButton.setTag(bankCellData.id);
            deleteButton.setOnClickListener(view -> {
                deleteBankCell((int) view.getTag());
            });

            LinearLayout bankDetailArea = bankCellView.findViewById(R.id.bankDetailArea);
            bankDetailArea.setTag(bankCellData.id);
            // Tapping the card details makes that card the default.
            bankDetailArea.setOnClickListener(view -> {
                modifySelectedBankCellViewMasterIcon((int) view.getTag());
            });

            bankCellArea.addView(bankCellView);
        }
    }
}
