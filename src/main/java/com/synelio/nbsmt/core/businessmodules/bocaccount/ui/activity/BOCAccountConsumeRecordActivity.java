/*
 * Lists account consumption records page by page in a pull-to-refresh ListView. Results arrive as
 * message 99 on handler, which merges each page into listShow, advances currentPage and hands the
 * list to the adapter. Pull-down resets currentPage to 1 before requesting, while pull-up asks for
 * the next page. Every message handled, whatever its result, ends by hiding the loading dialog and
 * stopping both pull indicators.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.view.NBSMTLoadMoreView;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.view.NBSMTRefreshView;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.entity.AccountDepositRecordBean;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.adapter.AccountDepositRecordAdapter;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.component.pulltorefresh.BaseRefreshListener;
import com.synelio.repository.base.component.pulltorefresh.PullToRefreshLayout;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BOCAccountConsumeRecordActivity extends NBSMTPageBaseActivity {
    TextView pageTitle;
    TextView pageRightTextButton1;
    PullToRefreshLayout pullToRefreshLayout;
    ListView recordLv;

    /**
     * The rows shown: replaced outright by a page-1 result and appended to by later pages.
     */
    private List<AccountDepositRecordBean> listShow = new ArrayList<>();

    private AccountDepositRecordAdapter accountDepositRecordAdapter;

    /**
     * The next page to request, starting at 1; it advances only when a page brings rows.
     */
    private int currentPage = 1;
    private final int REQUESTRECORD=99;

    private Handler handler=new NBSMTRPCResultBaseHandler(this){
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    case REQUESTRECORD /*99*/:
                        // Anything other than an effective, successful result falls through to
                        // break and leaves the list untouched.
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject getResultJSONObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(getResultJSONObject)) {
                                JSONArray jsonString = RPCResultHelper.getRPCResultDataJSON(getResultJSONObject, JSONArray.class);
                                List<AccountDepositRecordBean> items = null;
                                try {
                                    // If parsing throws, including on null data, the exception is
                                    // swallowed and items stays null, which counts as an empty
                                    // page.
                                    items = JSON.parseArray(jsonString.toString(), AccountDepositRecordBean.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // An empty page clears the list only on page 1. A refresh with no
                                // data empties the view, while an empty load-more keeps what is
                                // shown.
                                if (items == null || items.size() <= 0) {
                                    if (currentPage == 1) {
                                        listShow.clear();
                                    }
                                } else if (items.size() > 0) {
                                    // Example: page 1 with 10 rows sets listShow to those 10 and
                                    // currentPage to 2. A load-more with 5 rows makes 15 and
                                    // currentPage 3, and an empty page after that leaves both
                                    // unchanged.
                                    if (currentPage == 1) {
                                        listShow = items;
                                    } else {
                                        listShow.addAll(items);
                                    }
                                    currentPage++;
                                }
                                setAdapter();
                                // Returning here still runs the finally block below.
                                return;
                            }
                            break;
                        }
                        break;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                // The finally runs on every path, including the early return and other message
                // codes, so the spinner and pull indicators never stay on.
                cancelLoadingDialog();
                resetPullToRefreshLayoutStatus();
            }
        }
    };

    public void resetPullToRefreshLayoutStatus(){
        pullToRefreshLayout.finishLoadMore();
        pullToRefreshLayout.finishRefresh();
    }



    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_boc_accountconsumerecord);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("中银宁波市民卡");
        pageRightTextButton1.setText("管理");
        // The pull listeners are installed before the first request is made.
        configPullToRefresh();
        requestTradeRecord();
    }

    private void configPullToRefresh(){
        pullToRefreshLayout.setFooterView(new NBSMTLoadMoreView(this));
        pullToRefreshLayout.setHeaderView(new NBSMTRefreshView(this));
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            public void refresh() {
                // The page reset happens inside the delayed runnable, so currentPage goes back to
                // 1 only when the refresh request actually runs.
                handler.postDelayed(() -> {
                    currentPage = 1;
                    requestTradeRecord();
                }, NBSmtConstants.PULLDOWNUPDELAY);
            }

            public void loadMore() {
                // Load-more uses currentPage as left by the last non-empty page.
                handler.postDelayed(() -> requestTradeRecord(), NBSmtConstants.PULLDOWNUPDELAY);
            }
        });
    }

    public void onClick(View button) {
        switch (button.getId()) {
            case R.id.pageRightTextButton1:
                startActivity(new Intent(this,BOCManagementActivity.class));
                break;
            default:
                break;
        }
    }

    public void requestTradeRecord(){
        //TODO 请求交易记录
    }

    private void setAdapter() {
        // The first call creates and attaches the adapter with listShow. Later calls pass the
        // current listShow, which may be a new list object after a page-1 reload.
        if (accountDepositRecordAdapter == null) {
            accountDepositRecordAdapter = new AccountDepositRecordAdapter(this, listShow);
            recordLv.setAdapter(accountDepositRecordAdapter);
            return;
        }
        accountDepositRecordAdapter.setList(listShow);
    }

}
