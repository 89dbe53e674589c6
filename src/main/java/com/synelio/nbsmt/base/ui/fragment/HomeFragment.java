/*
 * Builds the home screen: a title, an image carousel and a text flipper fed by one advert request,
 * and a four-column grid of columns that ends with a "更多" entry. Grid entries are read from the
 * local home column store first. Only when that store is empty and the session's mode status is
 * false are they fetched from the server, saved locally, and the recommended columns stored as
 * well. Otherwise a second request pulls the server's column tree and rewrites stored entries
 * whose fields differ, then redraws the grid. Every request is tagged with the fragment, so
 * onDestroy can cancel them all before the views are unbound.
 */
package com.synelio.nbsmt.base.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.AdPagerViewResultDto;
import com.synelio.nbsmt.base.entity.ColumnDto;
import com.synelio.nbsmt.base.entity.LoadColumnResult;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.MainActivity;
import com.synelio.nbsmt.base.ui.adapter.HomeColumnAdapter;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.nbsmt.base.ui.widget.CustomGridLayoutManager;
import com.synelio.nbsmt.base.ui.widget.MyImgScroll;
import com.synelio.nbsmt.base.utils.db.AppDataManager;
import com.synelio.nbsmt.base.utils.db.CmdColumnOperator;
import com.synelio.nbsmt.base.utils.db.HomeColumnOperator;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity.AccountDepositMainActivity;
import com.fenvator.citylib.zxing.activity.CaptureActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.app_home_title_textview)
    TextView titleView;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.column_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.myvp)
    MyImgScroll myPager;
    @BindView(R.id.vb)
    LinearLayout ovalLayout;
    private Unbinder unbinder;
    private static final String CODED_TITLE_KEY = "codedTitle";
    private static final String CODED_CONTENT_KEY = "codedContent";
    /**
     * Request code passed when the scanner activity is started from the barcode button.
     */
    private static final int REQUEST_CODE_CAPTURE = 0;

    private Context context;
    private View rootView;

    private UserSession userSettings;

    private HomeColumnAdapter columnAdapter;
    /**
     * The grid's current entries: normally the stored columns with moreColumn appended as the last
     * item. updateChangedColumns relies on that last slot holding moreColumn, because it cuts it
     * off before comparing.
     */
    private List<ColumnDto> columnList;
    private ArrayList<View> adViews = new ArrayList<View>();
    private HomeColumnOperator homeColumnOperator = AppDataManager.getInstance().getHomeColumnOperator();
    private CmdColumnOperator cmdColumnOperator = AppDataManager.getInstance().getCmdColumnOperator();
    /**
     * One shared instance is appended every time the "更多" entry is added. Only its folder name is
     * ever set, so its other fields keep whatever a fresh ColumnDto holds.
     */
    private ColumnDto moreColumn = new ColumnDto();
    protected DisplayImageOptions imageOptions;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, null);
        // Binding must happen before initView, which reads the bound views. The unbinder is kept
        // so onDestroy can release them.
        unbinder = ButterKnife.bind(this, rootView);

        context = getActivity();
        // The cast requires the host activity to be a MainActivity, and this session object is
        // what the grid and button logic check for mode, login and account status.
        userSettings = ((MainActivity) getActivity()).getUserSp();

        // Runs each time the view is created, so each new view starts a fresh advert request and a
        // fresh column load.
        initView();

        return rootView;
    }

    public void initView() {
        if (titleView != null) {
            titleView.setText("宁波·市民通");
        }

        // 图片设置
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.no_image)
                .showImageForEmptyUri(R.drawable.no_image)
                .showImageOnFail(R.drawable.no_image)
                .cacheInMemory(false)
                .cacheOnDisk(true).build();

        // 广告轮播图片
        loadAdverts();
        // 栏目内容
        setupColumns();

    }

    /**
     * 设置Columns
     */

    private void setupColumns() {
        // The adapter is created over an empty list first, so the RecyclerView has an adapter even
        // when the entries come later from the network.
        columnList = new ArrayList<>();
        columnAdapter = new HomeColumnAdapter(context, columnList);
        // 设置布局管理器(4列)
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(context, 4);
        // 禁止滑动
        gridLayoutManager.setScrollEnabled(false);
        // 设置布局管理器
        if (recyclerView != null) {
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(columnAdapter);
        }
        columnAdapter.setmOnItemClickListener(new HomeColumnAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked ColumnDto is read from the item view's tag, so this depends on the
                // adapter storing it there.
                ColumnDto dto = (ColumnDto) view.getTag();
                // 跳转到指定栏目页面
                columnClick(dto);
            }
        });
        // Replaces the empty list. If the store is empty and mode status is false, the network
        // path runs. Otherwise the stored list is shown, and loadSubColumns then checks it against
        // the server.
        columnList = homeColumnOperator.getDate();
        // 本地(首页常访问栏目)无数据 并且 modeStatus 为 false 时从服务器加载
        if (columnList.size() == 0 && !userSettings.getModeStatus()) {
            // 首页常访问栏目
            loadHomeFolders();
        } else {
            // In this branch moreColumn is appended to columnList after refreshData has been given
            // that list, and the adapter is then told about an inserted item.
            columnAdapter.refreshData(columnList);
            // 最后一个“更多”栏目
            moreColumn.setFolderName("更多");
            columnList.add(moreColumn);
            columnAdapter.notifyItemInserted(columnList.size() + 1);
            // 栏目内容
            loadSubColumns();
        }

        // Focus is moved off the grid and onto the title. The same pair of calls is repeated in
        // refreshColumn and onResume, after every redraw and on every return to the screen.
        recyclerView.setFocusable(false);
        titleView.requestFocus();
    }

    /**
     * 刷新首页Column数据
     */
    public void refreshColumn() {
        // Rereads only the local store and makes no request. If the store is empty and mode status
        // is false, the grid is left as it was.
        columnList = homeColumnOperator.getDate();
        // 本地有栏目数据 或 modeStatus 为 true 时刷新
        if (columnList.size() != 0 || userSettings.getModeStatus()) {
            columnAdapter.refreshData(columnList);
            // 最后一个“更多”栏目
            moreColumn.setFolderName("更多");
            columnList.add(moreColumn);
            columnAdapter.notifyItemInserted(columnList.size() + 1);
        }

        recyclerView.setFocusable(false);
        titleView.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        recyclerView.setFocusable(false);
        titleView.requestFocus();
    }

    @OnClick({R.id.barcode_btn, R.id.mycountll, R.id.rechargell})
    public void onClick(View v) {
        switch (v.getId()) {
            // 扫码
            case R.id.barcode_btn:
                Intent intent = new Intent(context, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE_CAPTURE);
                break;
            // 我的账户
            case R.id.mycountll:
                // A null session and a logged-out session are treated alike: both show the login
                // dialog instead of the account page.
                if (null == userSettings || !userSettings.getLogin()) {
                    ((BaseActivity) getActivity()).showLoginDialog();
                } else {
                    ((MainActivity) getActivity()).showMyCount();
                }
                break;
            // “充值”按钮
            case R.id.rechargell:
                // After login, a green account status of "00" opens the deposit page. Any other
                // status falls back to the account page, the same as the account button.
                if (userSettings == null || !userSettings.getLogin()) {
                    ((BaseActivity) getActivity()).showLoginDialog();
                } else if (userSettings.getGreenAccountStatus().equals("00")) {
                    // 打开绿色账户充值页面
                    Intent intentRecharge = new Intent(getActivity(), AccountDepositMainActivity.class);
                    startActivity(intentRecharge);
                } else {
                    ((MainActivity) getActivity()).showMyCount();
                }
                break;
        }
    }

    /**
     * 首页常用栏目
     */
    private void loadHomeFolders() {

        // The map stays empty, so the request carries no form fields.
        Map<String, String> params = new HashMap<>();

        PostFormBuilder getBuilder = (PostFormBuilder) OkHttpUtils.post()
                .url(ApiConfig.BASE_URL + "api/column/find/loadFoldersForApp.json")
                .tag(this);

        getBuilder.params(params).build()
                .execute(new GenericsCallback<LoadColumnResult>(new ResponseParser()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // If the fragment is no longer attached, getActivity is null and the error
                        // is dropped without a message.
                        if (getActivity() != null) {
                            ((BaseActivity) getActivity()).showResult(getString(R.string.no_network_message2));
                        }
                    }

                    @Override
                    public void onResponse(LoadColumnResult response, int id) {
                        if (response.isSuccess()) {
                            List<ColumnDto> list = response.getLoadList();
                            // The adapter data is replaced only if columnList is still empty. The
                            // server list is saved entry by entry to the home store in either
                            // case.
                            if (columnList.size() == 0) {
                                // 刷新数据
                                columnAdapter.refreshData(list);
                            }
                            // 储存数据
                            for (ColumnDto obj : list) {
                                homeColumnOperator.save(obj);
                            }

                            // moreColumn is appended to the server list, which is the list just
                            // handed to refreshData when columnList was empty.
                            moreColumn.setFolderName("更多");
                            list.add(moreColumn);
                            columnAdapter.notifyItemInserted(list.size() + 1);

                            // 推荐栏目
                            List<ColumnDto> cmdlist = response.getRecommendList();
                            // Recommended columns go to the separate command column store and are
                            // not shown in this grid.
                            for (ColumnDto obj : cmdlist) {
                                cmdColumnOperator.save(obj);
                            }
                        } else {

                            // When the server reports failure, the grid is reset to a new list
                            // holding only the "更多" entry.
                            List<ColumnDto> list = new ArrayList<>();
                            columnAdapter.refreshData(list);
                            // 最后一个“更多”栏目
                            moreColumn.setFolderName("更多");
                            list.add(moreColumn);
                            columnAdapter.notifyItemInserted(list.size() + 1);

                        }

                    }
                });
    }

    /**
     * 加载首页栏目内容
     */
    private void loadSubColumns() {

        Map<String, String> params = new HashMap<>();

        PostFormBuilder getBuilder = (PostFormBuilder) OkHttpUtils.post()
                .url(ApiConfig.BASE_URL + "api/column/find/queryFoldersForApp.json")
                .tag(this);
        getBuilder.params(params).build()
                .execute(new GenericsCallback<LoadColumnResult>(new ResponseParser()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() != null) {
                            ((BaseActivity) getActivity()).showResult(getString(R.string.no_network_message2));
                        }
                    }

                    @Override
                    public void onResponse(LoadColumnResult response, int id) {
                        if (response.isSuccess()) {
                            List<ColumnDto> result = response.getResult();
                            // The result must hold at least three top-level entries. Only the
                            // second and third are read, and their children lists become cityList
                            // and cmtyList.
                            List<ColumnDto> cityList = result.get(1).getChildren();
                            List<ColumnDto> cmtyList = result.get(2).getChildren();

                            List<ColumnDto> newColumnList = new ArrayList<>();

                            // Index 0 of each list is skipped, and the children of every later
                            // entry are flattened into one list. Example: if cityList holds three
                            // entries whose entries at 1 and 2 have 2 and 4 children, this adds 6
                            // columns.
                            for (int i = 1, length = cityList.size(); i < length; i++) {
                                ColumnDto dto = cityList.get(i);
                                List<ColumnDto> dtoList = dto.getChildren();
                                newColumnList.addAll(dtoList);
                            }
                            for (int i = 1, length = cmtyList.size(); i < length; i++) {
                                ColumnDto dto = cmtyList.get(i);
                                List<ColumnDto> dtoList = dto.getChildren();
                                newColumnList.addAll(dtoList);
                            }
                            // 更新本地数据库，实现信息更新
                            if (newColumnList.size() != 0) {
                                updateChangedColumns(newColumnList);
                            }
                        }
                    }
                });

    }

    /**
     * 更新有变动的本地栏目
     *
     * @param list 服务器端返回的栏目列表
     */
    private void updateChangedColumns(List<ColumnDto> list) {
        boolean updateState = false;
        // 除去“更多”
        columnList = columnList.subList(0, columnList.size() - 1);

        // Each shown column is compared with every server column that has the same folder id. A
        // difference in name, load flag, URI or picture URL stores the server's version. Example:
        // a local id 12 named "A" against a server id 12 named "B" triggers update(dto) and sets
        // updateState.
        for (ColumnDto obj : columnList)
            for (ColumnDto dto : list) {
                if (obj.getFolderId().equals(dto.getFolderId()) && (!obj.getFolderName().equals(dto.getFolderName())
                        || !obj.getIsLoad().equals(dto.getIsLoad())
                        || !obj.getFolderUri().equals(dto.getFolderUri())
                        || !obj.getPicUrl().equals(dto.getPicUrl()))) {
                    homeColumnOperator.update(dto);
                    updateState = true;
                }
            }

        // 数据源有更改
        if (updateState) {

            // The store is reread so the grid shows the updated rows. If the store comes back
            // empty, the grid is not redrawn.
            columnList = homeColumnOperator.getDate();
            if (columnList.size() != 0) {
                // 刷新数据
                columnAdapter.refreshData(columnList);
                // 最后一个“更多”栏目
                moreColumn.setFolderName("更多");
                columnList.add(moreColumn);
                columnAdapter.notifyItemInserted(columnList.size() + 1);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tagged requests are cancelled first, so no reply reaches the views nulled by the
        // unbind; a cancelled request ends in onError, which shows nothing once detached.
        OkHttpUtils.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    /**
     * 加载轮播图
     */
    private void loadAdverts() {
        Map<String, String> params = new HashMap<>();

        // Asks for two advert groups in one call: APP_1101 feeds the carousel and APP_1102 feeds
        // the text flipper.
        params.put("folderCode", "APP_1101,APP_1102");

        PostFormBuilder getBuilder = (PostFormBuilder) OkHttpUtils.post()
                .url(ApiConfig.BASE_URL + "api/advert/getAdvertCarousel.json")
                .tag(this);
        getBuilder.params(params).build()
                .execute(new GenericsCallback<AdPagerViewResultDto>(new ResponseParser()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() != null) {
                            ((BaseActivity) getActivity()).showResult(getString(R.string.no_network_message2));
                        }
                    }

                    @Override
                    public void onResponse(AdPagerViewResultDto response, int id) {
                        if (response.isSuccess()) {
                            List<AdPagerViewResultDto.ResultBean.AdPagerViewDto> adlist = response.getResult().getAPP_1101();
                            List<AdPagerViewResultDto.ResultBean.AdPagerViewDto> flipperlist = response.getResult().getAPP_1102();

                            // Each list is passed on only when it has entries, so an empty group
                            // leaves its widget as it was.
                            if (adlist.size() != 0) {
                                showMasterAds(adlist);
                            }
                            if (flipperlist.size() != 0) {
                                showFlipperAds(flipperlist);
                            }
                        }
                    }
                });
    }

    /**
     * 顶部轮播广告展示
     *
     * @param adlist 轮播广告列表
     */
    private void showMasterAds(List<AdPagerViewResultDto.ResultBean.AdPagerViewDto> adlist) {
        // adViews is a field; the pages of an earlier call, such as one for a former view, are
        // dropped first.
        adViews.clear();
        for (final AdPagerViewResultDto.ResultBean.AdPagerViewDto obj : adlist) {
            // Each advert becomes one carousel page. The image comes from BASE_URL joined with the
            // advert's image path, the title is its advert name, and a click passes the advert to
            // adClick.
            final View adView = LayoutInflater.from(context).inflate(R.layout.home_ad_layout, null);
            ImageView imgView = (ImageView) adView.findViewById(R.id.master_ad_img);
            TextView adTitle = (TextView) adView.findViewById(R.id.master_ad_text);
            // 进度条隐藏
            View progressBar = adView.findViewById(R.id.master_ad_progressbar);
            progressBar.setVisibility(View.GONE);

            adTitle.setText(obj.getAdvertName());
            ImageLoader.getInstance().displayImage(ApiConfig.BASE_URL + obj.getImgSrc(), imgView, imageOptions);
            adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 打开指定页面
                    adClick(obj,context);
                }
            });
            adViews.add(adView);
        }

        // 轮播图无数据时的处理
        if (adlist.size() == 0) {
            // A single placeholder page is built when the list is empty. It shows a fixed drawable
            // URI, and its title is hidden.
            final View adView = LayoutInflater.from(context).inflate(R.layout.home_ad_layout, null);
            ImageView imgView = (ImageView) adView.findViewById(R.id.master_ad_img);
            TextView adTitle = (TextView) adView.findViewById(R.id.master_ad_text);
            // 进度条隐藏
            View progressBar = adView.findViewById(R.id.master_ad_progressbar);
            progressBar.setVisibility(View.GONE);
            adTitle.setVisibility(View.GONE);
            String url = "drawable://2130837726";
            ImageLoader.getInstance().displayImage(url, imgView, imageOptions);
            adViews.add(adView);
        }

        // 设置广告轮播
        myPager.stopTimer();
        myPager.removeAllOval(ovalLayout);
        // 轮播5s
        myPager.start(getActivity(),
                adViews, 5 * 1000,
                ovalLayout,
                R.layout.ad_bottom_item,
                R.id.ad_item_v,
                R.drawable.focus_on,
                R.drawable.focus_off,
                true);
    }

    /**
     * The flipper is not cleared first, so each call appends views to whatever the flipper already
     * holds.
     */
    private void showFlipperAds(List<AdPagerViewResultDto.ResultBean.AdPagerViewDto> flipperlist) {
        for (final AdPagerViewResultDto.ResultBean.AdPagerViewDto obj : flipperlist) {
            // Each advert becomes one text view showing its name, and a click passes the advert to
            // adClick, the same as on carousel pages.
            View flipperView = LayoutInflater.from(context).inflate(R.layout.home_viewflipper, null);
            TextView flipperText = (TextView) flipperView.findViewById(R.id.flipper_text);
            flipperText.setText(obj.getAdvertName());
            flipperView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 打开指定页面
                    adClick(obj,context);
                }
            });

            // The bound flipper is null once the views are unbound, and then the built views are
            // simply not added.
            if (viewFlipper != null) {
                viewFlipper.addView(flipperView);
            }
        }
    }
}
