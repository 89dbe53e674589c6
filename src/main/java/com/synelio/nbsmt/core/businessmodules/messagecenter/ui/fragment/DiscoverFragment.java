/*
 * Fetches discovery articles with an asynchronous RPC and shows them in a vertical list, or shows
 * a no-message tip when there are none. onFinishBindView creates the handler first, then the views
 * and adapter, then sends the request, because the request passes the handler and the reply
 * updates the adapter. The reply's data array is parsed with fastjson into DiscoveryBean objects,
 * and a non-empty result replaces the list contents and notifies the adapter. Any exception while
 * handling a reply is caught and printed.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.DiscoveryBean;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.adapter.MessageCenter_Discover_Adapter;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.pagebase.fragment.NBSMTPageBaseFragment;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.GetFindNewsOfMessageCenter;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发现
 */
public class DiscoverFragment extends NBSMTPageBaseFragment {
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private MessageCenter_Discover_Adapter messageCenter_discover_adapter;
    private List<DiscoveryBean> datas = new ArrayList<>();
    LinearLayout nomessageTipContainer;

    /**
     * The request code sent with the RPC, which the handler uses to recognise its reply.
     */
    private final int REQUESTFINDNEWS = 99;

    @Override
    protected ViewGroup onInitContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflateViewGroup(inflater, R.layout.fragment_discover);
    }

    @Override
    protected void onFinishBindView() {
        // This must run before requestDiscoverDatas, because the request passes the handler field
        // and would otherwise pass null.
        handler = createHandler();
        initView();
        requestDiscoverDatas();
    }

    public void showNoMessagesTip(boolean isShow) {
        if (isShow) {
            nomessageTipContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            nomessageTipContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
    public void initView() {
        // The tip stays visible until a reply with at least one article arrives.
        showNoMessagesTip(true);
        recyclerView.setLayoutManager(generateLayoutManager());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is created once and holds datas by reference, so the addAll and
        // notifyDataSetChanged in the handler are enough to show the results.
        if (messageCenter_discover_adapter == null) {
            messageCenter_discover_adapter = new MessageCenter_Discover_Adapter(this, datas);
            recyclerView.setAdapter(messageCenter_discover_adapter);
        }
    }


    public LinearLayoutManager generateLayoutManager() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        return linearLayoutManager;
    }



    public void requestDiscoverDatas() {
        GetFindNewsOfMessageCenter getFindNewsOfMessageCenter = new GetFindNewsOfMessageCenter();
        getFindNewsOfMessageCenter.page = "-1";
        // The reply comes back to the handler as a Message whose what equals REQUESTFINDNEWS.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.notice.getNoticeArticle", getFindNewsOfMessageCenter, getActivity(), REQUESTFINDNEWS, handler);
    }

    private Handler handler;

    private Handler createHandler() {
        // getActivity() must be an NBSMTPageBaseActivity, or this cast throws when the handler is
        // created.
        return new NBSMTRPCResultBaseHandler((NBSMTPageBaseActivity) getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            // The base handler processes each message before the check below runs.
            super.handleMessage(msg);
            try {
                // Messages with other codes, and messages that fail the null check, are ignored.
                if (msg.what == REQUESTFINDNEWS && MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    if(RPCResultHelper.isSuccess(jsonObject)){
                        JSONArray jsonArray = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONArray.class);
                        // The list is cleared before parsing, so a reply with no articles ends in
                        // the else branch with an empty list and the tip shown.
                        datas.clear();
                        List<DiscoveryBean> discoverBeanList = JSON.parseArray(jsonArray.toString(), DiscoveryBean.class);
                        if(discoverBeanList != null && discoverBeanList.size() > 0){
                            showNoMessagesTip(false);
                            datas.addAll(discoverBeanList);
                            messageCenter_discover_adapter.notifyDataSetChanged();
                        }else{
                            showNoMessagesTip(true);
                        }

                    }
                }
            } catch (Exception e) {
                // A failed cast, a missing data array or a parse error ends here, and the list
                // view keeps whatever it showed before.
                e.printStackTrace();
            }
        }
    };
    }
}
