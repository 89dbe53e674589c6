/*
 * Shows the system notice list and lets a click from the adapter start an app version check; both
 * are async RPCs answered by one shared handler. initViews wires the RecyclerView to an adapter
 * that shares datas and receives clickListener, then requests listSystemInfo. The handler tells
 * replies apart by msg.what: 98 for notices, 99 for the version search. Notice replies refill
 * datas in place and notify the adapter, while version replies either open the update dialog or
 * show a toast saying the app is already up to date.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.VersionUpdateInfoBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.SystemNoticeBean;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.adapter.MessageCenter_SystemNotice_DetailAdapter;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.VersionSearchType;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.AppStatusUtil;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import butterknife.BindView;

public class MessageCenter_SystemNoticeDetailActivity extends NBSMTPageBaseActivity {

    @BindView(R.id.pageTitle) TextView pageTitle;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private LinearLayoutManager linearLayoutManager;
    private MessageCenter_SystemNotice_DetailAdapter messageCenter_systemNotice_detailAdapter;
    /**
     * Shared with the adapter by reference, so it is only cleared and refilled, never reassigned.
     */
    private List<SystemNoticeBean> datas = new ArrayList<>();
    /**
     * The two request codes share one handler and must stay distinct, or a version reply would be
     * parsed as a notice list, or the reverse.
     */
    private final int VERSIONQUERY = 99;
    private final int SYSTEMNOTICE_QUERY = 98;


    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_appservcie_systemnotice_customerassistant_detail);
    }

    @Override
    protected void onFinishBindView() {
        // The title text reads "My messages".
        pageTitle.setText("我的消息");
        initViews();
    }

    private void initViews(){
        recyclerView.setLayoutManager(generateLayoutManager());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        if(messageCenter_systemNotice_detailAdapter == null){
            // clickListener is a field initializer, so it is already set when this runs during
            // onFinishBindView.
            messageCenter_systemNotice_detailAdapter = new MessageCenter_SystemNotice_DetailAdapter(MessageCenter_SystemNoticeDetailActivity.this, datas, clickListener);
            recyclerView.setAdapter(messageCenter_systemNotice_detailAdapter);
        }
        requestSystemNoticeDetailDatas();
    }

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
            try{
                // Here the base handler call is inside the try, so exceptions from it are also
                // caught and printed.
                super.handleMessage(msg);
                if(msg.what == SYSTEMNOTICE_QUERY){
                    if(MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        if (RPCResultHelper.isSuccess(jsonObject)) {
                            JSONArray jsonArray = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONArray.class);
                            datas.clear();
                            // A null data array gives null and so an empty list, because datas was
                            // already cleared on the line above.
                            List<SystemNoticeBean> datas_once = jsonArray == null ? null : JSON.parseArray(jsonArray.toString(), SystemNoticeBean.class);
                            if (datas_once != null && datas_once.size() > 0) datas.addAll(datas_once);
                            messageCenter_systemNotice_detailAdapter.notifyDataSetChanged();
                        }
                    }
                }else if(msg.what == VERSIONQUERY){
                    if(MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        // An unsuccessful result shows nothing; only successful replies lead to
                        // the dialog or the toast.
                        if (RPCResultHelper.isSuccess(jsonObject)) {
                            JSONObject obj = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONObject.class);
                            if (obj != null) {
                                VersionUpdateInfoBean bean = JSON.parseObject(obj.toString(), VersionUpdateInfoBean.class);
                                // The dialog appears only when the server's version string is
                                // non-empty and compareVersionNames ranks it above the installed
                                // version name; any other outcome, including a null bean, shows
                                // the toast meaning "already the latest version".
                                if (bean != null && !TextUtils.isEmpty(bean.getVersionNumber()) && AppStatusUtil.compareVersionNames(bean.getVersionNumber(), AppStatusUtil.getVersionName(MessageCenter_SystemNoticeDetailActivity.this)) > 0)
                                    DialogsHelper.showVersionUpdateDialog(MessageCenter_SystemNoticeDetailActivity.this, bean, false);
                                else
                                    ToastUtil.showToast(MessageCenter_SystemNoticeDetailActivity.this, "当前已是最新版本");
                            } else {
                                // A successful reply with no data object is also reported as
                                // already up to date.
                                ToastUtil.showToast(MessageCenter_SystemNoticeDetailActivity.this, "当前已是最新版本");
                            }
                        }
                    }
                }
            }catch (Exception e){
                // Exceptions from either branch are printed and swallowed.
                e.printStackTrace();
            }
        }
    };

    public void requestSystemNoticeDetailDatas(){
        // Fetches the notice list with no parameters; the reply is tagged SYSTEMNOTICE_QUERY.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.notice.listSystemInfo", null, this, SYSTEMNOTICE_QUERY, handler);
    }

    /**
     * Called by the adapter on a click. It logs a ClickUpdate analytics event, then sends
     * versionSearch with a fresh VersionSearchType tagged VERSIONQUERY. Each click sends a new
     * request, so repeated clicks can bring repeated dialogs or toasts.
     */
    private MessageCenter_SystemNotice_DetailAdapter.ClickListener clickListener = view -> {
        MobclickAgent.onEvent(MessageCenter_SystemNoticeDetailActivity.this, "ClickUpdate");
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.system.versionSearch", new VersionSearchType(), MessageCenter_SystemNoticeDetailActivity.this, VERSIONQUERY,handler);
    };

}
