/*
 * Loads a paged list of BikeOrderBean records through PublicConnect.BikeOrderList and shows it in
 * a RecyclerView with pull-to-refresh and load-more. onResume and refresh request page 1, loadMore
 * requests the current page counter, and every response comes back to mHandler under the
 * BIKEORDERLIST code. The handler parses the result data into beans, replaces the shared list for
 * page 1 or appends to it for later pages, advances the counter, and hands the list to the
 * adapter. A tap on a row looks up its bean in that same list and opens BikeOrderInfoActivity with
 * it.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.publicinterfaces.UniformItemClickListener;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.view.NBSMTLoadMoreView;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.view.NBSMTRefreshView;
import com.synelio.nbsmt.core.businessmodules.publicbike.adpter.RentOrderFinishedRecyclerViewAdapter;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeOrderBean;
import com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity.BikeOrderInfoActivity;
import com.synelio.nbsmt.core.businessmodules.publicbike.utils.PublicConnect;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.pagebase.fragment.NBSMTPageBaseFragment;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.component.pulltorefresh.BaseRefreshListener;
import com.synelio.repository.base.component.pulltorefresh.PullToRefreshLayout;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import butterknife.BindView;

public class BikeFinishedFragment extends NBSMTPageBaseFragment {


    @BindView(R.id.finishOrderPullToRefreshLayout)
    PullToRefreshLayout finishOrderPullToRefreshLayout;
    @BindView(R.id.finishOrderRecyclerView)
    RecyclerView finishOrderRecyclerView;

    private RentOrderFinishedRecyclerViewAdapter rentOrderFinishedRecyclerViewAdapter;
    /**
     * Backs the adapter and the click lookup; a page-1 response replaces it with the parsed list,
     * and later pages are appended to it.
     */
    public List<BikeOrderBean> bikeorderlist = new ArrayList<>();
    /**
     * 订单页码
     */
    int currentnumber = 1;
    /**
     * 自行车租车订单列表请求标识
     */
    private final int BIKEORDERLIST = 99;

    @Override
    protected ViewGroup onInitContentView(LayoutInflater inflater, ViewGroup contentViewGroup, Bundle savedInstanceState) {
        return inflateViewGroup(inflater, R.layout.item_finished);
    }

    @Override
    protected void onFinishBindView() {
        // Dropping the adapter makes the next successful response build a new one and set the
        // layout manager on the freshly bound RecyclerView.
        rentOrderFinishedRecyclerViewAdapter = null;
        setPullToRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to 1 makes every return to the screen reload from the first page, so the
        // response replaces the list instead of appending.
        currentnumber = 1;
        PublicConnect.BikeOrderList(currentnumber + "", "01", BIKEORDERLIST, mHandler, getActivity());
    }

    @Override
    public void onDestroy() {
        rentOrderFinishedRecyclerViewAdapter = null;
        super.onDestroy();
    }


    private void setPullToRefreshLayout() {
        finishOrderPullToRefreshLayout.setFooterView(new NBSMTLoadMoreView(getActivity()));
        finishOrderPullToRefreshLayout.setHeaderView(new NBSMTRefreshView(getActivity()));
        // The header view drives refresh and the footer view drives loadMore; both only send a
        // request, and the handler stops the indicators.
        finishOrderPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                currentnumber = 1;
                PublicConnect.BikeOrderList(currentnumber + "", "01", BIKEORDERLIST, mHandler, getActivity());
            }

            @Override
            public void loadMore() {
                // No increment here, because the handler already advanced the counter after the
                // last non-empty page; after page 1 returns items, currentnumber is 2 and loadMore
                // asks for "2".
                PublicConnect.BikeOrderList(currentnumber + "", "01", BIKEORDERLIST, mHandler, getActivity());
            }
        });
    }

    /**
     * Created in onAttach, so it exists before onResume or any refresh passes it to a request.
     */
    private Handler mHandler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be an NBSMTPageBaseActivity.
        mHandler = new NBSMTRPCResultBaseHandler((NBSMTPageBaseActivity) getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                if (BIKEORDERLIST == msg.what) {
                    if (!MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                        return;
                    }
                    JSONObject msgObj = (JSONObject) msg.obj;
                    if (RPCResultHelper.isSuccess(msgObj)) {
                        JSONArray userInfo = RPCResultHelper.getRPCResultDataJSON(msgObj, JSONArray.class);
                        List<BikeOrderBean> mylinfofaracetList = JSON.parseArray(userInfo.toString(), BikeOrderBean.class);
                        // A null or empty page on page 1 clears the list so stale rows go away. On
                        // a later page it leaves both the list and the counter unchanged, so the
                        // next loadMore asks for the same page again.
                        if (mylinfofaracetList != null && mylinfofaracetList.size() > 0) {
                            if (mylinfofaracetList.size() > 0) {
                                if (currentnumber == 1) {
                                    bikeorderlist = mylinfofaracetList;
                                } else {
                                    bikeorderlist.addAll(mylinfofaracetList);
                                }
                                // Advances only after a non-empty page, so the counter always
                                // points at the next page to fetch.
                                currentnumber++;
                            }
                        } else {
                            if (currentnumber == 1) {
                                bikeorderlist.clear();
                            }
                        }
                        showRentOrderFinishedRecyclerView(bikeorderlist);
                    }
                }
            } catch (Exception e) {
                // Parse or cast failures are only logged, and the list stays as it was.
                e.printStackTrace();
            } finally {
                // Runs for every message, including failures and other codes, so the
                // pull-to-refresh indicators always stop after a response.
                finishOrderPullToRefreshLayout.finishLoadMore();
                finishOrderPullToRefreshLayout.finishRefresh();
            }
        }
    };
    }

    /**
     * 显示已完成订单RecyclerView
     *
     * @param rentOrderFinishedProductList
     */
    public void showRentOrderFinishedRecyclerView(List<BikeOrderBean> rentOrderFinishedProductList) {
        // On the first call the adapter is built around bikeorderlist. Later calls pass the list
        // to updateDatas, which also matters after a page-1 response has replaced the list object.
        if (rentOrderFinishedRecyclerViewAdapter == null) {
            rentOrderFinishedRecyclerViewAdapter = new RentOrderFinishedRecyclerViewAdapter(
                    bikeorderlist, rentOrderFinishedUniformItemClickListener,getActivity());
            finishOrderRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            finishOrderRecyclerView.setAdapter(rentOrderFinishedRecyclerViewAdapter);
        } else {
            rentOrderFinishedRecyclerViewAdapter.updateDatas(rentOrderFinishedProductList);
        }
    }

    private UniformItemClickListener rentOrderFinishedUniformItemClickListener = (position, view, viewType) -> {
        try {
            // The position indexes bikeorderlist, so it relies on the adapter showing that list in
            // the same order. A bad index is caught and only logged.
            BikeOrderBean myBikeOrdersBean = bikeorderlist.get(position);
            Intent intent = new Intent(getActivity(), BikeOrderInfoActivity.class);
            intent.putExtra("record", myBikeOrdersBean);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    };
}
