/*
 * Shows a paged list of the user's trade records that grows when the list is pulled up from its
 * bottom edge. Each resume resets the page to 1, empties the accumulated list and requests page
 * one. A success callback for request 504 parses the page, appends it to the accumulated list and
 * hands the whole list to the adapter. The page number moves forward only when a page is
 * non-empty. A success for request 503 restarts loading from page one, and any error stops the
 * loading indicators and shows the message.
 */
package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.ui.CheckPermissionsActivity;
import com.synelio.nbsmt.nfc_recharge.global.LoginState;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.UserHistoryRecord;
import com.synelio.nbsmt.nfc_recharge.callback.RequestCallback;
import com.synelio.nbsmt.nfc_recharge.api.RechargeApi;
import com.synelio.nbsmt.nfc_recharge.ui.adapter.HistoryRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NFCHistoryRecordActivity extends CheckPermissionsActivity implements RequestCallback {


    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right_title_text)
    TextView tvRightTitleText;
    @BindView(R.id.lv_history_record)
    PullToRefreshListView lvHistoryRecord;


    /**
     * Created on the first successful load and reused after that, so later loads only swap in the
     * list.
     */
    private HistoryRecordAdapter adapter;
    /**
     * Holds every page loaded since the last reset, and each success passes this whole list to the
     * adapter.
     */
    private List<UserHistoryRecord> records = new ArrayList<>();
    /**
     * This is the next page to request: it is 1 after a reset and goes up by one after each
     * non-empty page.
     */
    private int pageIndex = 1;

    @Override
    public int layoutId() {
        return R.layout.activity_nfc_history_record;
    }


    @Override
    protected void initViews() {
        // Only pulling from the end triggers a load, which is why the pull-down callback below is
        // empty.
        lvHistoryRecord.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lvHistoryRecord.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        lvHistoryRecord.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        lvHistoryRecord.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        lvHistoryRecord.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks for the current pageIndex, so after a non-empty first page this requests
                // page 2.
                RechargeApi.userTradeRecordRequest(pageIndex+"",LoginState.userType,NFCHistoryRecordActivity.this,NFCHistoryRecordActivity.this);
            }
        });
    }


    @Override
    protected void initData() {
        tvTitleText.setText(R.string.history_record);
        tvRightTitleText.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        showProgressDialog("正在处理...");
        // The page is reset and the list cleared before the request so that returning to this
        // screen reloads from the start instead of appending duplicates.
        pageIndex = 1;
        records.clear();
        RechargeApi.userTradeRecordRequest(pageIndex+"",LoginState.userType,this,this);
    }

    private void showRecords(List<UserHistoryRecord> list) {
        if (adapter == null) {
            adapter = new HistoryRecordAdapter(this, list);
            lvHistoryRecord.setAdapter(adapter);
        } else {
            adapter.setRecords(list);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onReqSucceeded(int opt, String url, String response) {
        dismissProgressDialog();
        // Integer.parseInt("0504") drops the leading zero and gives 504.
        if(opt==Integer.parseInt("0504")){
            if (lvHistoryRecord != null) {
                lvHistoryRecord.onRefreshComplete();
            }
            try {
                // The response must be a JSON object with a "records" field; if it is missing, the
                // JSONException is logged and the shown list stays as it was.
                final String recordsStr = new JSONObject(response).getString("records");
                final List<UserHistoryRecord> list_result = JSON.parseArray(recordsStr, UserHistoryRecord.class);
                // If page 1 returns 10 rows, pageIndex becomes 2; if page 2 then returns none, it
                // stays 2 and the next pull asks for page 2 again.
                if(list_result.size()>0){
                    pageIndex++;
                }
                records.addAll(list_result);
                showRecords(records);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Request 503 (from "0503") triggers the same full reload that onResume does.
        if(opt==Integer.parseInt("0503")){
            showProgressDialog("正在处理...");
            pageIndex = 1;
            records.clear();
            RechargeApi.userTradeRecordRequest(pageIndex+"",LoginState.userType,this,this);
        }
    }

    @Override
    public void onReqStart(int opt) {

    }

    @Override
    public void onReqError(int opt, String url, String errorMsg) {
        // This runs for any request id, unlike the success handler, which checks the id.
        dismissProgressDialog();
        if (lvHistoryRecord != null) {
            lvHistoryRecord.onRefreshComplete();
        }
        showResult(errorMsg);
    }
}
