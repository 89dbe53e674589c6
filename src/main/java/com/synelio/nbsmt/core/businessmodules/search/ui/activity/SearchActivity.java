/*
 * Drives a search page: the user enters a key, one RPC fetches matching apps, and its reply starts
 * a second RPC for matching articles. Once both replies are in, the two lists are shown together,
 * or a no-result view is shown instead. Every RPC reply reaches the one handler, which dispatches
 * on the request code, parses the JSON data array with fastjson and updates the shared lists and
 * page counters. Each result section shows at most five entries; when more came back, a more area
 * opens a RecyclerView fed by paged requests that append to an accumulated list. Search history is
 * kept as one caret-separated string and shown, with server-supplied hot search labels, as
 * tappable cells that rerun the search. Views must be bound before any reply arrives, since the
 * handler's finally block always touches both pull-to-refresh layouts.
 */
package com.synelio.nbsmt.core.businessmodules.search.ui.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.FindFragmentNewsBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.publicinterfaces.UniformItemClickListener;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.view.NBSMTLoadMoreView;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.GifDownloadTask;
import com.synelio.nbsmt.core.businessmodules.search.entity.SearchFlowViewGroupCell;
import com.synelio.nbsmt.core.businessmodules.search.entity.SearchResultAppBean;
import com.synelio.nbsmt.core.businessmodules.search.entity.SearchResultFindBean;
import com.synelio.nbsmt.core.businessmodules.search.ui.adapter.MoreAppSearchResultRecyclerViewAdapter;
import com.synelio.nbsmt.core.businessmodules.search.ui.adapter.MoreFindSearchResultRecyclerViewAdapter;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.SearchNewsModel;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest.SearchAppGetReq;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.component.container.FlowViewGroup;
import com.synelio.repository.base.component.imageview.RoundAngleImageView;
import com.synelio.repository.base.component.pulltorefresh.BaseRefreshListener;
import com.synelio.repository.base.component.pulltorefresh.PullToRefreshLayout;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.TextHighlightUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 搜索界面
 *
 */
public class SearchActivity extends NBSMTPageBaseActivity
{

    /**
     * View references used throughout the class; they are dereferenced without null checks from
     * onFinishBindView onward.
     */
    LinearLayout searchHistoryContainer;
    FlowViewGroup searchHistoryFlowViewGroup;
    FlowViewGroup hotSearchFlowViewGroup;
    LinearLayout searchOptionContainerView;
    TextView cancelButton;
    EditText searchView;
    ImageView deleteButton;
    ImageView pageBack;

    //搜索结果相关
    LinearLayout noSearchResultView;
    TextView searchFailKeyWord;
    ScrollView searchResultScrollView;
    //更多App搜索结果相关
    LinearLayout moreAppSearchResultView;
    RecyclerView moreAppSearchResultRecyclerView;
    private MoreAppSearchResultRecyclerViewAdapter moreAppSearchResultRecyclerViewAdapter;
    private UniformItemClickListener moreAppSearchResultUniformItemClickListener;
    PullToRefreshLayout moreAppSearchResultPullToRefreshLayout;
    /**
     * Request codes sent with each RPC and returned as msg.what; the values must stay distinct so
     * the shared handler can tell the replies apart.
     */
    private final int REQUESTAPPSONEPAGEDATA = 97;
    private final int REQUESTAPPSMOREDATA = 96;
    /**
     * Next page to ask for in the more-apps list. It is reset to 1 when the more area is clicked
     * and raised only after a non-empty page, so an empty reply makes loadMore retry the same
     * page.
     */
    private int currentMoreAppsPageNo = 1;
    /**
     * Apps from the first-page search, held between the apps reply and the articles reply so both
     * can be shown together; null when the apps reply was not usable.
     */
    private List<SearchResultAppBean> onePageAppsBeanListData;
    /**
     * Accumulated rows of the more-apps list; the adapter is given this same list, and the item
     * click listener indexes into it by position.
     */
    private List<SearchResultAppBean> moreAppSearchResultDatas = new ArrayList<>();

    //更多发现搜索结果
    LinearLayout moreFindSearchResultView;
    RecyclerView moreFindSearchResultRecyclerView;
    private MoreFindSearchResultRecyclerViewAdapter moreFindSearchResultRecyclerViewAdapter;
    private UniformItemClickListener moreFindSearchResultUniformItemClickListener;
    PullToRefreshLayout moreFindSearchResultPullToRefreshLayout;
    private final int REQUESTFINDSONEPAGEDATA = 99;
    private final int REQUESTFINDSMOREDATA = 98;
    /**
     * Article counterpart of the apps page counter, following the same reset and advance rules.
     */
    private int currentMoreFindsPageNo = 1;
    /**
     * Accumulated rows of the more-articles list, shared with its adapter and click listener in
     * the same way as the app list.
     */
    private List<SearchResultFindBean> moreFindSearchResultDatas = new ArrayList<>();

    //搜索结果页每类最多显示的条数
    private final int morePageFlagNum = 5;
    private final int REQUESTHOTSEARCH = 95;

    /**
     * Single receiver for every RPC this page issues. Replies are dispatched on msg.what, and the
     * finally block ends the load-more state of both pull-to-refresh layouts for every message,
     * whichever request it answers.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this)
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Runs the base handler's processing before this page's own dispatch.
            super.handleMessage(msg);
            try
            {
                switch (msg.what)
                {
                    case REQUESTHOTSEARCH:
                    {
                        // Only an effective message that the result helper reports as successful
                        // is parsed; otherwise the hot search group keeps the cells it already
                        // had.
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg))
                        {
                            JSONObject jsonObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(jsonObject))
                            {
                                JSONArray jsonArray = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONArray.class);
                                // fastjson turns the data array text into cells, each carrying a
                                // label and an optional icon URL.
                                List<SearchFlowViewGroupCell> searchFlowViewGroupCells = JSON.parseArray(jsonArray.toString(), SearchFlowViewGroupCell.class);
                                showHotSearchView(searchFlowViewGroupCells);
                            }
                        }

                        break;
                    }

                    case REQUESTAPPSMOREDATA:
                    {
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg))
                        {
                            JSONObject jsonObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(jsonObject))
                            {
                                JSONArray jsonArray = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONArray.class);
                                List<SearchResultAppBean> searchResultAppBeans = JSON.parseArray(jsonArray.toString(), SearchResultAppBean.class);
                                // Only a non-empty page is appended and advances the counter. For
                                // example, with the counter at 2 and 10 items returned, the list
                                // grows by 10 and the next loadMore asks for page 3.
                                if (searchResultAppBeans != null && !searchResultAppBeans.isEmpty())
                                {
                                    moreAppSearchResultDatas.addAll(searchResultAppBeans);
                                    currentMoreAppsPageNo++;
                                }
                                // Passing the accumulated list as a non-null argument makes the
                                // switch refresh the RecyclerView; this runs after any successful
                                // reply, even one with an empty page.
                                switchToCorrespondingView("moreAppSearchResultView", moreAppSearchResultDatas, null);
                            }
                        }

                        break;
                    }

                    case REQUESTAPPSONEPAGEDATA:
                    {
                        // Cleared first so a failed apps reply never shows apps left over from an
                        // earlier search.
                        onePageAppsBeanListData = null;
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg))
                        {
                            JSONObject jsonObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(jsonObject))
                            {
                                JSONArray jsonArray = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONArray.class);
                                onePageAppsBeanListData = JSON.parseArray(jsonArray.toString(), SearchResultAppBean.class);
                            }
                        }
                        // The articles request is chained here whatever the apps outcome, so the
                        // combined view is decided only once both replies are in.
                        searchFindsOnePageData();
                        break;
                    }

                    case REQUESTFINDSMOREDATA:
                    {
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg))
                        {
                            JSONObject jsonObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(jsonObject))
                            {
                                JSONArray jsonArray = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONArray.class);
                                List<FindFragmentNewsBean> findFragmentNewsBeans = JSON.parseArray(jsonArray.toString(), FindFragmentNewsBean.class);
                                if (findFragmentNewsBeans != null && !findFragmentNewsBeans.isEmpty())
                                {
                                    for (FindFragmentNewsBean findFragmentNewsBean : findFragmentNewsBeans)
                                    {
                                        // Each article becomes a result bean that carries its
                                        // first image URL, or null when the article has no images.
                                        SearchResultFindBean searchResultFindBean = new SearchResultFindBean(findFragmentNewsBean.title, findFragmentNewsBean.author, findFragmentNewsBean.time, findFragmentNewsBean.imgUrls.isEmpty() ? null : findFragmentNewsBean.imgUrls.get(0), findFragmentNewsBean.innerAppId, findFragmentNewsBean.h5Info);
                                        moreFindSearchResultDatas.add(searchResultFindBean);
                                    }
                                    // The counter rises and the view switches only when this page
                                    // held articles; an empty or failed page leaves the list and
                                    // the visible view unchanged.
                                    currentMoreFindsPageNo++;
                                    findFragmentNewsBeans.clear();
                                    switchToCorrespondingView("moreFindSearchResultView", null, moreFindSearchResultDatas);
                                }
                            }
                        }

                        break;
                    }

                    case REQUESTFINDSONEPAGEDATA:
                    {
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg))
                        {
                            // Null stands for no usable articles, whether the call failed or
                            // returned an empty array.
                            List<SearchResultFindBean> searchResultFindBeans = null;
                            JSONObject jsonObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(jsonObject))
                            {
                                JSONArray jsonArray = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONArray.class);
                                List<FindFragmentNewsBean> findFragmentNewsBeans = JSON.parseArray(jsonArray.toString(), FindFragmentNewsBean.class);
                                if (findFragmentNewsBeans != null && !findFragmentNewsBeans.isEmpty())
                                {
                                    searchResultFindBeans = new ArrayList<>();
                                    for (FindFragmentNewsBean findFragmentNewsBean : findFragmentNewsBeans)
                                    {
                                        SearchResultFindBean searchResultFindBean = new SearchResultFindBean(findFragmentNewsBean.title, findFragmentNewsBean.author, findFragmentNewsBean.time, findFragmentNewsBean.imgUrls.isEmpty() ? null : findFragmentNewsBean.imgUrls.get(0), findFragmentNewsBean.innerAppId, findFragmentNewsBean.h5Info);
                                        searchResultFindBeans.add(searchResultFindBean);
                                    }
                                    findFragmentNewsBeans.clear();
                                }
                            }

                            // The result page appears if either list is non-empty. For example, 3
                            // apps and 0 articles show only the app section, while 0 and 0 show
                            // the no-result view with the key. An ineffective message switches
                            // nothing.
                            if ((onePageAppsBeanListData != null && !onePageAppsBeanListData.isEmpty()) || (searchResultFindBeans != null && !searchResultFindBeans.isEmpty()))
                            {
                                //切换视图。显示搜索结果
                                switchToCorrespondingView("searchResultScrollView", onePageAppsBeanListData, searchResultFindBeans);
                            }
                            else
                            {
                                //切换视图。展示为无搜索结果
                                switchToCorrespondingView("noSearchResultView", null, null);
                            }
                        }
                        break;
                    }

                    default:
                    {
                        break;
                    }

                }
            } catch (Exception e)
            {
                // Any exception during parsing or view updates is only printed; the finally block
                // still runs.
                e.printStackTrace();
            } finally
            {
                // Both layouts are finished whichever request replied, so a pending load-more
                // footer is always closed.
                moreFindSearchResultPullToRefreshLayout.finishLoadMore();
                moreAppSearchResultPullToRefreshLayout.finishLoadMore();
            }

        }
    };

    /**
     * Builds the click listeners for the two more-result lists; inside the lambdas, this refers to
     * the activity, which is passed as the context for forwarding.
     */
    public SearchActivity()
    {
        moreAppSearchResultUniformItemClickListener = (position, view, data) ->
        {
            try
            {
                // The position indexes the activity's accumulated list, which is the list the
                // adapter was built with; an index outside it is caught and printed.
                SearchResultAppBean searchResultAppBean = moreAppSearchResultDatas.get(position);
                InnerAppForwardHelper.getInstance().requestForwardApp(searchResultAppBean.innerAppId, null, this);
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        };

        moreFindSearchResultUniformItemClickListener = (position, view, data) ->
        {
            try
            {
                SearchResultFindBean searchResultFindBean = moreFindSearchResultDatas.get(position);
                JSONObject paramsJSON = null;
                // When h5Info is present, it is JSON text that is parsed into the forward
                // parameters; if parsing fails, the exception is caught and no forward happens.
                if (!TextUtils.isEmpty(searchResultFindBean.h5Info))
                {
                    paramsJSON = new JSONObject(searchResultFindBean.h5Info);
                }
                InnerAppForwardHelper.getInstance().requestForwardApp(searchResultFindBean.innerAppId, paramsJSON, this);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        };

    }

    /**
     * @param showName         {"searchResultScrollView" "moreAppSearchResultView" "moreFindSearchResultView" "noSearchResultView"}
     * @param onePageAppsDatas 用与 searchResultScrollView 的显示的数据
     * @param onePageFindDatas 用与 searchResultScrollView 的显示的数据
     */
    public void switchToCorrespondingView(String showName, List<SearchResultAppBean> onePageAppsDatas, List<SearchResultFindBean> onePageFindDatas)
    {
        // Every call first hides the search options and all four result views, so at most one of
        // them is visible afterwards; a name that matches none of the four leaves all of them
        // hidden.
        searchOptionContainerView.setVisibility(View.GONE);

        noSearchResultView.setVisibility(View.GONE);
        searchResultScrollView.setVisibility(View.GONE);
        moreAppSearchResultView.setVisibility(View.GONE);
        moreFindSearchResultView.setVisibility(View.GONE);

        // Names are compared case-insensitively.
        if ("searchResultScrollView".equalsIgnoreCase(showName))
        {
            searchResultScrollView.setVisibility(View.VISIBLE);
            showSearchResult(onePageAppsDatas, onePageFindDatas);
        }
        else if ("noSearchResultView".equalsIgnoreCase(showName))
        {
            noSearchResultView.setVisibility(View.VISIBLE);
            // The no-result view echoes the trimmed search key.
            searchFailKeyWord.setText(getSearchKey());
        }
        else if ("moreAppSearchResultView".equalsIgnoreCase(showName))
        {
            moreAppSearchResultView.setVisibility(View.VISIBLE);
            // The list argument only acts as a flag: when it is non-null, the RecyclerView is
            // refreshed from the activity's accumulated list, not from the argument.
            if (onePageAppsDatas != null)
            {
                showMoreAppSearchResultRecyclerView(moreAppSearchResultDatas);
            }
        }
        else if ("moreFindSearchResultView".equalsIgnoreCase(showName))
        {
            moreFindSearchResultView.setVisibility(View.VISIBLE);
            if (onePageFindDatas != null)
            {
                showMoreFindSearchResultRecyclerView(moreFindSearchResultDatas);
            }
        }
    }


    /**
     * Rebuilds the combined result page: the container inside the scroll view is emptied, an app
     * section is inserted at the top and an article section is appended below it, each capped at
     * five entries.
     */
    private void showSearchResult(List<SearchResultAppBean> onePageAppsBeanListData, List<SearchResultFindBean> searchResultFindBeans)
    {
        // Relies on the scroll view's first child being a LinearLayout; all sections are rebuilt
        // from scratch on each call.
        LinearLayout contentView = (LinearLayout) searchResultScrollView.getChildAt(0);
        contentView.removeAllViews();

        LinearLayout layout = null;
        if (onePageAppsBeanListData != null && onePageAppsBeanListData.size() > 0)
        {
            // The app section keeps the type name set in the container layout; only the article
            // section overrides it.
            layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_searchtype_container, null);
            if (onePageAppsBeanListData.size() > morePageFlagNum)
            {
                layout.findViewById(R.id.moreClickArea).setVisibility(View.VISIBLE);
                // Opening the more list starts a fresh paged search: the accumulated list is
                // cleared and page 1 is requested, and on success the reply shows the more-apps
                // view.
                layout.findViewById(R.id.moreClickArea).setOnClickListener(clickedView ->
                {
                    moreAppSearchResultDatas.clear();
                    currentMoreAppsPageNo = 1;
                    searchMoreAppsData();
                });
            }
            else
            {
                layout.findViewById(R.id.moreClickArea).setVisibility(View.INVISIBLE);
            }

            // Stops at five rows even though the first page may hold up to ten apps.
            for (int i = 0; i < onePageAppsBeanListData.size() && i < morePageFlagNum; i++)
            {
                SearchResultAppBean searchResultAppBean = onePageAppsBeanListData.get(i);
                LinearLayout itemAppView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_searchtype_app, null);
                layout.addView(itemAppView);
                ImageView icon = (ImageView) itemAppView.findViewById(R.id.item_icon);
                TextView name = (TextView) itemAppView.findViewById(R.id.item_name);
                View speratorLine = itemAppView.findViewById(R.id.speratorLine);
                // The last shown row has no separator: for 3 apps that is i = 2, and for 8 apps it
                // is i = 4, the fifth row.
                if (i == onePageAppsBeanListData.size() - 1 || i == morePageFlagNum - 1)
                {
                    speratorLine.setVisibility(View.INVISIBLE);
                }

                // The title is highlighted against the raw, untrimmed text in the search box, not
                // the trimmed key.
                if (!TextUtils.isEmpty(searchResultAppBean.title))
                {
                    //搜索的关键词以不同的颜色进行区分显示。
                    name.setText(TextHighlightUtil.matcherSearchTitle(this, Color.parseColor("#31baf7"), searchResultAppBean.title, searchView.getText().toString()));
                }
                Glide.with(this).load(searchResultAppBean.picUrl).dontAnimate().into(icon);
                itemAppView.setOnClickListener(clickedView -> InnerAppForwardHelper.getInstance().requestForwardApp(searchResultAppBean.innerAppId, null, this));
            }
            // Inserting at index 0 keeps the apps above the articles.
            contentView.addView(layout, 0);
        }


        if (searchResultFindBeans != null && searchResultFindBeans.size() > 0)
        {
            layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_searchtype_container, null);
            TextView typeName = (TextView) layout.findViewById(R.id.typeName);
            typeName.setText("发现精彩");
            if (searchResultFindBeans.size() > morePageFlagNum)
            {
                layout.findViewById(R.id.moreClickArea).setVisibility(View.VISIBLE);
                // Same reset as for apps: clear the list, restart at page 1, then request.
                layout.findViewById(R.id.moreClickArea).setOnClickListener(clickedView ->
                {
                    moreFindSearchResultDatas.clear();
                    currentMoreFindsPageNo = 1;
                    searchMoreFindsData();
                });
            }
            else
            {
                layout.findViewById(R.id.moreClickArea).setVisibility(View.INVISIBLE);
            }

            for (int i = 0; i < searchResultFindBeans.size() && i < morePageFlagNum; i++)
            {
                SearchResultFindBean searchResultFindBean = searchResultFindBeans.get(i);
                LinearLayout itemFindView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_searchtype_find, null);
                layout.addView(itemFindView);
                RoundAngleImageView image = (RoundAngleImageView) itemFindView.findViewById(R.id.image);
                CardView gifImageCardView = (CardView) itemFindView.findViewById(R.id.gifImageCardView);
                GifImageView gifImageView = (GifImageView) itemFindView.findViewById(R.id.gifImage);
                LinearLayout gifFlagView = (LinearLayout) itemFindView.findViewById(R.id.gifUrlTagView);

                TextView title = (TextView) itemFindView.findViewById(R.id.title);
                TextView author = (TextView) itemFindView.findViewById(R.id.author);
                TextView time = (TextView) itemFindView.findViewById(R.id.time);

                View speratorLine = itemFindView.findViewById(R.id.speratorLine);
                if (i == searchResultFindBeans.size() - 1 || i == morePageFlagNum - 1)
                {
                    speratorLine.setVisibility(View.INVISIBLE);
                }

                // Chooses a GIF or a still image for the row from the URL's extension.
                processImgs(image, gifImageCardView, gifImageView, gifFlagView, searchResultFindBean.imgUrl);

                if (!TextUtils.isEmpty(searchResultFindBean.title))
                {
                    //搜索的关键词以不同的颜色进行区分显示。
                    title.setText(TextHighlightUtil.matcherSearchTitle(this, Color.parseColor("#31baf7"), searchResultFindBean.title, searchView.getText().toString()));
                }

                author.setText(searchResultFindBean.author);
                time.setText(searchResultFindBean.time);

                // Unlike the more-list listener, this one catches only JSON parse errors.
                itemFindView.setOnClickListener(clickedView ->
                {
                    try
                    {
                        JSONObject paramsJSON = null;
                        if (!TextUtils.isEmpty(searchResultFindBean.h5Info))
                        {
                            paramsJSON = new JSONObject(searchResultFindBean.h5Info);
                        }

                        InnerAppForwardHelper.getInstance().requestForwardApp(searchResultFindBean.innerAppId, paramsJSON, this);
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                });
            }
            contentView.addView(layout);
        }
    }

    /**
     * Creates the adapter and layout manager once, on first use. Later calls hand the list and the
     * current box text to updateDatas, so highlighting follows whatever the box holds at that
     * moment.
     */
    public void showMoreAppSearchResultRecyclerView(List<SearchResultAppBean> searchResultAppBeans)
    {
        if (moreAppSearchResultRecyclerViewAdapter == null)
        {
            moreAppSearchResultRecyclerViewAdapter = new MoreAppSearchResultRecyclerViewAdapter(searchResultAppBeans, searchView.getText().toString(), moreAppSearchResultUniformItemClickListener, this);
            moreAppSearchResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            moreAppSearchResultRecyclerView.setAdapter(moreAppSearchResultRecyclerViewAdapter);
        }
        else
        {
            moreAppSearchResultRecyclerViewAdapter.updateDatas(searchResultAppBeans, searchView.getText().toString());
        }
    }

    /**
     * Same create-once, then update pattern as the app list, for the article list.
     */
    public void showMoreFindSearchResultRecyclerView(List<SearchResultFindBean> searchResultFindBeans)
    {
        if (moreFindSearchResultRecyclerViewAdapter == null)
        {
            moreFindSearchResultRecyclerViewAdapter = new MoreFindSearchResultRecyclerViewAdapter(searchResultFindBeans, searchView.getText().toString(), moreFindSearchResultUniformItemClickListener, this);
            moreFindSearchResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            moreFindSearchResultRecyclerView.setAdapter(moreFindSearchResultRecyclerViewAdapter);
        }
        else
        {
            moreFindSearchResultRecyclerViewAdapter.updateDatas(searchResultFindBeans, searchView.getText().toString());
        }
    }

    @Override
    protected ViewGroup onInitContentView()
    {
        // The inflated layout becomes the page content returned to the base activity.
        ViewGroup moduleContainer = inflateViewGroup(this, R.layout.activity_search);
        return moduleContainer;
    }

    @Override
    protected void onFinishBindView()
    {
        // Setup order: search box listeners, load-more listeners, stored history, then the hot
        // search request, whose reply arrives later through the handler.
        setSearchViewConfig();
        setPullToRefreshLayout();
        showSearchHistoryView();
        requestHotSearchInfo();
    }

    @Override
    public boolean isHiddenDefaultHead()
    {
        return true;
    }

    private void setPullToRefreshLayout()
    {
        // Pull-down refresh is off; only pulling up for more triggers a request for the next page.
        moreAppSearchResultPullToRefreshLayout.setCanRefresh(false);
        moreAppSearchResultPullToRefreshLayout.setFooterView(new NBSMTLoadMoreView(this));
        moreAppSearchResultPullToRefreshLayout.setRefreshListener(new BaseRefreshListener()
        {
            @Override
            public void refresh()
            {
            }

            @Override
            public void loadMore()
            {
                // Asks for currentMoreAppsPageNo, which the handler raises after each non-empty
                // page.
                searchMoreAppsData();
            }
        });

        moreFindSearchResultPullToRefreshLayout.setCanRefresh(false);
        moreFindSearchResultPullToRefreshLayout.setFooterView(new NBSMTLoadMoreView(this));
        moreFindSearchResultPullToRefreshLayout.setRefreshListener(new BaseRefreshListener()
        {
            @Override
            public void refresh()
            {
            }

            @Override
            public void loadMore()
            {
                // Asks for currentMoreFindsPageNo under the same rule.
                searchMoreFindsData();
            }
        });
    }

    private void setSearchViewConfig()
    {
        searchView.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // The delete button shows only while the box has text. Moving the cursor to the
                // end also covers text set by code, such as a tapped history label.
                if (!TextUtils.isEmpty(editable.toString()))
                {
                    deleteButton.setVisibility(View.VISIBLE);
                    //将光标移到文字末尾
                    searchView.setSelection(editable.toString().length());
                }
                else
                {
                    deleteButton.setVisibility(View.GONE);
                }
            }
        });

        //点击软键盘的搜索按钮时回调；
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent)
            {
                // The search action is consumed even when the box is empty, but a search runs only
                // when there is text.
                if (EditorInfo.IME_ACTION_SEARCH == i)
                {
                    if (!TextUtils.isEmpty(searchView.getText().toString()))
                    {
                        hiddenSoftKeyboard();
                        searchAppsAndFindsOnePageData();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 搜索历史优化处理，不要有重复内容
     *
     * @param searchKey
     */
    private void storeSearchContentHistoryInfo(String searchKey)
    {
        // Empty keys are never stored. A key that trims to empty, such as one made only of spaces,
        // is still searched but not recorded.
        if (TextUtils.isEmpty(searchKey))
        {
            return;
        }

        // History is one string of entries, each followed by a caret; the newest key goes first.
        StringBuffer storeStringBuffer = new StringBuffer();
        //最新输入的搜索词放到最前面
        storeStringBuffer.append(searchKey + "^");

        String searchContentHistoryInfo = AppSpecializedInfoStoreManager.getSearchContentHistoryInfo();
        if (!TextUtils.isEmpty(searchContentHistoryInfo))
        {
            // The contains test can match the tail of a longer entry, but the replace removes only
            // whole entries bounded by carets. For example, with history b^a^c^ and key a, ^b^a^c^
            // becomes ^b^c^, then b^c^, and the stored value becomes a^b^c^.
            if (searchContentHistoryInfo.contains(searchKey + "^"))
            {
                //去重
                searchContentHistoryInfo = ("^" + searchContentHistoryInfo).replace("^" + searchKey + "^", "^").substring(1);
            }

            // String.split drops the trailing empty piece, so b^c^ yields two entries.
            String[] searchContents = searchContentHistoryInfo.split("\\^");
            if (searchContents != null && searchContents.length > 0)
            {
                // Keeps at most seven earlier entries, so history holds up to eight keys including
                // the new one.
                for (int i = 0; i < 7 && i < searchContents.length; i++)
                {
                    storeStringBuffer.append(searchContents[i] + "^");
                }
            }
        }

        // The history cells on screen are not rebuilt here; they are rebuilt only during page
        // setup or after the history is cleared.
        AppSpecializedInfoStoreManager.setSearchContentHistoryInfo(storeStringBuffer.toString());
    }

    private void showSearchHistoryView()
    {
        String searchContentHistoryInfo = AppSpecializedInfoStoreManager.getSearchContentHistoryInfo();
        if (TextUtils.isEmpty(searchContentHistoryInfo))
        {
            searchHistoryContainer.setVisibility(View.GONE);
        }
        else
        {
            searchHistoryFlowViewGroup.removeAllViews();

            searchHistoryContainer.setVisibility(View.VISIBLE);
            // History cells are limited to two lines in the flow group.
            searchHistoryFlowViewGroup.setLimitLineCount(2);
            String[] searchContents = searchContentHistoryInfo.split("\\^");
            if (searchContents != null && searchContents.length > 0)
            {
                List<SearchFlowViewGroupCell> searchFlowViewGroupCells = new ArrayList<>();
                for (int i = 0; i < searchContents.length; i++)
                {
                    SearchFlowViewGroupCell searchFlowViewGroupCell = new SearchFlowViewGroupCell();
                    searchFlowViewGroupCell.label = searchContents[i];
                    searchFlowViewGroupCells.add(searchFlowViewGroupCell);
                }
                inflateFlowViewGroupCellUI(searchFlowViewGroupCells, searchHistoryFlowViewGroup);
            }
        }
    }

    private void inflateFlowViewGroupCellUI(List<SearchFlowViewGroupCell> searchFlowViewGroupCells, FlowViewGroup targetFlowViewGroup)
    {
        // A null list adds nothing; the callers have already cleared the target group.
        if (searchFlowViewGroupCells == null) return;

        for (int i = 0; i < searchFlowViewGroupCells.size(); i++)
        {
            // Layout params are resolved against the history group even when filling the hot
            // search group; the row is attached only by the addView below.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_search_flowgroupview, searchHistoryFlowViewGroup, false);
            SearchFlowViewGroupCell searchFlowViewGroupCell = searchFlowViewGroupCells.get(i);
            TextView label = (TextView) linearLayout.findViewById(R.id.label);
            label.setText(searchFlowViewGroupCell.label);
            // The icon is loaded only when the cell has a URL.
            if (!TextUtils.isEmpty(searchFlowViewGroupCell.iconUrl))
            {
                ImageView iconImage = (ImageView) linearLayout.findViewById(R.id.icon);
                Glide.with(this).load(searchFlowViewGroupCell.iconUrl).dontAnimate().into(iconImage);
            }

            // Tapping a cell puts its label in the box and runs the full search, which also
            // records the label in history.
            linearLayout.setOnClickListener(clickedView ->
            {
                searchView.setText(searchFlowViewGroupCell.label);
                searchAppsAndFindsOnePageData();
            });

            targetFlowViewGroup.addView(linearLayout);
        }
    }

    private void showHotSearchView(List<SearchFlowViewGroupCell> searchFlowViewGroupCells)
    {
        hotSearchFlowViewGroup.removeAllViews();
        inflateFlowViewGroupCellUI(searchFlowViewGroupCells, hotSearchFlowViewGroup);
    }

    private void requestHotSearchInfo()
    {
        // The hot search request takes no parameters; its reply is handled under REQUESTHOTSEARCH.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.system.hotSearch", null, this, REQUESTHOTSEARCH, handler);
    }

    /**
     * 搜索应用和发现的第一页数据，并保存搜索历史
     */
    private void searchAppsAndFindsOnePageData()
    {
        // The apps request goes first, and the articles request follows from its reply. History is
        // saved right away, before any reply arrives.
        hiddenSoftKeyboard();
        searchAppsOnePageData();
        storeSearchContentHistoryInfo(getSearchKey());
    }

    public String getSearchKey()
    {
        // Trimmed, so leading and trailing spaces never reach the RPCs or the history.
        return searchView.getText().toString().trim();
    }

    private void searchAppsOnePageData()
    {
        SearchAppGetReq searchAppGetReq = new SearchAppGetReq();
        searchAppGetReq.key = getSearchKey();
        // The first page asks for 10 apps, of which at most five are shown before the more area.
        searchAppGetReq.pageNum = "1";
        searchAppGetReq.pageSize = "10";
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.application.searchApp", searchAppGetReq, this, REQUESTAPPSONEPAGEDATA, handler);
    }

    private void searchFindsOnePageData()
    {
        SearchNewsModel searchNewsModel = new SearchNewsModel();
        searchNewsModel.page = "1";
        searchNewsModel.fields = getSearchKey();
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.article.searchArticle", searchNewsModel, this, REQUESTFINDSONEPAGEDATA, handler);
    }

    private void searchMoreAppsData()
    {
        hiddenSoftKeyboard();
        SearchAppGetReq searchAppGetReq = new SearchAppGetReq();
        searchAppGetReq.key = getSearchKey();
        // Uses the shared counter, so the page requested is the one after the last non-empty page
        // received.
        searchAppGetReq.pageNum = "" + currentMoreAppsPageNo;
        searchAppGetReq.pageSize = "10";
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.application.searchApp", searchAppGetReq, this, REQUESTAPPSMOREDATA, handler);
    }

    private void searchMoreFindsData()
    {
        hiddenSoftKeyboard();
        SearchNewsModel searchNewsModel = new SearchNewsModel();
        // Article paging sends only a page number and the key; no page size is set here.
        searchNewsModel.page = "" + currentMoreFindsPageNo;
        searchNewsModel.fields = getSearchKey();
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.article.searchArticle", searchNewsModel, this, REQUESTFINDSMOREDATA, handler);
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Cancel and back both hide the keyboard and close the page.
            case R.id.cancelButton:
            case R.id.pageBack:
            {
                hiddenSoftKeyboard();
                finish();
                break;
            }

            case R.id.deleteButton:
            {
                // Clearing the text also hides the delete button through the text watcher.
                searchView.setText(null);
                break;
            }

            case R.id.clearSearchHistory:
            {
                // History is wiped only after the user confirms; storing an empty string makes
                // showSearchHistoryView hide the history container.
                DialogsHelper.showEnsureDialog(this, "是否清空搜索历史?", null, null, null, (view) ->
                {
                    AppSpecializedInfoStoreManager.setSearchContentHistoryInfo("");
                    showSearchHistoryView();
                });
                break;
            }

            case R.id.searchView:
            {
                // Tapping the box shows its cursor.
                searchView.setCursorVisible(true);
                break;
            }

            default:
            {
                break;
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Each resume refocuses the search box and opens the keyboard.
        searchView.setFocusable(true);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocus();
        showSoftKeyboard(searchView);
    }

    @Override
    public void onBackPressed()
    {
        // The keyboard is hidden after the base back handling has run.
        super.onBackPressed();
        hiddenSoftKeyboard();
    }

    private void processImgs(RoundAngleImageView roundAngleImageView, CardView gifImageCardView, GifImageView gifImageView, View gifUrlTagView, String imgUrl)
    {
        // Only a lower-case .gif suffix selects the GIF path; a null URL takes the still-image
        // path.
        if (imgUrl != null && imgUrl.endsWith(".gif"))
        {
            roundAngleImageView.setVisibility(View.GONE);
            // The URL is stored as the tag of the view handed to the download task, alongside the
            // target GIF view.
            gifUrlTagView.setTag(imgUrl);

            GifDownloadTask gifDownloadTask = new GifDownloadTask(imgUrl, gifImageView, gifUrlTagView);
            gifDownloadTask.start(this, null);

            gifImageCardView.setVisibility(View.VISIBLE);
        }
        else
        {
            gifImageCardView.setVisibility(View.GONE);
            // Glide loads the still image, and the GIF card is hidden so only one image view
            // shows.
            Glide.with(this).load(imgUrl).dontAnimate().into(roundAngleImageView);
            roundAngleImageView.setVisibility(View.VISIBLE);
        }
    }

}
