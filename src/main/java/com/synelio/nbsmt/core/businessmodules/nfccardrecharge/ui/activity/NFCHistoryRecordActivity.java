/*
 * Shows a paged list of the user's NFC card recharge records and lets the user settle each one
 * through a dialog. onResume, pull-to-refresh and the reply to a confirm call reset currentnumber
 * to 1 and call getHistoryRecord, while load-more calls it with the current page. Every request
 * answers on mHandler, which replaces or extends Userhistorylist and hands it to the adapter. The
 * two item-click listeners, passed to the adapter, open dialogs that either start
 * SwipingToRechargeActivity or call cardRechargeConfirm, whose reply triggers a reload of page
 * one.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.publicinterfaces.UniformItemClickListener;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.view.NBSMTLoadMoreView;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.view.NBSMTRefreshView;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.adpter.NFCHistoryRecyclerViewAdapter;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.UserHistoryRecord;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.NFCRechargeConfirm;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.NfcRechargeQuery;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.component.pulltorefresh.BaseRefreshListener;
import com.synelio.repository.base.component.pulltorefresh.PullToRefreshLayout;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NFCHistoryRecordActivity extends NBSMTPageBaseActivity {


    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.finishOrderPullToRefreshLayout)
    PullToRefreshLayout finishOrderPullToRefreshLayout;
    @BindView(R.id.finishOrderRecyclerView)
    RecyclerView finishOrderRecyclerView;

    NFCHistoryRecyclerViewAdapter nfcHistoryRecyclerViewAdapter;
    /**
     * Records shown in the list. Page 1 results replace it and later pages are appended. Both
     * click listeners read it by position, so its indices must match the adapter rows.
     */
    public List<UserHistoryRecord> Userhistorylist;
    /**
     * Next page number to request, counting from 1. It advances only after a non-empty page
     * arrives, so a load-more after an empty page asks for the same page again.
     */
    int currentnumber = 1;
    /**
     * What codes that tell mHandler which request a reply belongs to: 99 for the record query and
     * 98 for the confirm call.
     */
    private final int NFCORDERLIST = 99;
    public final int RechargeConfirm = 98;
    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_nfchistory);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("历史记录");
        setPullToRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the page comes to the foreground, such as when
        // NFCRechargeResultActivity starts it again.
        currentnumber = 1;
        getHistoryRecord();
    }

    //==================================================================================================================
    //初始化布局
    //==================================================================================================================
    /**
     * 设置刷新加载控件样式
     */
    private void setPullToRefreshLayout() {
        finishOrderPullToRefreshLayout.setFooterView(new NBSMTLoadMoreView(this));
        finishOrderPullToRefreshLayout.setHeaderView(new NBSMTRefreshView(this));
        finishOrderPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Pull-down restarts from the first page, so the handler replaces the list instead
                // of appending to it.
                currentnumber = 1;
                getHistoryRecord();
            }

            @Override
            public void loadMore() {
                // Load-more keeps currentnumber, which the handler has already advanced past the
                // last loaded page.
                getHistoryRecord();
            }
        });
    }

    /**
     * 显示完成订单列表信息
     */
    public void showNFCOrderFinishedRecyclerView(List<UserHistoryRecord> list) {
        // The adapter is built once, from the Userhistorylist field rather than the argument,
        // together with the two click listeners. Later calls only pass the new list to
        // updateDatas.
        if (nfcHistoryRecyclerViewAdapter == null) {
            nfcHistoryRecyclerViewAdapter = new NFCHistoryRecyclerViewAdapter(Userhistorylist, rentOrderFinishedUniformItemClickListener,rentOrderFinishedUniformItemClickListener1,this);
            finishOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            finishOrderRecyclerView.setAdapter(nfcHistoryRecyclerViewAdapter);
        } else {
            nfcHistoryRecyclerViewAdapter.updateDatas(list);
        }
    }

    //==================================================================================================================
    //与服务器交换数据
    //==================================================================================================================

    /**
     * 获取历史记录数据
     */
    public void getHistoryRecord() {

        NfcRechargeQuery param = new NfcRechargeQuery();
        // The page number is sent as a string, e.g. currentnumber 3 becomes "3".
        param.pageNum = ""+currentnumber;
        //异步
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.nfc.nfcRechargeQuery", param, this, NFCORDERLIST, mHandler);

    }


    /**
     * Handles replies for both request codes. The finally block ends the footer and header
     * animations after every message, even when parsing throws, so the layout leaves its loading
     * state.
     */
    private Handler mHandler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    case NFCORDERLIST:
                        // Only a message that passes the null check is parsed. Otherwise the list
                        // is left untouched and only the finally block runs.
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            //获取有效的JSONObject
                            JSONObject retJsonObj = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(retJsonObj)) {
                                JSONObject contentObj = RPCResultHelper.getRPCResultDataJSON(retJsonObj, JSONObject.class);
                                // The records array arrives as a JSON string that fastjson parses
                                // into UserHistoryRecord objects. A missing or empty array goes to
                                // the else branch.
                                String s = contentObj.optString("records");//记录数据字符串
                                List<UserHistoryRecord> UserCardlist = JSON.parseArray(s, UserHistoryRecord.class);

                                // Non-empty page: page 1 replaces the list, later pages append to
                                // it, and then the page number advances. E.g. page 1 with 10
                                // records leaves currentnumber at 2, and the next load-more
                                // appends page 2.
                                if(UserCardlist != null &&UserCardlist.size() > 0){
                                    if(UserCardlist.size()>0){
                                        if(currentnumber == 1){
                                            Userhistorylist = UserCardlist;
                                        }else{
                                            Userhistorylist.addAll(UserCardlist);
                                        }
                                        currentnumber++;
                                    }
                                }else {
                                    // Empty page: on page 1 the list is emptied (or created if
                                    // absent) so the adapter shows no rows. On later pages the
                                    // list and the page number stay as they are.
                                    if(currentnumber==1){
                                        if(Userhistorylist == null){
                                            Userhistorylist = new ArrayList<>();
                                        }else{
                                            Userhistorylist.clear();
                                        }
                                    }

                                }
                                // Runs for every successful reply, including empty ones, so the
                                // adapter is created even when there are no records.
                                showNFCOrderFinishedRecyclerView(Userhistorylist);
                            }
                        }
                        break;
                    // Any reply to cardRechargeConfirm resets to page 1 and fetches the list
                    // again, without inspecting the reply's content.
                    case RechargeConfirm:
                        currentnumber=1;
                        getHistoryRecord();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                finishOrderPullToRefreshLayout.finishLoadMore();
                finishOrderPullToRefreshLayout.finishRefresh();
            }
        }
    };

    //==================================================================================================================
    //点击事件执行方法
    //==================================================================================================================


    private UniformItemClickListener rentOrderFinishedUniformItemClickListener = (position, view, value) -> {
        // First click callback given to the adapter. The position indexes Userhistorylist, and the
        // dialog ("Payment succeeded, continue the recharge process?") offers "Apply for refund"
        // or "Go recharge".
        try {
            UserHistoryRecord userHistoryRecord = Userhistorylist.get(position);
            DialogsHelper.showEnsureDialog(this, "支付成功，是否继续充值流程？", "申请退款", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The refund path sends the same fixed codes as the refund button in the
                    // second listener.
                    cardRechargeConfirm(userHistoryRecord,"100000","00",userHistoryRecord.getCardType());
                }
            }, "去充值", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the card number, amount, record id and card type as extras so
                    // SwipingToRechargeActivity can continue the recharge.
                    Intent intent = new Intent(NFCHistoryRecordActivity.this,SwipingToRechargeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cardNum", userHistoryRecord.getCardNo());
                    // The amount is divided by 100 using integer division, so "1050" is passed as
                    // "10". A non-numeric amount makes parseInt throw NumberFormatException.
                    bundle.putString("amt",""+Integer.parseInt(userHistoryRecord.getAmt())/100);
                    bundle.putString("rechargeRecordId",userHistoryRecord.getRechargeRecordId());
                    bundle.putString("cardType",userHistoryRecord.getCardType());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Second click callback, asking "Was this recharge successful". "Apply for refund" and
     * "Success" both call cardRechargeConfirm and differ only in their retCode and isAmtDiff
     * values.
     */
    private UniformItemClickListener rentOrderFinishedUniformItemClickListener1 = (position, view, value) -> {
        try {
            UserHistoryRecord userHistoryRecord = Userhistorylist.get(position);
            DialogsHelper.showEnsureDialog(this, "此次充值是否成功", "申请退款", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cardRechargeConfirm(userHistoryRecord,"100000","00",userHistoryRecord.getCardType());
                }
            }, "成功", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cardRechargeConfirm(userHistoryRecord,"200000","01",userHistoryRecord.getCardType());
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Builds the confirm request from the record and the given codes and sends it asynchronously.
     * The reply reaches mHandler as RechargeConfirm, which reloads page 1.
     */
    public void cardRechargeConfirm(UserHistoryRecord userCard,String retCode,String isAmtDiff,String cardType){

        NFCRechargeConfirm param = new NFCRechargeConfirm();

        param.amt = userCard.getAmt();
        param.cardNum = userCard.getCardNo();
        param.currentAmt = userCard.getAfterRechAmt();
        // Card type "01" fills field58 from ClutteredUtil. Every other type sends the fixed tac
        // and onlineTradeNum values instead, so the two sets of fields are never both filled.
        if("01".equals(cardType)){
            param.field58 = ClutteredUtil.get0To100();
        }else {
            param.tac = "FFFFFFFF";
            param.onlineTradeNum = "0000";
        }
        param.isAmtDiff = isAmtDiff;
        param.retCode = retCode;
        param.rechargeRecordId = userCard.getRechargeRecordId();
        param.imei = "";
        param.payId = "";
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.nfc.nfcRechargeConfirm", param, this, RechargeConfirm, mHandler);

    }
}
