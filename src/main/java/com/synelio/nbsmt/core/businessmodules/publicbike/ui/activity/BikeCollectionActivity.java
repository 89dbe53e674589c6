/*
 * Shows the user's saved bike stations as a paged list with pull-to-refresh and load-more. On
 * startup the page is configured and page 1 is requested. requestNews sends an async RPC tagged
 * with RECOLLECTION. The reply reaches mhandler, which appends the parsed stations to datas,
 * advances currentPageNo, toggles the empty view and hands the list to the adapter. A pull-down
 * clears datas and restarts at page 1; a pull-up just fetches the next page. Tapping a row opens
 * BikeGuideActivity with that station's name and coordinates.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.publicinterfaces.UniformItemClickListener;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.view.NBSMTLoadMoreView;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.view.NBSMTRefreshView;
import com.synelio.nbsmt.core.businessmodules.publicbike.adpter.BikeCollectionRecyclerViewAdapter;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeSiteBean;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.BikeCollectionList;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.component.pulltorefresh.BaseRefreshListener;
import com.synelio.repository.base.component.pulltorefresh.PullToRefreshLayout;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BikeCollectionActivity extends NBSMTPageBaseActivity {
    RecyclerView collectionRecyclerView;
    TextView pageTitle;
    RelativeLayout v_novalue;
    ImageView img_novalue;
    TextView tv_novalue;
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * Every page loaded so far, in display order; row positions from the adapter index straight
     * into this list.
     */
    private List<BikeSiteBean> datas = new ArrayList<>();
    private BikeCollectionRecyclerViewAdapter bikeCollectionRecyclerViewAdapter;
    /**
     * The next page to request, starting at 1.
     */
    private int currentPageNo = 1;
    /**
     * Sent with the RPC and returned as msg.what, which is how the handler recognises the
     * collection-list reply.
     */
    private final int RECOLLECTION = 99;
    private Handler mhandler =
            new NBSMTRPCResultBaseHandler(this) {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        // The base handler runs first for its shared result handling; only the
                        // collection reply gets page-specific work below.
                        super.handleMessage(msg);
                        int action = msg.what;
                        switch (action) {
                            case RECOLLECTION://自行车-用户收藏站点列表
                                cancelLoadingDialog();
                                if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                                    JSONObject message = (JSONObject) msg.obj;
                                    if (RPCResultHelper.isSuccess(message)) {
                                        // Only successful replies reach this point, so a failed
                                        // request leaves datas and currentPageNo unchanged, and
                                        // the next load-more asks for the same page again.
                                        JSONObject jsonObject = RPCResultHelper.getRPCResultDataJSON(message, JSONObject.class);
                                        // A missing key becomes an empty string. Any exception
                                        // from parsing or the loop is caught below, and finally
                                        // still resets the pull-to-refresh state.
                                        String listDatas = jsonObject.optString("bikeSiteDtoList", "");
                                        List<BikeSiteBean> list = JSON.parseArray(listDatas, BikeSiteBean.class);
                                        for (BikeSiteBean bean:list){
                                            datas.add(bean);
                                        }
                                        // Advances once per successful reply even when the page
                                        // was empty. For example, after the first 20 rows the
                                        // counter is 2, so the next loadMore asks for "2".
                                        currentPageNo++;
                                        // Checks the accumulated list, not just this page, so the
                                        // empty view shows only when no page has produced any
                                        // station.
                                        if (datas.size() <= 0) {
                                            v_novalue.setVisibility(View.VISIBLE);
                                        } else {
                                            v_novalue.setVisibility(View.GONE);
                                        }
                                        showNewsUI(datas);
                                    }
                                }
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // In finally so the refresh header and load-more footer stop spinning on
                        // success, on failure and on any thrown exception.
                        resetPullToRefreshLayoutStatus();
                    }
                }
            };
    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this,R.layout.activity_bikecollection);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("自行车站点收藏");
        img_novalue.setImageResource(R.drawable.novalue_address);
        tv_novalue.setText("暂无收藏");
        configPullToRefreshLayout();
        // Requires configPullToRefreshLayout to have run first, because the finally block in the
        // handler touches the layout.
        requestNews();
    }

    private void configPullToRefreshLayout() {
        pullToRefreshLayout.setFooterView(new NBSMTLoadMoreView(this));
        pullToRefreshLayout.setHeaderView(new NBSMTRefreshView(this));
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The reset runs inside the delayed task, so datas and the page number change only
                // just before the new request goes out.
                mhandler.postDelayed(() -> {
                    datas.clear();
                    currentPageNo = 1;
                    requestNews();
                }, NBSmtConstants.PULLDOWNUPDELAY);
            }

            @Override
            public void loadMore() {
                // Does not reset anything, so currentPageNo picks up wherever the last successful
                // reply left it.
                mhandler.postDelayed(() -> requestNews(), NBSmtConstants.PULLDOWNUPDELAY);
            }
        });
    }

    public void showNewsUI(List<BikeSiteBean> list) {
        // The first call creates the layout manager and adapter; later calls hand the list to the
        // existing adapter instead of replacing it.
        if (bikeCollectionRecyclerViewAdapter == null) {
            collectionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            bikeCollectionRecyclerViewAdapter = new BikeCollectionRecyclerViewAdapter(list,uniformItemClickListener,this);
            collectionRecyclerView.setAdapter(bikeCollectionRecyclerViewAdapter);
        } else {
            bikeCollectionRecyclerViewAdapter.updateDatas(list);
        }
    }

    private void requestNews() {
        showLoadingDialog("请稍后");
        BikeCollectionList bikeCollectionList = new BikeCollectionList();
        // The RPC model takes text, so the page number is sent as a string, for example 3 becomes
        // "3". The page size is fixed at 20.
        bikeCollectionList.currentPage = currentPageNo + "";
        bikeCollectionList.pageSize = "20";
        // Asynchronous: the loading dialog shown above is closed only by the handler when the
        // RECOLLECTION reply arrives.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.bike.userBikeCollectionList", bikeCollectionList, BikeCollectionActivity.this, RECOLLECTION, mhandler);
    }

    //设置刷新控件的状态
    public void resetPullToRefreshLayoutStatus() {
        pullToRefreshLayout.finishLoadMore();
        pullToRefreshLayout.finishRefresh();
    }
    private UniformItemClickListener uniformItemClickListener = (position, view, data) -> {
        try {
            // Relies on the adapter's positions matching datas. An index outside the list throws,
            // the catch below handles it, and no page opens.
            BikeSiteBean bikeSiteBean = datas.get(position);
            Intent intent = new Intent(BikeCollectionActivity.this,BikeGuideActivity.class);
            intent.putExtra("serviceSiteName",bikeSiteBean.getStationName());
            intent.putExtra("desLatitude",bikeSiteBean.getLatitude());
            intent.putExtra("desLongitude",bikeSiteBean.getLongitude());
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    };

}
