/*
 * Builds a community screen from a cached, then refreshed, column tree, a carousel of adverts and
 * a location title. When the view is created, the columns cached in the local store are drawn at
 * once, and two tagged POST requests then run: one to refresh the column cache and one to fill the
 * carousel. Location results come back through a Handler that LocationHelper posts to, and a map
 * screen opened from the title sends a chosen address back through onActivityResult. The column
 * tree, the views of the carousel and the location wiring are held in fields, and onDestroy
 * cancels the tagged requests and detaches the handler.
 */
package com.synelio.nbsmt.base.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.AdPagerViewResultDto;
import com.synelio.nbsmt.base.entity.ColumnDto;
import com.synelio.nbsmt.base.entity.ColumnResultDto;
import com.synelio.nbsmt.base.map.LocationHelper;
import com.synelio.nbsmt.base.map.MapCommonActivity;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.nbsmt.base.ui.widget.CustomGridLayoutManager;
import com.synelio.nbsmt.base.ui.widget.MyImgScroll;
import com.synelio.nbsmt.base.utils.db.AppDataManager;
import com.synelio.nbsmt.base.utils.db.CmtyColumnOperator;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.builder.PostFormBuilder;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 微社区
 */
public class CommunityFragment extends BaseFragment {
    /**
     * Request code sent with the map screen and matched in onActivityResult, so only that screen's
     * result changes the title.
     */
    private static final int REQUEST_CODE_MAP = 9;

    @BindView(R.id.app_cmty_title_textview) TextView titleView;
    @BindView(R.id.cmty_column_parent) LinearLayout parent;
    private View rootView;
    private Context context;
    /**
     * Adapter of the horizontal row built from the first column's children; it is replaced on each
     * renderColumns call.
     */
    private com.synelio.nbsmt.base.ui.adapter.ColumnAdapter2 hotAdapter;
    private List<ColumnDto> hotColumns;

    /*广告栏相关*/
    @BindView(R.id.myvp)
    MyImgScroll myPager;//图片轮播控件
    @BindView(R.id.vb)
    LinearLayout ovalLayout;//放置圆点的容器
    private Unbinder unbinder;

    /**
     * Built in initView before any advert image loads; images are cached on disk but not in
     * memory.
     */
    protected DisplayImageOptions imageOptions;
    /**
     * Pages handed to the carousel, one per advert.
     */
    private ArrayList<View> views = new ArrayList<>();

    /**
     * Taken from the AppDataManager singleton when the fragment is constructed, before any view
     * exists.
     */
    private CmtyColumnOperator columnOperator = AppDataManager.getInstance().getCmtyColumnOperator();
    /**
     * Column tree read from the cache; its size decides whether a later network result is drawn.
     */
    private List<ColumnDto> parentColumns = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // With a null root, the layout_ attributes of the inflated root are not applied.
        rootView = inflater.inflate(R.layout.fragment_community, null);
        context = getActivity();
        // Binding must come before initView, which writes to titleView and later to parent and the
        // carousel.
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    public void initView() {
        titleView.setText("定位失败，请选择");
        // The handler is registered before updates are requested, so the first result already has
        // a receiver.
        LocationHelper.setMsgHandler(handler);
        LocationHelper.requestLocationUpdates();

        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.no_image).showImageForEmptyUri(R.drawable.no_image)
                .showImageOnFail(R.drawable.no_image).cacheInMemory(false).cacheOnDisk(true).build();

        // Parents and children sit in separate cache tables; each parent gets its children by
        // folderId.
        parentColumns = columnOperator.getParentDate();
        for(ColumnDto obj : parentColumns){
            List<ColumnDto> childrenList = columnOperator.getDate(obj.getFolderId());
            obj.setChildren(childrenList);
        }

        // A first visit with an empty cache draws nothing here and waits for loadColumns.
        if (parentColumns.size() > 0) {
            renderColumns(parentColumns);
        }

        loadColumns();
        loadAdvertisements();
    }

    /**
     * 读取栏目
     */
    private void loadColumns() {
        Map<String, String> params = new HashMap<>();
        // Sent as the folderCode form field to select which column tree the server returns.
        params.put("folderCode","APP_3");

        ((PostFormBuilder) OkHttpUtils.post()
                .url(ApiConfig.BASE_URL + "api/column/find/queryFoldersForApp.json")
                .tag(this))
                .params(params)
                .build()
                .execute(new GenericsCallback<ColumnResultDto>(new ResponseParser()) {
                    @Override
                    public void onError(Call call, Exception e,int id) {
                        // The callback can arrive after the fragment is detached, when getActivity
                        // is null; the host is assumed to be a BaseActivity.
                        if (getActivity() != null) {
                            ((BaseActivity) getActivity()).showResult(getString(R.string.no_network_message2));
                        }
                    }

                    @Override
                    public void onResponse(ColumnResultDto response,int id) {
                        if (response.isSuccess()) {
                            List<ColumnDto> result = response.getResult();
                            // Both tables are emptied before saving, so the cache becomes an exact
                            // copy of this response and never keeps stale or doubled rows.
                            columnOperator.deleteParentAllData();
                            columnOperator.deleteAllData();

                            for (ColumnDto obj : result) {
                                columnOperator.saveParent(obj);
                                // Each child row is saved on its own, and initView later joins it
                                // to its parent by folderId.
                                for (ColumnDto dto : obj.getChildren()) {
                                    columnOperator.save(dto);
                                }
                            }

                            // If columns were already drawn from the cache, the fresh data is only
                            // stored and shows on the next visit. This avoids adding the same rows
                            // to parent a second time. An empty result draws nothing.
                            if (parentColumns.size() <= 0 && result.size() > 0) {
                                renderColumns(result);
                            }
                        }
                    }
                });
    }

    /**
     * Draws the first column as a horizontal hot row, and each later column as a titled
     * four-column grid that shows at most 8 children until it is expanded. Every view is appended
     * to parent, so calling this twice would repeat the rows. Both callers pass a non-empty list,
     * which the get(0) below needs.
     */
    private void renderColumns(List<ColumnDto> result) {
        int length = result.size();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        hotColumns = result.get(0).getChildren();
        hotAdapter = new com.synelio.nbsmt.base.ui.adapter.ColumnAdapter2(context,hotColumns);
        View hotView = inflater.inflate(R.layout.layout_cmty_hot_column, null);
        RecyclerView hotRecyclerView = (RecyclerView) hotView.findViewById(R.id.cmty_hot_column_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotRecyclerView.setLayoutManager(linearLayoutManager);
        hotRecyclerView.setAdapter(hotAdapter);

        hotAdapter.setmOnItemClickListener(new com.synelio.nbsmt.base.ui.adapter.ColumnAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(View view,int Position) {
                // The column is read back from the tag of the clicked view, so the adapter has to
                // tag each item with its ColumnDto.
                ColumnDto dto = (ColumnDto)view.getTag();
                columnClick(dto);
            }
        });

        parent.addView(hotView);

        // Starts at 1 because index 0 already became the hot row; a list of one column gives no
        // grids.
        for(int i=1; i<length;i++){
            View itemView = inflater.inflate(R.layout.layout_list_column, null);
            final List<ColumnDto> children = result.get(i).getChildren();

            TextView title = (TextView) itemView.findViewById(R.id.title_folder_name);
            final TextView morebtn = (TextView) itemView.findViewById(R.id.more_column_btn);
            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.column_detail_recyclerview);

            title.setText(result.get(i).getFolderName());
            // The tag holds the collapsed state: true means the next click expands.
            morebtn.setTag(true);

            final List<ColumnDto> datalist;
            final com.synelio.nbsmt.base.ui.adapter.SubColumnAdapter adapter;
            int clength = children.size();

            // Preview size: 5 children show all 5, while 12 children show the first 8, which is
            // two rows of 4.
            if(clength < 8){
                datalist = children.subList(0, clength);
            } else {
                datalist = children.subList(0, 8);
            }

            adapter = new com.synelio.nbsmt.base.ui.adapter.SubColumnAdapter(context, datalist);
            // Four columns per row, so the 8-item preview fills exactly two rows.
            CustomGridLayoutManager gridLayoutManager  = new CustomGridLayoutManager(context, 4);
            gridLayoutManager.setScrollEnabled(false);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);

            adapter.setmOnItemClickListener(new com.synelio.nbsmt.base.ui.adapter.SubColumnAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view,int Position) {
                    ColumnDto dto = (ColumnDto)view.getTag();
                    columnClick(dto);
                }
            });

            morebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is flipped on every click, so the clicks alternate between expanding
                    // and collapsing.
                    boolean expandStatus = (boolean)v.getTag();
                    if(expandStatus){
                        int length = children.size();
                        // With 8 or fewer children the preview already holds them all, so only the
                        // label and the tag change.
                        if(length > 8){
                            adapter.refreshData(children);
                        }
                        v.setTag(false);
                        morebtn.setText("收起");
                    } else {
                        int length = children.size();
                        if(length > 8 ){
                            // For 12 children this passes 8 and 11, the positions beyond the
                            // preview.
                            adapter.rangeRemoved(datalist, 8, length-1);
                        }
                        v.setTag(true);
                        morebtn.setText("更多");
                    }
                }
            });

            parent.addView(itemView);
        }
    }

    /**
     * Receives location results from LocationHelper once initView has registered it.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 8:
                    // Sets the same prompt that initView shows first, and leaves updates running
                    // so a later fix can still replace it.
                    titleView.setText("定位失败，请选择");
                    break;
                case 31:
                    BDLocation location = (BDLocation) msg.obj;
                    String district = location.getAddress().district;
                    String street = location.getAddress().street;
                    // A missing or empty street falls back to the district name, with one district
                    // name swapped for another before display.
                    if ("".equals(street) || street == null) {
                        if("江东区".equals(district)){
                            district = "鄞州区";
                        }
                        titleView.setText( district);
                    } else {
                        String streetNumber = location.getAddress().streetNumber;
                        // The street number is appended with no separator, and only when it is
                        // present.
                        if (!"".equals(streetNumber) && streetNumber != null){
                            street += streetNumber;
                        }
                        titleView.setText( street);
                    }
                    // Updates stop after the first fix that has an address, so later fixes cannot
                    // overwrite the title.
                    LocationHelper.stopLocationUpdates();
                    break;
            }
        }
    };

    private void loadAdvertisements() {
        Map<String, String> params = new HashMap<>();
        // The same code names the getter read from the result in onResponse.
        params.put("folderCode","APP_1111");
        ((PostFormBuilder) OkHttpUtils.post().url(ApiConfig.BASE_URL + "api/advert/getAdvertCarousel.json")
                .tag(this)).params(params).build()
                .execute(new GenericsCallback<AdPagerViewResultDto>(new ResponseParser()) {
                    // Failures are ignored, so the carousel keeps whatever pages it had, or none.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(AdPagerViewResultDto response, int id) {
                        if (response.isSuccess()) {
                            List<AdPagerViewResultDto.ResultBean.AdPagerViewDto> adlist = response.getResult().getAPP_1111();
                            // An empty list leaves the carousel untouched.
                            if (adlist.size() != 0) {
                                showAdvertisements(adlist);
                            }
                        }
                    }
                });
    }

    private void showAdvertisements(List<AdPagerViewResultDto.ResultBean.AdPagerViewDto> adlist) {
        // Pages of an earlier call, such as one for a former view, are dropped first.
        views.clear();
        for (final AdPagerViewResultDto.ResultBean.AdPagerViewDto obj : adlist) {
            View adView = LayoutInflater.from(context).inflate(R.layout.city_ad_layout, null);
            ImageView imgView = (ImageView) adView.findViewById(R.id.master_ad_img);
            adView.findViewById(R.id.master_ad_progressbar).setVisibility(View.GONE);
            TextView adTitle = (TextView) adView.findViewById(R.id.master_ad_text);
            adTitle.setText(obj.getAdvertName());

            // imgSrc is relative to BASE_URL; a failed load shows the no_image drawable set in
            // imageOptions.
            ImageLoader.getInstance().displayImage(ApiConfig.BASE_URL + obj.getImgSrc(), imgView, imageOptions);
            // Each page captures its own advert, so a tap opens the matching one.
            adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adClick(obj,context);
                }
            });
            views.add(adView);
        }
        // Placeholder page with a local drawable and a hidden caption, for an empty list.
        if (adlist.size() == 0) {
            View adView = LayoutInflater.from(context).inflate(R.layout.home_ad_layout, null);
            ImageView imgView = (ImageView) adView.findViewById(R.id.master_ad_img);
            TextView adTitle = (TextView) adView.findViewById(R.id.master_ad_text);

            adView.findViewById(R.id.master_ad_progressbar).setVisibility(View.GONE);
            adTitle.setVisibility(View.GONE);

            String url = "drawable://" + R.drawable.temp;

            ImageLoader.getInstance().displayImage(url.toString(), imgView, imageOptions);

            views.add(adView);
        }
        //防止出现叠加状况
        myPager.stopTimer();
        myPager.removeAllOval(ovalLayout);
        //传参
        myPager.start(getActivity(), views, 5000, ovalLayout, R.layout.ad_bottom_item, R.id.ad_item_v, R.drawable.focus_on, R.drawable.focus_off, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Cancelled or failed map screens leave the title as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_MAP:
                    if (data != null) {
                        // Rules match the handler's: district when the street is empty, otherwise
                        // the street plus its number, but with no district swap.
                        String address = "";
                        String street = data.getStringExtra("street");
                        String streetnumber = data.getStringExtra("streetnumber");
                        String district = data.getStringExtra("district");
                        if ("".equals(street) || street == null) {
                            address = district;
                        } else {
                            if (!"".equals(streetnumber) && streetnumber != null ) {
                                address = street + streetnumber;
                            } else {
                                address = street;
                            }
                        }
                        titleView.setText(address);
                    }
                    break;
            }
        }
    }

    /**
     * These overrides only call super and add no behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick({R.id.app_cmty_title_textview}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_cmty_title_textview:
                // The result arrives in this fragment's onActivityResult under REQUEST_CODE_MAP.
                Intent intent = new Intent(context, MapCommonActivity.class);
                startActivityForResult(intent, REQUEST_CODE_MAP);

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops the pending column and advert callbacks from touching views that
        // are already unbound.
        OkHttpUtils.getInstance().cancelTag(this);
        // Updates are stopped and the handler is cleared, so no location message reaches a
        // destroyed fragment.
        LocationHelper.stopLocationUpdates();
        LocationHelper.setMsgHandler(null);
        // Unbinding comes last, after every source that writes to the bound views has been shut
        // off.
        unbinder.unbind();
    }
}
