/*
 * Shows the message center's system-message list and keeps its read marks in step with locally
 * stored push state. Each time the page is shown, updateData fires the listSystem RPC, and the
 * handler turns the returned JSON array into SystemMessageBean items. Those items go into the
 * shared datas list the adapter was built on, and their read flags are overlaid from the
 * MessagePushGroup taken from the host activity. Tapping an entry sets that group's matching flag
 * to read, asks the host to persist it, opens the detail screen and logs an analytics event. The
 * host must be a MessageCenterActivity, and onFinishBindView creates the handler before onPageShow
 * sends any request.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.SystemMessageBean;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.recordmessage.MessagePushGroup;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.activity.MessageCenterActivity;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.activity.MessageCenter_CustomerAssistantDetailActivity;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.activity.MessageCenter_SystemNoticeDetailActivity;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.adapter.MessageCenter_SystemMessage_Adapter;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.pagebase.fragment.NBSMTPageBaseFragment;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息中心的系统消息页面
 */

public class SystemMessageFragment extends NBSMTPageBaseFragment {

    @Override
    protected ViewGroup onInitContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateViewGroup(inflater, R.layout.fragment_appservice_systemmessage);
    }

    @Override
    protected void onFinishBindView() {
        // The handler is passed into every RPC call by updateData, so it has to exist before the
        // first onPageShow; otherwise the response has nowhere to be delivered.
        handler = createHandler();
        initView();
        // Obtained by casting the host, so attaching this fragment to any other activity throws
        // ClassCastException. The click listener changes flags on this object and then asks the
        // activity to write it to file.
        oldMessagePushGroup = ((MessageCenterActivity)getActivity()).getOldMessagePushGroup();
    }

    @Override
    protected void onPageShow() {
        super.onPageShow();
        // The list is fetched again on every show, and the read flags are applied again from the
        // group each time.
        updateData();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;// 列表

    @BindView(R.id.noMessageIcon)
    ImageView noMessageIcon;

    @BindView(R.id.nomessageTipContainer)
    LinearLayout nomessageTipContainer;

    private MessageCenter_SystemMessage_Adapter messageCenter_systemMessage_adapter;

    private LinearLayoutManager linearLayoutManager;

    private MessagePushGroup oldMessagePushGroup; // 已接收到的消息

    private List<SystemMessageBean> datas = new ArrayList<>();// 消息数据

    public void initView() {

        // The empty-state tip stays visible until a response arrives with at least one item.
        showNoMessagesTip(true);

        recyclerView.setLayoutManager(generateLayoutManager());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter is built only once, around the datas list. Later responses change datas in
        // place and call notifyDataSetChanged, so that list reference must never be replaced.
        if (messageCenter_systemMessage_adapter == null) {
            messageCenter_systemMessage_adapter = new MessageCenter_SystemMessage_Adapter(this, datas, clickListener);
            recyclerView.setAdapter(messageCenter_systemMessage_adapter);
        }
    }

    /**
     * Exactly one of the empty tip and the list is visible after each call; true shows the tip and
     * false shows the list.
     */
    public void showNoMessagesTip(boolean isShowNoTips) {
        if (isShowNoTips) {
            noMessageIcon.setBackgroundResource(R.drawable.messagecenter_nomessage);
            nomessageTipContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            nomessageTipContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 生成 RecyclerView 使用的纵向 LinearLayoutManager
     */
    public LinearLayoutManager generateLayoutManager() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        return linearLayoutManager;
    }

    /**
     * The request code travels with the RPC and comes back as msg.what, which is how the handler's
     * switch recognises this response.
     */
    private final int REQUESTSYSTEMMESSAGE = 99;// 系统消息

    /**
     * 获取系统消息
     */
    public void updateData() {
        // Runs asynchronously with no parameters. The result reaches the handler under what = 99,
        // and any other what value is ignored.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.notice.listSystem", null, getActivity(), REQUESTSYSTEMMESSAGE, handler);
    }

    private Handler handler;

    private Handler createHandler() {
        // The base handler takes the host as NBSMTPageBaseActivity, and its handleMessage runs
        // before the response is parsed here.
        return new NBSMTRPCResultBaseHandler((NBSMTPageBaseActivity) getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case REQUESTSYSTEMMESSAGE:
                        // When the message is not effective or the RPC is not a success, the list
                        // keeps what it showed before.
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject responseJSONObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(responseJSONObject)) {
                                JSONArray resultJsonArray = RPCResultHelper.getRPCResultDataJSON(responseJSONObject, JSONArray.class);
                                // Clearing before parsing makes a new response replace the old
                                // items instead of adding to them. When the array comes back
                                // empty, the tip hides the list.
                                datas.clear();
                                List<SystemMessageBean> listInfo = JSON.parseArray(resultJsonArray.toString(), SystemMessageBean.class);
                                if (listInfo != null && listInfo.size() > 0) {
                                    showNoMessagesTip(false);
                                    datas.addAll(listInfo);

                                    // Server items carry no local read state, so it is copied from
                                    // the push group. For example, if isSystemNoticeReaded is
                                    // false, the system-notice entry shows as unread. Entries with
                                    // any other name keep whatever isReaded they were parsed with.
                                    if (oldMessagePushGroup != null) {
                                        for (SystemMessageBean systemMessageBean : datas) {
                                            if ("系统公告".equals(systemMessageBean.name)) {
                                                systemMessageBean.isReaded = oldMessagePushGroup.isSystemNoticeReaded;
                                            } else if ("客服助手".equals(systemMessageBean.name)) {
                                                systemMessageBean.isReaded = oldMessagePushGroup.isCustomerAssistantReaded;
                                            }
                                        }
                                    }

                                    messageCenter_systemMessage_adapter.notifyDataSetChanged();
                                } else {
                                    showNoMessagesTip(true);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    }

    /**
     * Names are compared case-insensitively, and the read flag is set before the detail screen
     * starts. If the group is null, the detail screen still opens but nothing is saved. Names
     * other than the two known entries do nothing.
     */
    private MessageCenter_SystemMessage_Adapter.ClickListener clickListener = (messageName, position) -> {


        if ("系统公告".equalsIgnoreCase(messageName)) {

            if(oldMessagePushGroup!=null){
                oldMessagePushGroup.isSystemNoticeReaded = true;
                ((MessageCenterActivity) getActivity()).updateMessageGroupToFile();
            }

            Intent messageCenter_SystemNoticeDetailIntent = new Intent(getActivity(), MessageCenter_SystemNoticeDetailActivity.class);
            startActivity(messageCenter_SystemNoticeDetailIntent);

            MobclickAgent.onEvent(getActivity(), "SystemBulletin");
        } else if ("客服助手".equalsIgnoreCase(messageName)) {
            //将本地的消息置为已读

            if(oldMessagePushGroup!=null){
                oldMessagePushGroup.isCustomerAssistantReaded = true;
                ((MessageCenterActivity) getActivity()).updateMessageGroupToFile();
            }

            Intent messageCenter_CustomerAssistantDetailIntent = new Intent(getActivity(), MessageCenter_CustomerAssistantDetailActivity.class);
            startActivity(messageCenter_CustomerAssistantDetailIntent);

            MobclickAgent.onEvent(getActivity(), "CustomerServiceAssistant");
        }
    };


}
