/*
 * Shows the signed-in user's collected service points as a paged pull-to-refresh list, filtered by
 * a tab (all, bicycle or card) and fetched by form POST. The activity holds the row list that the
 * adapter renders; every restart clears that list and resets pageNo before calling
 * loadCollectionList, whose async response appends one page. A two-press edit toggle first shows
 * selection, then removes the selected rows locally and posts their ids for deletion, after which
 * the first page is reloaded. Tapping a row either queries station details through
 * RentRecordService, with the result arriving on the handler, or opens ServiceActivity, depending
 * on the row's app id.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullRefreshListViewEx;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.CommanResult;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.ServiceActivity;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.builder.PostFormBuilder;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;
import com.synelio.nbsmt.rent.service.RentRecordService;
import com.synelio.nbsmt.rent.entity.Station;
import com.synelio.nbsmt.rent.entity.StationInfoQueryBean;
import com.synelio.nbsmt.rent.ui.RentStationActivity;
import com.synelio.nbsmt.usercenter.bean.CollectionObj;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.usercenter.ui.adapter.CollectionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The activity registers itself in initView as the list's item-click and pull-refresh listener, so
 * those callbacks below drive paging and navigation.
 */
public class MyCollectionActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullRefreshListViewEx.OnPullRefreshListener{
    private Context context;
    @BindView(R.id.app_title_textview)
    TextView titleText;
    @BindView(R.id.app_right_textview)
    TextView rightText;
    @BindView(R.id.all_collection_btn)
    TextView allBtn; //全部
    @BindView(R.id.bicycle_collection_btn)
    TextView bicyclebtn; //自行车
    @BindView(R.id.card_collection_btn)
    TextView cardbtn;
    @BindView(R.id.mycollection_listview)
    PullRefreshListViewEx listView;
    /**
     * Only 2 and 3 add a servPosType filter to the request: A for bicycle, P for card. Value 1
     * sends no filter.
     */
    private int type = 1; //1:默认(全部),2:自行车,3:卡
    private boolean editMode = false; //是否是编辑模式
    /**
     * The same list instance is handed to the adapter and passed again after every change, so it
     * is cleared and refilled in place rather than replaced.
     */
    private List<CollectionObj.DataGridDataBean.CollectionBean> collectionList;
    private CollectionAdapter adapter;
    /**
     * pageSize is sent as "rows". pageNo is 1-based, increased by pull-up and reset to 1 whenever
     * the list is cleared.
     */
    private int pageSize = 15;
    private int pageNo = 1;
    /**
     * This object is reused across bicycle clicks and is later sent as "stationinfo", so it always
     * holds the fields of the most recently tapped bicycle row.
     */
    private Station station;
    private RentRecordService stationQuerier;
    private UserSession userSession;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycollection);
        unbinder = ButterKnife.bind(this);
        this.context = this;
        initProgressView();
        initView();
    }

    private void initView() {
        titleText.setText("我的收藏");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("编辑");
        // The starting tab comes from the "type" extra, default 1. It must be set before
        // loadCollectionList so the first request carries the right filter.
        type = getIntent().getIntExtra("type",1);
        collectionList = new ArrayList<>();
        adapter = new CollectionAdapter(context, collectionList);
        listView.setAdapter(adapter);
        listView.setPullDownRefreshFlag(true);
        listView.setonRefreshListener(this);
        listView.onRefreshComplete();
        listView.setOnItemClickListener(this);
        loadCollectionList();
        highlightTab(type);
    }

    /**
     * The request asks for one page and the response is appended, never swapped in. Example: type
     * 2 on page 3 sends rows=15, page=3, servPosType=A.
     */
    private void loadCollectionList(){
        Map<String,String> params = new HashMap<>();
        params.put("rows",""+pageSize);
        if(type == 2){
            params.put("servPosType","A");
        }else if(type == 3){
            params.put("servPosType","P");
        }
        params.put("page",""+pageNo);
        showProgressView();
        ((PostFormBuilder)OkHttpUtils.post().url(ApiConfig.BASE_URL + "api/collect/findServPosWithType.json")
                .tag(this))
                .params(params)
                .build().execute(new GenericsCallback<CollectionObj>(new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the pull-up increment so the next pull-up asks for the failed page again.
                // On page 1 nothing changes.
                if (pageNo > 1) {
                    pageNo --;
                }
                listView.onRefreshComplete();
                dismissProgressView();
                showResult(getString(R.string.no_network_message2));
            }

            @Override
            public void onResponse(CollectionObj response, int id) {
                dismissProgressView();
                // A non-success reply is treated as the end of the data: nothing is appended and
                // only the refresh indicator is closed.
                if(response.getJson().isSuccess()){
                    List<CollectionObj.DataGridDataBean.CollectionBean> result = response.getDataGridData().getRows();
                    appendCollections(result);
                }else{
                    Toast.makeText(context,"没有更多数据",Toast.LENGTH_LONG).show();
                    listView.onRefreshComplete();
                }
            }
        });
    }

    /**
     * id is sent as one string of ids separated by commas; toggleEditMode builds it with a
     * trailing comma, for example "12,15,".
     */
    private void deleteCollections(String id){
        Map<String,String> params = new HashMap<>();
        //coltServPosIds,多个id以逗号隔开
        params.put("coltServPosIds",id);
        showProgressView();
        ((PostFormBuilder)OkHttpUtils.post().url(ApiConfig.BASE_URL + "api/collect/deleteServPos.json")
                .tag(this))
                .params(params)
                .build().execute(new GenericsCallback<CommanResult>(new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressView();
                showResult(getString(R.string.no_network_message2));
            }

            @Override
            public void onResponse(CommanResult response, int id) {
                dismissProgressView();
                // The rows were already removed from collectionList before this request; this
                // reports the outcome and reloads from page 1 so the list matches the server.
                if(response.isSuccess()){
                    showResult("删除成功");
                }else{
                    showResult("删除失败");
                }
                collectionList.clear();
                pageNo = 1;
                loadCollectionList();
                // This runs right after the request starts, so the adapter shows the empty list
                // until the response arrives and appendCollections refreshes it.
                adapter.onRefreshChange(collectionList);
            }
        });
    }

    /**
     * Adds one page to the end of the shared list, then refreshes the adapter and closes the pull
     * indicator.
     */
    private void appendCollections(List<CollectionObj.DataGridDataBean.CollectionBean> result){
        collectionList.addAll(result);
        adapter.onRefreshChange(collectionList);
        listView.onRefreshComplete();
    }

    /**
     * The guard stops a repeat tap on the current tab from clearing and reloading. Otherwise the
     * tab's type is set, paging restarts and the list is emptied at once while the request runs.
     */
    private void showAllCollections(){
        if (type == 1){
            return;
        }
        type = 1;
        collectionList.clear();
        pageNo = 1;
        loadCollectionList();
        adapter.onRefreshChange(collectionList);
        listView.onRefreshComplete();
        highlightTab(type);
    }

    /**
     * Same flow as showAllCollections with type 2, so the request filters on servPosType A.
     */
    private void showBicycleCollections(){
        if( type == 2){
            return;
        }
        type = 2;
        collectionList.clear();
        pageNo = 1;
        loadCollectionList();
        adapter.onRefreshChange(collectionList);
        listView.onRefreshComplete();
        highlightTab(type);
    }

    /**
     * Same flow with type 3, so the request filters on servPosType P.
     */
    private void showCardCollections(){
        if( type == 3 ){
            return;
        }
        type = 3;
        collectionList.clear();
        pageNo = 1;
        loadCollectionList();
        adapter.onRefreshChange(collectionList);
        listView.onRefreshComplete();
        highlightTab(type);
    }

    /**
     * The chosen tab gets white text on the blue shape and the other two get gray text on the gray
     * shape. An index outside 1 to 3 leaves all colors as they are.
     */
    private void highlightTab(int index){
        switch (index){
            case 1:
                allBtn.setTextColor(Color.parseColor("#ffffff"));
                allBtn.setBackgroundResource(R.drawable.collection_text_shap_blue);
                bicyclebtn.setTextColor(Color.parseColor("#656667"));
                bicyclebtn.setBackgroundResource(R.drawable.collection_text_shap_gray);
                cardbtn.setTextColor(Color.parseColor("#656667"));
                cardbtn.setBackgroundResource(R.drawable.collection_text_shap_gray);
                break;
            case 2:
                allBtn.setTextColor(Color.parseColor("#656667"));
                allBtn.setBackgroundResource(R.drawable.collection_text_shap_gray);
                bicyclebtn.setTextColor(Color.parseColor("#ffffff"));
                bicyclebtn.setBackgroundResource(R.drawable.collection_text_shap_blue);
                cardbtn.setTextColor(Color.parseColor("#656667"));
                cardbtn.setBackgroundResource(R.drawable.collection_text_shap_gray);
                break;
            case 3:
                allBtn.setTextColor(Color.parseColor("#656667"));
                allBtn.setBackgroundResource(R.drawable.collection_text_shap_gray);
                bicyclebtn.setTextColor(Color.parseColor("#656667"));
                bicyclebtn.setBackgroundResource(R.drawable.collection_text_shap_gray);
                cardbtn.setTextColor(Color.parseColor("#ffffff"));
                cardbtn.setBackgroundResource(R.drawable.collection_text_shap_blue);
                break;
        }
    }

    /**
     * The first press enters edit mode and relabels the button as delete. The second press leaves
     * edit mode, removes every selected row and sends their ids to deleteCollections.
     */
    private void toggleEditMode(){
        if(editMode){
            editMode = false;
            rightText.setText("编辑");
            String ids = "";
            for (int i = 0; i < collectionList.size();i++){
                if(collectionList.get(i).isSelect()){
                    ids += collectionList.get(i).getColtServPosId()+",";
                    collectionList.remove(i);
                    // Removing an element shifts the later ones left, so the index steps back to
                    // check the element that moved into slot i. Example: with A and B selected at
                    // 0 and 1, removing A puts B at 0, and i goes -1 then 0, so B is removed too
                    // instead of skipped.
                    i --;
                }
            }
            // The rows are already gone locally before the request is sent; deleteCollections then
            // reloads page 1 on either outcome.
            deleteCollections(ids);
            adapter.setModeStatus(editMode);
            adapter.onRefreshChange(collectionList);
            listView.onRefreshComplete();
        }else{
            editMode = true;
            rightText.setText("删除");
            adapter.setModeStatus(editMode);
            adapter.onRefreshChange(collectionList);
            listView.onRefreshComplete();
        }
    }

    /**
     * The left title view closes the screen. The right title view is the edit/delete toggle.
     */
    @OnClick({R.id.all_collection_btn,R.id.bicycle_collection_btn,R.id.card_collection_btn,R.id.app_left_textview,R.id.app_right_textview})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.all_collection_btn:
                showAllCollections();
                break;
            case R.id.bicycle_collection_btn:
                showBicycleCollections();
                break;
            case R.id.card_collection_btn:
                showCardCollections();
                break;
            case R.id.app_left_textview:
                finish();
                break;
            case R.id.app_right_textview:
                toggleEditMode();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate, after the base class has finished
        // its own teardown.
        unbinder.unbind();
    }

    @Override
    public void onPullUpRefresh() {
        // The next page is appended to the rows already shown. On failure onError steps pageNo
        // back.
        pageNo ++;
        loadCollectionList();
    }

    @Override
    public void onPullDownRefresh() {
        // Restarts from page 1. The list is cleared before the request so the response does not
        // pile onto old rows.
        pageNo = 1;
        collectionList.clear();
        loadCollectionList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CollectionObj.DataGridDataBean.CollectionBean obj = (CollectionObj.DataGridDataBean.CollectionBean)parent.getItemAtPosition(position);
        //服务不一样，点击事件方式也不一样，自行车221
        if("221".equals(obj.getAppId())){
            showProgressView();
            if (userSession==null)
                userSession = new UserSession(this);
            if (stationQuerier==null)
                stationQuerier=new RentRecordService(this,handler);
            if (station==null)
                station=new Station();
            station.setStationName(obj.getServPosName());
            station.setLatitude(obj.getGeoLat());
            station.setLongitude(obj.getGeoLon());
            station.setStationAddress(obj.getAddress());
            station.setStationCode(obj.getServPosCode());
            StationInfoQueryBean queryBean=new StationInfoQueryBean();
            queryBean.setPhonenum(userSession.getUsername());
            queryBean.setLocationCode(station.getStationCode());
            stationQuerier.queryStationInfo(queryBean,position);
        }else if ("226".equals(obj.getAppId())){
            Intent intent = new Intent(this, ServiceActivity.class);
            Bundle b = new Bundle();
            b.putString("POINTNAME", obj.getServPosName());
            b.putDouble("LATITUDE", Double.parseDouble(obj.getGeoLat()));
            b.putDouble("LONGITUDE", Double.parseDouble(obj.getGeoLon()));
            b.putString("TYPE", obj.getAppId());
            b.putString("TEL", obj.getOfficePhone());
            b.putString("ADDRESS", obj.getAddress());
            b.putString("POS_TYPE", obj.getServPosType());
            intent.putExtras(b);
            startActivity(intent);
        }

    }

    //查询站点详情成功失败的处理
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 carries an error message string to show. what 7 carries a Station whose list
            // is forwarded. Any other value is ignored, and in that case the progress view stays
            // open.
            int id = msg.what;
            switch (id) {
                case 0:
                    final String errMsg = (String) msg.obj;
                    dismissProgressView();
                    showResult(errMsg);
                    break;
                case 7:
                    Station stationBean = (Station)msg.obj;
                    dismissProgressView();
                    stationBean.setDistance(null);
                    Intent intent=new Intent();
                    intent.setClass(MyCollectionActivity.this,RentStationActivity.class);
                    intent.putExtra("size",stationBean.getList().size());
                    intent.putParcelableArrayListExtra("list",stationBean.getList());
                    // The extra is the activity's own station built from the tapped row, not the
                    // returned stationBean. stationBean supplies only the list and its size.
                    intent.putExtra("stationinfo",station);
                    startActivity(intent);
                    break;
            }
        }
    };

}
