/*
 * Shows a screen of service columns grouped into sections inside listParent, and lets the user
 * choose which columns appear on the home list. The home and recommended sections load from local
 * storage first, at indexes 0 and 1. City and community sections are then fetched from the server
 * and appended after them. Several methods find sections and item icons by these fixed positions.
 * In edit mode, tapping a home item removes it and tapping an item elsewhere appends it to
 * homeColumns. Finishing the edit or pressing back saves homeColumns through homeOperator. Outside
 * edit mode, a tap opens a dedicated activity or a web page, fetching an access token first for
 * some parents.
 */
package com.synelio.nbsmt.base.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import okhttp3.Call;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.callback.ActionCallback;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.ColumnDto;
import com.synelio.nbsmt.base.entity.LoadColumnResult;
import com.synelio.nbsmt.base.entity.TokenObj;
import com.synelio.nbsmt.base.ui.adapter.HomeColumnAdapter;
import com.synelio.nbsmt.base.ui.adapter.ServiceColumnAdapter;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.nbsmt.base.ui.widget.CustomGridLayoutManager;
import com.synelio.nbsmt.base.utils.db.AppDataManager;
import com.synelio.nbsmt.base.utils.db.CmdColumnOperator;
import com.synelio.nbsmt.base.utils.db.HomeColumnOperator;
import com.synelio.nbsmt.login.LoginActivity;
import com.synelio.nbsmt.nfc_recharge.ui.activity.SwipingCardActivity;
import com.synelio.nbsmt.rent.ui.BikeMainActivity;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.selsarel.android.Activity.StationListActivity;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreServiceActivity extends BaseActivity {
    /**
     * Recommended columns read once from cmdOperator and shown as the second section.
     */
    private List<ColumnDto> cmdColumns;
    /**
     * Live home list. Edits add to it and remove from it, it is what gets saved, and every section
     * compares against it to set isLoad.
     */
    private List<ColumnDto> homeColumns;
    private LayoutInflater inflater = null;
    private HomeColumnOperator homeOperator = AppDataManager.getInstance().getHomeColumnOperator();
    private CmdColumnOperator cmdOperator = AppDataManager.getInstance().getCmdColumnOperator();
    /**
     * Toggled by the right title button. Each click listener checks this flag, so only one of an
     * adapter's two listeners acts on a tap.
     */
    private boolean editMode = false;
    /**
     * Filled with the home folder ids only in loadColumns, then handed to each
     * ServiceColumnAdapter.
     */
    private List<String> loadedFolderIds = new ArrayList<>();
    private HomeColumnAdapter homeAdapter;
    @BindView(R.id.service_list_layout) LinearLayout listParent;
    @BindView(R.id.app_title_textview) TextView titleText;
    @BindView(R.id.app_right_textview) TextView modeBtn;
    private Unbinder unbinder;
    private Context context18;
    private UserSession userSession;
    @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_service);
        // Binding must follow setContentView so the @BindView fields resolve. The unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
        userSession=new UserSession(this);
        context18 = this;
        // The progress view must exist before initView, because loadColumns shows it.
        initProgressView();
        initView();
    }

    private void initView(){
        titleText.setText("全部服务");
        modeBtn.setVisibility(View.VISIBLE);
        modeBtn.setText("编辑");
        // The inflater must be set before loadColumns, since every section builder inflates with
        // it.
        inflater = (LayoutInflater) context18.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Home and recommended sections are added synchronously here, so they sit at indexes 0 and
        // 1 before any server section arrives.
        loadColumns();
        // fetch city & community columns from server
        fetchFolders();
    }

    /**
     * load home columns and recommended columns
     */
    private void loadColumns(){
        // The progress shown here is dismissed only by the fetchFolders callback, on error or on
        // any response.
        showProgressView();
        homeColumns = homeOperator.getDate();
        cmdColumns = cmdOperator.getDate();
        // Records the ids of columns already on the home list.
        for (ColumnDto obj : homeColumns){
            String id = obj.getFolderId();

            loadedFolderIds.add(id);
        }

        // Order matters: home must be child 0 and recommended child 1 of listParent.
        addAllServicesSection(homeColumns);
        addRecommendSection(cmdColumns);
    }

    private void fetchFolders() {
        Map<String, String> params = new HashMap<>();

        // The request carries an empty parameter map and is tagged with this activity.
        OkHttpUtils.post().url(ApiConfig.BASE_URL + "api/column/find/queryFoldersForApp.json").tag(this).params(params).build()
                .execute(new GenericsCallback<LoadColumnResult>(new ResponseParser()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressView();
                        // On failure only the local sections remain on screen.
                        showResult(getString(R.string.no_network_message2));
                    }

                    @Override
                    public void onResponse(LoadColumnResult response, int id) {
                        dismissProgressView();
                        // A non-success response only dismisses progress and adds nothing.
                        if (response.isSuccess()) {
                            List<ColumnDto> result =  response.getResult();
                            // The result is read by position: element 1 holds the city folders and
                            // element 2 the community folders. With fewer than three elements, get
                            // throws IndexOutOfBoundsException.
                            ColumnDto cityList = result.get(1);
                            ColumnDto cmtyList = result.get(2);
                            // City sections are appended before community sections, one section
                            // per child folder.
                            addCitySections(cityList);
                            addCommunitySections(cmtyList);
                        }
                    }
                });
    }

    /**
     * add recyclerview for all columns
     * @param result list of home columns
     */
    private void addAllServicesSection(List<ColumnDto> result){
        View itemView = inflater.inflate(R.layout.layout_service_column, null);
        TextView foldertitle = (TextView) itemView.findViewById(R.id.service_type_name);
        foldertitle.setText("全部服务");
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.service_list_recyclerview);

        // The adapter wraps homeColumns itself, so removing from or adding to that list must be
        // followed by a notify call.
        homeAdapter = new HomeColumnAdapter(context18, result, false);
        // Four-column grid with its own scrolling turned off.
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(context18, 4);
        gridLayoutManager.setScrollEnabled(false);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(homeAdapter);

        // non_mode status
        homeAdapter.setmOnItemClickListener(new HomeColumnAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int Position) {
                if(!editMode) {
                    ColumnDto dto = (ColumnDto) view.getTag();
                    columnClick(dto);
                }
            }
        });
        // mode status
        homeAdapter.setModeOnItemClickListener(new HomeColumnAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int Position) {
                // After removal the adapter is put back in mode state, so rebound items keep
                // showing their edit icons.
                if (editMode) {
                    ColumnDto dto = (ColumnDto) view.getTag();
                    removeHomeColumn(dto, Position);
                    homeAdapter.setModeStataus(true);
                }
            }
        });

        listParent.addView(itemView);
    }

    /**
     * add recyclerview for recommend columns
     * @param result list of recommended columns
     */
    private void addRecommendSection(List<ColumnDto> result){
       addColumnSection(result, "为您推荐");
    }

    /**
     * add columns
     * @param list city list
     */
    private void addCitySections(ColumnDto list){
        // Each child of the city container is a folder whose own children become one section's
        // columns.
        List<ColumnDto> cityList = list.getChildren();
        int length = cityList.size();
        // the first child is skipped
        for(int i = 1;i<length;i++){
            ColumnDto dto = cityList.get(i);
            List<ColumnDto> dtoList = dto.getChildren();
            addColumnSection(dtoList, dto.getFolderName());
        }
    }

    /**
     * add columns
     * @param list community list
     */
    private void addCommunitySections(ColumnDto list){
        // Same structure as the city handler: each folder child from index 1 on becomes a section
        // titled with its folder name.
        List<ColumnDto> cmtyList = list.getChildren();
        int length = cmtyList.size();
        // the first child is skipped
        for(int i = 1;i<length;i++){
            ColumnDto dto = cmtyList.get(i);
            List<ColumnDto> dtoList = dto.getChildren();
            addColumnSection(dtoList, dto.getFolderName());
        }
    }

    /**
     * add data to a recycler view
     * @param data column data
     * @param title title to display
     */
    private void addColumnSection(List<ColumnDto> data, String title){
        // Each section layout has the title at child 0 and the RecyclerView at child 1. The
        // icon-walking methods rely on this.
        View itemView = inflater.inflate(R.layout.layout_service_column, null);
        TextView foldertitle = (TextView) itemView.findViewById(R.id.service_type_name);
        foldertitle.setText(title);
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.service_list_recyclerview);


        // Every column is first reset to "N", then set to "Y" if any home column has the same
        // folderId. For example, home ids {a,b} with data ids {b,c} give b "Y" and c "N".
        for (ColumnDto dto : data){
            dto.setIsLoad("N");
        }
        for (ColumnDto obj : homeColumns){
             for (ColumnDto dto : data){
                if(obj.getFolderId().equals(dto.getFolderId())){
                    dto.setIsLoad("Y");
                }
            }
        }
        // The adapter gets the data list with isLoad already set, plus the shared loadedFolderIds
        // list.
        ServiceColumnAdapter adapter = new ServiceColumnAdapter(context18, data, false, loadedFolderIds);
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(context18, 4);
        gridLayoutManager.setScrollEnabled(false);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        // non - mode status
        adapter.setmOnItemClickListener(new ServiceColumnAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int Position) {
                if(!editMode){
                    ColumnDto dto = (ColumnDto) view.getTag();
                    columnClick(dto);
                }
            }
        });
        // mode status
        adapter.setModeOnItemClickListener(new ServiceColumnAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int Position) {
                if(editMode) {
                    ColumnDto dto = (ColumnDto) view.getTag();
                    // Item views are RelativeLayouts whose child 2 is the state icon.
                    RelativeLayout rlayout = (RelativeLayout) view;
                    addToHome(dto, rlayout);
                }
            }
        });

        listParent.addView(itemView);
    }

    /**
     * The right button toggles edit mode. The left button either leaves edit mode or returns to
     * MainActivity.
     */
    @OnClick({R.id.app_right_textview, R.id.app_left_textview})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.app_right_textview:
                // Leaving edit mode saves each home column one by one. Removals were already
                // written through deleteData as they happened.
                if(editMode){
                    modeBtn.setText("编辑");
                    editMode = false;
                    for (ColumnDto obj : homeColumns) {
                        homeOperator.save(obj);
                    }
                }
                else{
                    modeBtn.setText("完成");
                    editMode = true;
                }
                // Updates icons in every section, the home section included.
                setModeIconsVisible(editMode);
                break;
            case R.id.app_left_textview:
                // In edit mode the left button acts like the done button and the screen stays
                // open.
                if( editMode){
                    modeBtn.setText("编辑");
                    editMode = false;
                    setModeIconsVisible(editMode);
                    for (ColumnDto obj : homeColumns) {
                        homeOperator.save(obj);
                    }
                }else {
                    // Outside edit mode it opens MainActivity with the modeService extra, sets the
                    // session mode status, and finishes this screen.
                    editMode = true;
                    Intent intent = new Intent(context18,MainActivity.class);
                    userSession.setModeStatus(true);
                    intent.putExtra("modeService",true);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * change mode icon visibility
     * @param status whether show edit icons for columns
     */
    private void setModeIconsVisible(boolean status){
        // Walks each section's RecyclerView at child 1 and each item's icon at child 2.
        // RecyclerView.getChildCount counts only attached item views, so items bound later depend
        // on the adapter's own state.
        RecyclerView recyclerView = null;
        int childCount = listParent.getChildCount();
        for (int i=0; i<childCount; i++) {
            recyclerView = (RecyclerView) ((LinearLayout)listParent.getChildAt(i)).getChildAt(1);
            int rLength = recyclerView.getChildCount();
            for(int j = 0; j< rLength; j++){
                ImageView modeIcon = (ImageView) ((RelativeLayout)recyclerView.getChildAt(j)).getChildAt(2);
                if(status) {
                    modeIcon.setVisibility(View.VISIBLE);
                }else{
                    modeIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * remove column from home column list
     * @param dto column data
     * @param position position in recycler view
     */
    private void removeHomeColumn(ColumnDto dto, int position){
        // The ids are captured before the column leaves the list, because both are needed to
        // update the other sections.
        String parentId = dto.getParentId();
        String folderId = dto.getFolderId();

        // A position outside the list skips the removal but still resets the state of matching
        // items in the other sections.
        if(homeColumns.size()>position){
            homeColumns.remove(position);
            homeAdapter.notifyItemRemoved(position);//notifies the changed
            // Rebinds the items after the gap so their positions stay current. For example,
            // removing index 1 from five items leaves four and rebinds three items starting at 1.
            homeAdapter.notifyItemRangeChanged(position, homeColumns.size() - position);
            homeOperator.deleteData(dto.getFolderId());
        }
        // A recommended column is also reset in the recommended section. Any column is reset in
        // the server sections.
        if("Y".equals(dto.getIsRecommend())){
            setRecommendLoadState(parentId, folderId, true);
        }else{
            setRecommendLoadState(parentId, folderId, false);
        }
    }

    /**
     * change mode icon visibility of the first section
     * @param status whether show edit icons for columns
     */
    private void setRecommendModeIcons(boolean status){
        // Index 0 is the first section added in loadColumns, the home section.
        RecyclerView recyclerView = (RecyclerView) ((LinearLayout)listParent.getChildAt(0)).getChildAt(1);
        int rLength = recyclerView.getChildCount();
        for(int j = 0; j< rLength; j++){
            ImageView modeIcon = (ImageView) ((RelativeLayout)recyclerView.getChildAt(j)).getChildAt(2);
            if(status) {
                modeIcon.setVisibility(View.VISIBLE);
            }else{
                modeIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * reset the loaded status of a removed column
     * @param parentId: parent folder id
     * @param folderId: folder id of selected column
     * @param rmdStatus: recommend status of column;
     *                 true also updates the recommend section
     */
    private void setRecommendLoadState(String parentId, String folderId,boolean rmdStatus){
        RecyclerView recyclerView;
        int rLength = 0;
        if(rmdStatus) {
            int j;
            // Index 1 is the recommended section. Only the first item with a matching folderId is
            // reset.
            recyclerView = (RecyclerView) ((LinearLayout) listParent.getChildAt(1)).getChildAt(1);
            rLength = recyclerView.getChildCount();
            for (j = 0; j < rLength; j++) {
                RelativeLayout rLayout = (RelativeLayout) recyclerView.getChildAt(j);
                ColumnDto obj = (ColumnDto) rLayout.getTag();
                if (folderId.equals(obj.getFolderId())) {
                    ImageView img = (ImageView) rLayout.getChildAt(2);
                    img.setBackgroundResource(R.drawable.column_add);
                    obj.setIsLoad("N");
                    rLayout.setTag(obj);
                    break;
                }
            }
        }
        int childCount = listParent.getChildCount();
        // Server sections start at index 2. Inside a section, the first item whose parentId
        // differs ends the scan of that section only. Every matching item after that gets the add
        // icon and isLoad "N".
        for (int i = 2; i < childCount; i++) {
            recyclerView = (RecyclerView) ((LinearLayout)listParent.getChildAt(i)).getChildAt(1);
            rLength = recyclerView.getChildCount();
            for(int j = 0; j< rLength; j++){
                RelativeLayout rLayout = (RelativeLayout)recyclerView.getChildAt(j);
                ColumnDto obj = (ColumnDto) rLayout.getTag();
                if(!parentId.equals(obj.getParentId())){
                    break;
                }
                else if(folderId.equals(obj.getFolderId())){
                    ImageView img = (ImageView)rLayout.getChildAt(2);
                    img.setBackgroundResource(R.drawable.column_add);
                    obj.setIsLoad("N");
                    rLayout.setTag(obj);
                }
            }
        }
    }

    /**
     * add column to the home column list, set the recommended column status
     * @param dto column data
     * @param view RelativeLayout view
     */
    private void addToHome(ColumnDto dto, RelativeLayout view){
        //check if the item is in home page
        if(!"Y".equals(dto.getIsLoad())) {
            homeColumns.add(dto);
            homeAdapter.setModeStataus(true);
            // The new column is appended to the end, so the insertion is reported at size minus
            // one.
            homeAdapter.notifyItemInserted(homeColumns.size() - 1);
            // The flag is updated before the tag is reset, so later taps on this view see "Y".
            dto.setIsLoad("Y");
            view.setTag(dto);
            // Both branches show the owned icon. Only recommended columns also mark their copies
            // in the other sections.
            if ("Y".equals(dto.getIsRecommend())) {
                ImageView img = (ImageView) view.getChildAt(2);
                img.setBackgroundResource(R.drawable.column_own);
                markLoadedColumn(dto.getParentId(), dto.getFolderId());
            } else {
                ImageView img = (ImageView) view.getChildAt(2);
                img.setBackgroundResource(R.drawable.column_own);
            }
        }
    }

    /**
     * mark loaded status of column
     * @param parentId: parent folder id
     * @param folderId: folder id of selected column
     */
    private void markLoadedColumn(String parentId, String folderId){
        RecyclerView recyclerView;
        int index = 0;
        int childCount = listParent.getChildCount();
        // Scans the recommended and server sections by folderId and stops after the second match
        // across all of them. For example, a hit in the recommended section and then one in a city
        // section returns early.
        for (int i=1; i<childCount; i++) {
            recyclerView = (RecyclerView) ((LinearLayout)listParent.getChildAt(i)).getChildAt(1);
            int rLength = recyclerView.getChildCount();
            for(int j = 0; j< rLength; j++){
                RelativeLayout rLayout = (RelativeLayout)recyclerView.getChildAt(j);
                ColumnDto obj = (ColumnDto) rLayout.getTag();
                // Matching copies get the owned icon and isLoad "Y", so addToHome ignores them
                // later.
                if(folderId.equals(obj.getFolderId())){
                    ImageView img = (ImageView)rLayout.getChildAt(2);
                    img.setBackgroundResource(R.drawable.column_own);
                    obj.setIsLoad("Y");
                    rLayout.setTag(obj);
                    index++;
                    if(index==2) return;
                }
            }
        }
    }

    public void columnClick(ColumnDto dto){
        // Each pair of folder ids opens the same dedicated screen. Any other column opens its
        // folder URI in WebViewExitActivity, and an empty or null URI does nothing.
        if("221".equals(dto.getFolderId())||"202".equals(dto.getFolderId())){
            Intent intent=new Intent(context18, BikeMainActivity.class);
            startActivity(intent);
        }
        else if("226".equals(dto.getFolderId())||"205".equals(dto.getFolderId())){
            Intent intent=new Intent(context18, ServiceActivity.class);
            startActivity(intent);
        }
        else if("223".equals(dto.getFolderId())||"204".equals(dto.getFolderId())) {
            Intent intent = new Intent();
            intent.setClass(context18, StationListActivity.class);
            intent.putExtra("AppId","NBTraffic");
            startActivity(intent);
        }
        else if("201".equals(dto.getFolderId())||"230".equals(dto.getFolderId())) {
            // The swipe screen receives the session user name, a login flag that is true only when
            // MainApplication.foregroundCount equals 2, and the LoginActivity class as a
            // serializable extra.
            UserSession sp = new UserSession(context18);
            Intent intent = new Intent(context18, SwipingCardActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("userName", sp.getUsername());
            bundle.putBoolean("isLogin",MainApplication.foregroundCount == 2);
            bundle.putSerializable("activity", LoginActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        else {
            String folderUri = dto.getFolderUri();
            // "".equals(null) is false, so a null URI still reaches the null check and is skipped.
            if (!"".equals(folderUri)&&folderUri!=null) {
                String title = dto.getFolderName();
                String url = dto.getFolderUri();
                String parentId = dto.getParentId();
                // Columns under these three parents open only through the login and token path.
                if("161".equals(parentId)||"162".equals(parentId)||"163".equals(parentId)){
                    openUrlIfLoggedIn(title, url);
                }else{
                    Intent intent = new Intent(context18, WebViewExitActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * if loggedIn, go to open url, else go to login page
     * @param title page title
     * @param url   page url
     */
    private void openUrlIfLoggedIn(String title, String url) {
        // A user who is not logged in is sent to LoginActivity, and the URL is not opened
        // afterwards by this code.
        if(userSession.getLogin()){
            openUrlWithToken(title, url);
        }else {
            Intent intent=new Intent(context18,LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * open url with access token
     * @param title page title
     * @param url page url
     */
    private void openUrlWithToken(final String title, final String url) {
        Map<String, String> params = new HashMap<>();
        // Requests a token for the current session with an empty parameter map.
        OkHttpUtils.post().url(ApiConfig.BASE_URL + "api/get81890Token.json").tag(this).params(params).build().execute(new GenericsCallback<TokenObj>(new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                showResult(getString(R.string.no_network_message2));
            }

            @Override
            public void onResponse(TokenObj response, int id) {
                if (response.isSuccess()) {
                    Intent intent = new Intent(context18, WebViewExitActivity.class);
                    intent.putExtra("title", title);
                    // The token is appended with "&" when the URL already has a query and with "?"
                    // otherwise. For example, "a?x=1" becomes "a?x=1&accessToken=T", and "a"
                    // becomes "a?accessToken=T".
                    if(url.indexOf("?") != -1){
                        intent.putExtra("url", url + "&accessToken="+response.getToken81890());
                    }
                    else{
                        intent.putExtra("url", url + "?accessToken="+response.getToken81890());
                    }
                    startActivity(intent);
                } else {
                    // On a non-success response a dialog is shown, and its action registers the
                    // user and then opens the URL.
                    show81890Dialog(new ActionCallback() {
                        @Override
                        public void doSomething() {
                            registerAndOpenUrl(title, url);
                        }
                    });
                }
            }
        });
    }


    /**
     * Registers the user through the server and, on success, opens the URL with the returned token
     * appended the same way. A non-success response shows nothing.
     */
    private void registerAndOpenUrl(final String title,final String url) {
        Map<String, String> params = new HashMap<>();
        OkHttpUtils.post().url(ApiConfig.BASE_URL + "api/register81890User.json").tag(this).params(params).build().execute(new GenericsCallback<TokenObj>(new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                showResult(getString(R.string.no_network_message2));
            }

            @Override
            public void onResponse(TokenObj response, int id) {
                if(response.isSuccess()){
                    Intent intent = new Intent(context18,WebViewExitActivity.class);
                    intent.putExtra("title", title);
                    if(url.indexOf("?") != -1){
                        intent.putExtra("url", url + "&accessToken="+response.getToken81890());
                    }
                    else{
                        intent.putExtra("url", url + "?accessToken="+response.getToken81890());
                    }
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back saves homeColumns whether or not edit mode is on, then opens MainActivity just as
        // the left button does outside edit mode. super.onKeyDown still runs after finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (ColumnDto obj : homeColumns) {
                homeOperator.save(obj);
            }
            Intent intent=new Intent(context18,MainActivity.class);
            intent.putExtra("modeService",true);
            userSession.setModeStatus(true);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
