/*
 * Shows a paged list of recommended articles with pull-to-refresh and load-more. Each request
 * sends currentPageNo through the RPC manager, and the result comes back as a message to the
 * fragment's handler. The handler parses the items, appends them to datas, advances the page and
 * pushes the whole list to the adapter. A refresh clears datas and restarts at page 1; when page 1
 * returns after an earlier page 1, items with unseen innerAppIds are counted and announced in a
 * collapsing tip. Tapping an item reports the click and forwards to the linked in-app target.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.fragment.main;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.adreporter.ADReportHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.FindFragmentNewsBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.publicinterfaces.UniformItemClickListener;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.adapter.FindRecyclerViewAdapter;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.view.NBSMTLoadMoreView;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.view.NBSMTRefreshView;
import com.synelio.nbsmt.core.businessmodules.search.ui.activity.SearchActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.pagebase.fragment.NBSMTPageBaseFragment;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.FindNewsModel;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.component.pulltorefresh.BaseRefreshListener;
import com.synelio.repository.base.component.pulltorefresh.PullToRefreshLayout;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FindFragment extends NBSMTPageBaseFragment {
    /**
     * Built in the constructor and passed to the adapter when the adapter is first created.
     */
    private UniformItemClickListener uniformItemClickListener;

    @BindView(R.id.findRecyclerView)
    RecyclerView findRecyclerView;

    @BindView(R.id.updateInfoTip)
    TextView updateInfoTip;

    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;

    private FindRecyclerViewAdapter findRecyclerViewAdapter;

    /**
     * Rows from every page loaded so far; only pull-to-refresh clears them.
     */
    private List<FindFragmentNewsBean> datas = new ArrayList<>();
    /**
     * The next page to request, starting at 1; it advances only after a page returns at least one
     * item.
     */
    private int currentPageNo = 1;

    /**
     * Message what code that links the news RPC request to its result branch in the handler.
     */
    private final int REQUESTNEWS = 99;
    /**
     * innerAppIds from the last page 1 received, used to count new items on the next refresh.
     */
    private List<String> lastPageNo1InnerAppIds = new ArrayList<>();

    @Override
    protected ViewGroup onInitContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateViewGroup(inflater, R.layout.fragment_find);
    }

    @Override
    protected void onFinishBindView() {
        // The handler must exist before requestNews(), because the RPC result is delivered to it
        // and the refresh listener posts through it.
        handler = createHandler();
        configPullToRefreshLayout();
        requestNews();
    }

    private void configPullToRefreshLayout() {
        pullToRefreshLayout.setFooterView(new NBSMTLoadMoreView(getActivity()));
        pullToRefreshLayout.setHeaderView(new NBSMTRefreshView(getActivity()));
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // After the delay, a refresh drops all rows and restarts at page 1.
                handler.postDelayed(() -> {
                    datas.clear();
                    currentPageNo = 1;
                    requestNews();
                }, NBSmtConstants.PULLDOWNUPDELAY);
            }

            @Override
            public void loadMore() {
                // Load more requests currentPageNo, which already points past the last loaded
                // page.
                handler.postDelayed(() -> requestNews(), NBSmtConstants.PULLDOWNUPDELAY);
            }
        });
    }

    public void showUpdateInfoTip(int tipCount) {
        // Zero new items shows no tip.
        if (tipCount == 0) {
            return;
        }

        updateInfoTip.setText("宁波市民通推荐引擎有" + tipCount + "条更新");


        // The tip starts 32 dp tall.
        ViewGroup.LayoutParams foodFlowTextViewLayoutParams = updateInfoTip.getLayoutParams();
        foodFlowTextViewLayoutParams.height = ScreenUtil.dp2px(getActivity(), 32);
        updateInfoTip.setLayoutParams(foodFlowTextViewLayoutParams);

        updateInfoTip.setVisibility(View.VISIBLE);

        // After 1 second the tip turns invisible and its height shrinks from 32 dp to 0 over 300
        // ms. At an animated value of 0.7, for example, the height is dp2px(22), because 32 * 0.7
        // = 22.4 is truncated.
        handler.postDelayed(() -> {
            updateInfoTip.setVisibility(View.INVISIBLE);
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            valueAnimator.setDuration(300);
            valueAnimator.addUpdateListener(animation -> {

                ViewGroup.LayoutParams layoutParams = updateInfoTip.getLayoutParams();
                layoutParams.height = ScreenUtil.dp2px(getActivity(), (int) (32 * (float) animation.getAnimatedValue()));
                updateInfoTip.setLayoutParams(layoutParams);
            });
            valueAnimator.start();

        }, 1000);
    }

    /**
     * Ends both the load-more and the refresh indicators; the handler calls this after every
     * message it handles.
     */
    public void resetPullToRefreshLayoutStatus() {
        pullToRefreshLayout.finishLoadMore();
        pullToRefreshLayout.finishRefresh();
    }

    /**
     * Bound to clicks on the search container by the generated binding; opens SearchActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.seachContainer:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    public FindFragment() {
        // The position indexes into datas. The click is reported with the item's mId, then
        // forwarded to its innerAppId, passing h5Info parsed as a JSONObject, or null when h5Info
        // is empty. Any exception, such as a bad index or invalid JSON, is printed and swallowed.
        uniformItemClickListener = (position, view, extra) -> {
            try {
                FindFragmentNewsBean findFragmentNewsBean = datas.get(position);
                ADReportHelper.getInstance().reportADClickEvent(findFragmentNewsBean.mId, getActivity());
                InnerAppForwardHelper.getInstance().requestForwardApp(findFragmentNewsBean.innerAppId, !TextUtils.isEmpty(findFragmentNewsBean.h5Info) ? new JSONObject(findFragmentNewsBean.h5Info) : null, getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }

        };
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public void showNewsUI(List<FindFragmentNewsBean> datas) {
        // The first call creates the layout manager and the adapter around the given list; later
        // calls hand the list to updateDatas.
        if (null == findRecyclerViewAdapter) {
            findRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            findRecyclerViewAdapter = new FindRecyclerViewAdapter(datas, uniformItemClickListener, getActivity());
            findRecyclerView.setAdapter(findRecyclerViewAdapter);
        } else {
            findRecyclerViewAdapter.updateDatas(datas);
        }
    }

    private void requestNews() {
        FindNewsModel findNewsModel = new FindNewsModel();
        // The page number is sent as a string; the result arrives on the handler with what set to
        // REQUESTNEWS.
        findNewsModel.page = "" + currentPageNo;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.article.getArticle", findNewsModel, getActivity(), REQUESTNEWS, handler);
    }

    private Handler handler;

    private Handler createHandler() {
        // Casts the host activity, so this fragment must be placed in an NBSMTPageBaseActivity.
        return new NBSMTRPCResultBaseHandler((NBSMTPageBaseActivity) getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                // Base handling runs first; a message is parsed further only if it is REQUESTNEWS
                // and the utility accepts it as effective.
                if (msg.what == REQUESTNEWS && MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                    JSONObject newsRPCResultJSON = (JSONObject) msg.obj;
                    boolean success = RPCResultHelper.isSuccess(newsRPCResultJSON);
                    if (success) {
                        JSONArray rpcLists = RPCResultHelper.getRPCResultDataJSON(newsRPCResultJSON, JSONArray.class);
                        // The RPC data is a JSON array, which is serialized to a string and parsed
                        // by fastjson into beans.
                        List<FindFragmentNewsBean> findFragmentNewsBeanList = JSON.parseArray(rpcLists.toString(), FindFragmentNewsBean.class);
                        if (null != findFragmentNewsBeanList && findFragmentNewsBeanList.size() > 0) {
                            // On a page 1 that follows an earlier page 1, items whose innerAppId
                            // was not in the last page 1 are counted, up to 10. Old ids {a,b,c}
                            // and new ids {a,d,e,f} give 3; fifteen unseen ids give 10.
                            if (currentPageNo == 1 && !lastPageNo1InnerAppIds.isEmpty()) {
                                int tipCount = 0;
                                for (FindFragmentNewsBean item : findFragmentNewsBeanList) {
                                    if (!lastPageNo1InnerAppIds.contains(item.innerAppId)) {
                                        tipCount++;
                                    }
                                }
                                tipCount = (tipCount > 10) ? 10 : tipCount;
                                showUpdateInfoTip(tipCount);
                            }
                            if (currentPageNo == 1) {
                                // 存到上一次第一页的innerAppIds中
                                lastPageNo1InnerAppIds.clear();
                                for (FindFragmentNewsBean item : findFragmentNewsBeanList) {
                                    lastPageNo1InnerAppIds.add(item.innerAppId);
                                }
                            }
                            // Rows are appended and the page advances only for a non-empty page;
                            // after an empty page currentPageNo stays the same, so the next load
                            // more asks for that page again.
                            datas.addAll(findFragmentNewsBeanList);
                            currentPageNo++;
                        }
                        // Runs for every successful result, even an empty page, so a refresh that
                        // returns nothing still shows the cleared list.
                        showNewsUI(datas);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // In finally, so the pull-to-refresh indicators are reset whether parsing succeeds
                // or throws.
                resetPullToRefreshLayoutStatus();
            }
        }
    };
    }
}
