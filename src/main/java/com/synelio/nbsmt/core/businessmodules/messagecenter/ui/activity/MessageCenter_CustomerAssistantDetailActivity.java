/*
 * Shows a list of customer assistant question-and-reply entries fetched by one RPC. Once views are
 * bound, initViews sets up the RecyclerView, attaches an adapter that shares the datas list, and
 * sends the listReplyInfo request. The reply arrives in handler as a Message whose what equals the
 * request code. The handler refills datas in place and notifies the adapter, so the list object
 * must not be reassigned while the adapter holds it.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.CustomerAssistantBean;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.adapter.MessageCenter_CustomerAssistant_DetailAdapter;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import butterknife.BindView;

public class MessageCenter_CustomerAssistantDetailActivity extends NBSMTPageBaseActivity {

    @BindView(R.id.pageTitle) TextView pageTitle;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private LinearLayoutManager linearLayoutManager;
    private MessageCenter_CustomerAssistant_DetailAdapter messageCenter_customerAssistant_detailAdapter;
    /**
     * The same list instance is handed to the adapter, so clearing and refilling it here is what
     * the adapter displays after a notify.
     */
    private List<CustomerAssistantBean> datas = new ArrayList<>();
    /**
     * Passed as the request code to requestMpaasRPCAsync and compared with msg.what in handler, so
     * both sides must use this same value.
     */
    private final int CUSTOMERASSISTANTDETAILDATASREQUEST = 99;


    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_appservcie_systemnotice_customerassistant_detail);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("我的消息");
        // Runs after the title is set, so the @BindView fields are expected to be usable at this
        // point.
        initViews();
    }

    private void initViews(){
        recyclerView.setLayoutManager(generateLayoutManager());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is built only on the first call, but the request below is sent every time
        // initViews runs.
        if(messageCenter_customerAssistant_detailAdapter == null){
            messageCenter_customerAssistant_detailAdapter = new MessageCenter_CustomerAssistant_DetailAdapter(MessageCenter_CustomerAssistantDetailActivity.this, datas);
            recyclerView.setAdapter(messageCenter_customerAssistant_detailAdapter);
        }
        requestCustomerAssistantDetailDatas();
    }

    /**
     * Builds a new vertical manager on each call and also stores it in linearLayoutManager,
     * replacing any earlier one.
     */
    public LinearLayoutManager generateLayoutManager(){
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        return linearLayoutManager;
    }

    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            // The base handler runs first and sits outside the try, so anything it throws is not
            // caught below.
            super.handleMessage(msg);
            try{
                if(msg.what == CUSTOMERASSISTANTDETAILDATASREQUEST){
                    if(MessageNullVerifyUtil.isEffectiveMessage(msg)){
                        JSONObject jsonObject = (JSONObject)msg.obj;
                        if(RPCResultHelper.isSuccess(jsonObject)){
                            JSONArray jsonArray = RPCResultHelper.getRPCResultDataJSON(jsonObject,JSONArray.class);
                            // Old entries are cleared before parsing, so a successful reply with
                            // no items leaves the list empty instead of keeping stale rows.
                            datas.clear();
                            List<CustomerAssistantBean> datas_once = JSON.parseArray(jsonArray.toString(), CustomerAssistantBean.class);
                            if(datas_once != null && datas_once.size() > 0) datas.addAll(datas_once);
                            // Needed because datas was changed directly rather than through the
                            // adapter.
                            messageCenter_customerAssistant_detailAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }catch (Exception e){
                // Cast or parse failures are printed and swallowed, so a bad reply does not end
                // the activity.
                e.printStackTrace();
            }
        }
    };

    public void requestCustomerAssistantDetailDatas(){
        // Sends no parameters; the reply is posted back to handler tagged with
        // CUSTOMERASSISTANTDETAILDATASREQUEST.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.notice.listReplyInfo", null, this, CUSTOMERASSISTANTDETAILDATASREQUEST, handler);
    }

}
