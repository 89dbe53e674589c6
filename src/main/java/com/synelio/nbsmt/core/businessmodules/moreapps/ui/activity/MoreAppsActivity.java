/*
 * Shows the user's own app shortcuts (the "index" group) above a grouped catalogue of every other
 * inner app, all fetched by one RPC. The user can switch into an edit mode (logging in first if
 * needed) to add, remove and drag-reorder shortcuts, then save them with a second RPC. Both RPC
 * replies arrive on the shared handler. A load splits the groups into myInnerApps and allInnerApps
 * and either rebuilds or only refreshes the views. Edits change myInnerApps only, and
 * isMyInnerAppsChanged compares it with lastConfirmedInnerAppIds to decide whether leaving the
 * edit mode must ask about saving. isEditStatus, fixedInnerAppNum and allInnerAppViewList are read
 * by nearly every render method, so they must be set before those methods run.
 */
package com.synelio.nbsmt.core.businessmodules.moreapps.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.AppList;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.InnerApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivity;
import com.synelio.nbsmt.core.businessmodules.moreapps.ui.adapter.MyInnerAppRecycleViewAdapter;
import com.synelio.nbsmt.core.businessmodules.moreapps.ui.callback.MoreAppsItemDragHelperCallback;
import com.synelio.nbsmt.core.businessmodules.search.ui.activity.SearchActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.RequestAppType;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.RequestEditMyApp;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.component.container.AutoWrapViewGroup;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ScreenUtil;
import com.synelio.repository.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 更多应用页面【包括：未登录状态】
 */

public class MoreAppsActivity extends NBSMTPageBaseActivity {
    /**
     * Set only by switchToEidtedStatusUI, switchToUnEidtedStatusUI and the discard branches of the
     * dialogs. It decides what a catalogue tap does, whether onResume reloads and how both areas
     * are drawn.
     */
    private boolean isEditStatus = false;
    /**
     * Head bars swapped by switchHeadStyle: the search head outside the edit mode, the edit head
     * with cancel and confirm inside it.
     */
    LinearLayout searchTypeHeadArea;
    RelativeLayout editTypeHeadArea;
    TextView searchTypeSearchArea;

    /**
     * myAppInfoArea is emptied and refilled on each renderMyAppArea. The recycler view is visible
     * only in the edit mode. allAppsContainer holds one child per non-"index" group.
     */
    LinearLayout myAppInfoArea;
    RecyclerView mySelectedAppRecyclerView;
    LinearLayout allAppsContainer;

    /**
     * Groups parsed from the latest successful load, with the initAppGroupName group moved to the
     * front; still includes the "index" group.
     */
    private List<AppList> allInnerAppGroups;

    /**
     * Message codes passed with each RPC so the single handler can tell the list reply from the
     * save reply.
     */
    private final int REQUESTAPPS = 99;
    private final int REQUESTSAVESELECTEDMYAPPS = 98;

    /**
     * Read from the launching intent; when empty, resortAllInnerAppGroup leaves the server order
     * alone.
     */
    private String initAppGroupName;

    /**
     * Number of catalogue apps with canDel false, counted in renderAppItem as items are drawn.
     * These apps use up slots of the fixed total of 9: with 2 fixed apps and 5 shortcuts, 9 - 2 -
     * 5 = 2 more can be added.
     */
    private int fixedInnerAppNum = 0;

    private List<InnerApp> allInnerApps = new ArrayList<>();//应用市场中的所有应用，【排除我的应用】
    /**
     * Order here is the display order and the order sent by saveMySelectedApps; changed by
     * catalogue taps, onItemClick and onItemMove.
     */
    private  List<InnerApp> myInnerApps = new ArrayList<>();//我的应用

    /**
     * Built lazily by updateMyInnerAppsView and set to null on each successful load, so the next
     * edit-mode render builds a new adapter and touch helper.
     */
    private MyInnerAppRecycleViewAdapter myInnerAppRecycleViewAdapter;

    /**
     * Kept so the previous helper can be detached before a new one is attached to the same
     * recycler view.
     */
    private ItemTouchHelper myItemTouchHelper;

    /**
     * Each entry is the tapped area of a catalogue item, tagged with its InnerApp;
     * updateAllInnerAppsView walks this list to redraw markers.
     */
    private List<RelativeLayout> allInnerAppViewList = new ArrayList<>();//所有内部应用的UI集合【注：数据集合全部是由服务器返回而来】

    /**
     * Baseline for isMyInnerAppsChanged: set from the "index" group on each load and from
     * myInnerApps after a successful save.
     */
    private List<String> lastConfirmedInnerAppIds = new ArrayList<>();//上次确定过的我的应用ids

    /**
     * Login state at the time of the last list request; null until the first request, which makes
     * the first onResume always load.
     */
    private Boolean isLoginStatusChanged = null;

    /**
     * Moves the first group whose groupName equals initAppGroupName to index 0; the other groups
     * keep their relative order. Example: [A, B, C] with name C becomes [C, A, B]. It does nothing
     * for an empty name, an empty list or no match.
     */
    private void resortAllInnerAppGroup() {
        if (TextUtils.isEmpty(initAppGroupName)) {
            return;
        }
        if (allInnerAppGroups == null || allInnerAppGroups.size() <= 0) {
            return;
        }

        AppList myAppGroup = null;//需要置顶的应用组
        Iterator<AppList> iterator = allInnerAppGroups.iterator();
        while (iterator.hasNext()) {
            AppList appList = iterator.next();
            if (initAppGroupName.equals(appList.groupName)) {//找到了需要置顶的应用组
                myAppGroup = appList;
                // Removing through the iterator avoids a ConcurrentModificationException, and the
                // break means only the first match moves.
                iterator.remove();//从列表中移除，便于稍后的"置顶"
                break;
            }
        }

        if (myAppGroup != null) {
            allInnerAppGroups.add(0, myAppGroup);
        }
    }

    /**
     * 重新渲染【所有内部应用】UI的判别逻辑
     *
     * @param existAllInnerApps       目前【所有内部应用】数据集合中的应用
     * @param latestManageAppInGroups 服务器最新的【所有内部应用】数据集合中的应用
     * @return
     */
    private boolean shouldReRenderAllInnerAppsUI(List<InnerApp> existAllInnerApps, List<InnerApp> latestManageAppInGroups) {
        boolean needReRender = false;
        if (existAllInnerApps.size() == 0 || latestManageAppInGroups.size() == 0) {
            needReRender = true;
        } else {
            if (existAllInnerApps.size() != latestManageAppInGroups.size()) {
                needReRender = true;
            } else {
                for (int i = 0; i < existAllInnerApps.size(); i++) {
                    InnerApp existMyInnerApp = existAllInnerApps.get(i);
                    InnerApp latestMyInnerApp = latestManageAppInGroups.get(i);
                    if (!existMyInnerApp.getUniqueCode().equalsIgnoreCase(latestMyInnerApp.getUniqueCode())) {
                        needReRender = true;
                        break;
                    }
                }
            }
        }

        return needReRender;
    }

    /**
     * 某个【内部应用】是否包含在【我的应用】列表中
     * @param innerAppId
     * @return
     */
    public boolean isIncluedInMyInnerApps(String innerAppId) {
        if (TextUtils.isEmpty(innerAppId)) {
            return false;
        } else {
            boolean result = false;
            Iterator<InnerApp> iterator = myInnerApps.iterator();
            while (iterator.hasNext()) {
                InnerApp innerApp = iterator.next();
                if (innerAppId.equals(innerApp.innerAppId)) {
                    result = true;
                    break;
                }
            }
            return result;
        }
    }

    /**
     * 某个【内部应用】从【我的应用】列表中删除
     * @param innerAppId
     * @return
     */
    public boolean deleteFromMyInnerApps(String innerAppId) {
        if (TextUtils.isEmpty(innerAppId)) {
            return true;
        } else {
            boolean findAndRemove = false;
            Iterator<InnerApp> iterator = myInnerApps.iterator();
            while (iterator.hasNext()) {
                InnerApp innerApp = iterator.next();
                if (innerAppId.equals(innerApp.innerAppId)) {
                    findAndRemove = true;
                    iterator.remove();
                    break;
                }
            }
            return findAndRemove;
        }
    }

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_moreapp);
    }

    @Override
    public boolean isHiddenDefaultHead(){
        return true;
    }

    @Override
    protected void onFinishBindView() {
        // May be null when the extra is absent; resortAllInnerAppGroup then skips the reordering.
        initAppGroupName = getIntent().getStringExtra(NBSmtConstants.INITAPPGROUPNAME);

        modifySearchAreaSearchIcon();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No reload during the edit mode, so unsaved edits are not overwritten by server data.
        if (!isEditStatus) {
            // Reloads on the first resume, or when the login state differs from the one recorded
            // at the last request. Example: logged out at load, the edit button opens the login
            // page, and on return false differs from true, so the list is fetched again.
            if (isLoginStatusChanged == null || !isLoginStatusChanged.equals(AppSpecializedInfoStoreManager.isUserLogin())) {
                requestAppInner();
            }
        }
    }

    /**
     * Handles the replies of both RPCs after the base handler has run. Any exception is caught and
     * printed, so a malformed reply leaves the current UI as it was.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case REQUESTAPPS:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject responseJSON = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(responseJSON)) {
                                JSONArray array = RPCResultHelper.getRPCResultDataJSON(responseJSON, JSONArray.class);
                                allInnerAppGroups = JSON.parseObject(array.toString(), new TypeReference<List<AppList>>() {
                                });
                                // Reordered before rendering so the chosen group is drawn first.
                                resortAllInnerAppGroup();

                                // A null or empty group list keeps the current UI and state
                                // unchanged.
                                if (allInnerAppGroups != null && allInnerAppGroups.size() > 0) {
                                    //1、重置我的应用【ui级别】
                                    myInnerApps.clear();
                                    // Clearing the adapter and dropping its reference makes the
                                    // next updateMyInnerAppsView build a new grid from the fresh
                                    // data.
                                    lastConfirmedInnerAppIds.clear();
                                    mySelectedAppRecyclerView.removeAllViews();
                                    mySelectedAppRecyclerView.setAdapter(null);
                                    myInnerAppRecycleViewAdapter = null;//释放引用

                                    List<InnerApp> tempAllInnerApps = new ArrayList<>();//排除掉【我的应用】后剩余的应用
                                    for (AppList appList : allInnerAppGroups) {
                                        // The "index" group holds the user's own apps. Recording
                                        // its members as confirmed means isMyInnerAppsChanged is
                                        // false right after a load.
                                        if ("index".equalsIgnoreCase(appList.groupName)) {
                                            myInnerApps.addAll(appList.members);
                                            recordConfirmedMyInnerApps(appList.members);//记录已经确认过的我的应用ids
                                        } else {
                                            tempAllInnerApps.addAll(appList.members);
                                        }
                                    }

                                    renderMyAppArea();

                                    //2、重置所有内部应用【ui级别】
                                    if (shouldReRenderAllInnerAppsUI(allInnerApps, tempAllInnerApps)) {
                                        allInnerApps.clear();
                                        allInnerAppViewList.clear();
                                        // Reset before inflating because renderAppItem increments
                                        // it once per fixed app drawn.
                                        fixedInnerAppNum = 0;//置空（固定数量）重新计数
                                        allInnerApps.addAll(tempAllInnerApps);
                                        inflateAppsGroupUI(allInnerAppGroups);//全量UI渲染
                                    } else {
                                        updateAllInnerAppsView();
                                    }
                                }
                            }
                        }
                        break;
                    case REQUESTSAVESELECTEDMYAPPS:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject responseJSON = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(responseJSON)) {
                                // On success, the server message is shown and the current list
                                // becomes the new baseline, so leaving the edit mode no longer
                                // prompts.
                                ToastUtil.showToast(MoreAppsActivity.this, RPCResultHelper.getRPCResultMsgString(responseJSON));

                                recordConfirmedMyInnerApps(myInnerApps);//记录已经确认过的我的应用ids
                            } else {
                                // On failure, the baseline is not updated, so isMyInnerAppsChanged
                                // keeps reporting the unsaved edits.
                                DialogsHelper.showEnsureDialog(MoreAppsActivity.this, RPCResultHelper.getRPCResultMsgString(responseJSON), null, null);
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void requestAppInner() {
        requestApps();
        // Records the login state when the request is sent; onResume compares against it.
        isLoginStatusChanged = AppSpecializedInfoStoreManager.isUserLogin();
    }

    private void requestApps() {
        RequestAppType reqParam = new RequestAppType();
        reqParam.type = "more";
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.application.innerAppList",
                reqParam, this, REQUESTAPPS, handler);
    }

    /**
     * Sends the ids joined with a trailing semicolon after each one. Example: ids a and b give
     * "a;b;", and an empty list gives "". The reply arrives as REQUESTSAVESELECTEDMYAPPS.
     */
    private void saveMySelectedApps() {
        RequestEditMyApp reqParam = new RequestEditMyApp();
        String innerAppIds = "";
        Iterator<InnerApp> iterator = myInnerApps.iterator();
        while (iterator.hasNext()) {
            InnerApp innerApp = iterator.next();
            innerAppIds = innerAppIds + innerApp.innerAppId;
            innerAppIds = innerAppIds + ";";
        }

        reqParam.innerAppIds = innerAppIds;

        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.application.editMyApp",
                reqParam, this, REQUESTSAVESELECTEDMYAPPS, handler);
    }

    private void modifySearchAreaSearchIcon() {
        Drawable statusDrawable = getResources().getDrawable(
                R.drawable.icon_page_unionsearch);
        // 这一步必须要做,否则不会显示.
        statusDrawable.setBounds(0, 0,
                ScreenUtil.dp2px(this, 16),
                ScreenUtil.dp2px(this, 16));
        // setCompoundDrawables uses the bounds set above, so the icon shows as 16dp square at the
        // start of the text.
        searchTypeSearchArea.setCompoundDrawables(statusDrawable,
                null, null, null);
    }

    /**
     * An empty or null list leaves the container as it is. Callers must clear allInnerAppViewList
     * and fixedInnerAppNum first, as the load handler does, because rendering only appends to
     * them.
     */
    public void inflateAppsGroupUI(List<AppList> apps) {
        if (apps == null || apps.size() == 0) {
        } else {
            // Usable row width is the screen width minus 34dp. Example: a 1080px screen at density
            // 3 gives 1080 - 102 = 978px, and each item is then 978 / 5 = 195px wide.
            int appAreaInnerWidthInPX = ScreenUtil.getScreentSize(this).x - ScreenUtil.dp2px(this, 34);
            // Removing the old group views first stops a re-render from duplicating groups.
            allAppsContainer.removeAllViews();
            for (AppList appList : apps) {
                //对于"我的应用"组内的应用，不再额外显示
                if ("index".equalsIgnoreCase(appList.groupName)) {
                    continue;
                }
                renderAllAppGroup(appAreaInnerWidthInPX, appList);
            }
        }
    }

    /**
     * 渲染【所有内部应用】组
     *
     * @param appAreaInnerWidthInPX
     * @param appList
     */
    private void renderAllAppGroup(int appAreaInnerWidthInPX, AppList appList) {
        LinearLayout rootContainer = (LinearLayout) inflateViewGroup(this,
                R.layout.item_moreapp_group);

        TextView groupName = (TextView) rootContainer
                .findViewById(R.id.groupName);
        AutoWrapViewGroup autoWrapViewGroup = (AutoWrapViewGroup) rootContainer
                .findViewById(R.id.autoWrapViewGroup);

        groupName.setText(appList.groupName);

        for (int num = 0; num < appList.members.size(); num++) {
            InnerApp app = appList.members.get(num);
            renderAppItem(appAreaInnerWidthInPX, appList, autoWrapViewGroup,
                    app);
        }

        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.bottomMargin = ScreenUtil.dp2px(this, 8);
        rootContainer.setLayoutParams(relativeLayoutParams);
        allAppsContainer.addView(rootContainer);
    }

    /**
     * 渲染【所有内部应用】中的应用item
     *
     * @param appAreaInnerWidthInPX
     * @param appList
     * @param autoWrapViewGroup
     * @param app
     */
    private void renderAppItem(int appAreaInnerWidthInPX, AppList appList,
                               AutoWrapViewGroup autoWrapViewGroup, InnerApp app) {
        // Apps with canDel false are fixed: they cannot be added or removed, but they use up slots
        // of the total of 9.
        if (!app.canDel) {
            fixedInnerAppNum++;
        }

        // One fifth of the row width, so five items fit per row before the container wraps.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                appAreaInnerWidthInPX / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout appItemArea = (RelativeLayout) inflateViewGroup(this,
                R.layout.item_app_moreapp);
        appItemArea.setLayoutParams(params);

        ImageView appIcon = (ImageView) appItemArea.findViewById(R.id.appIcon);
        Glide.with(this).load(app.picUrl).dontAnimate().into(appIcon);

        TextView appName = (TextView) appItemArea.findViewById(R.id.appName);
        appName.setText(app.title);

        RelativeLayout appSelectArea = (RelativeLayout) appItemArea.findViewById(R.id.appArea);
        // The tag is how the click listener and updateAllInnerAppsView find which app a view
        // shows.
        appSelectArea.setTag(app);//"所有内部应用"中的每个元素绑定应用【信息】
        autoWrapViewGroup.addView(appItemArea);

        allInnerAppViewList.add(appSelectArea);

        appSelectArea.setOnClickListener(allInnerAppItemClickListener);
    }

    /**
     * Outside the edit mode, a tap opens the app through the forward helper. In the edit mode,
     * fixed apps and apps already among the shortcuts are ignored, and any other app is appended
     * if a slot is free.
     */
    private View.OnClickListener allInnerAppItemClickListener = view -> {
        InnerApp innerApp = (InnerApp) view.getTag();
        if (isEditStatus) {
            if (!innerApp.canDel) {
                return;
            } else {
                if (!isIncluedInMyInnerApps(innerApp.innerAppId)) {
                    // Free slots are 9 minus fixed apps minus current shortcuts. Example: 2 fixed
                    // and 7 shortcuts give 0, so the toast reports that at most 7 can be added.
                    int leftPosition = 9 - fixedInnerAppNum - myInnerApps.size();
                    if (leftPosition > 0) {
                        myInnerApps.add(innerApp);
                        updateMyInnerAppsView(myInnerApps);
                        // Both areas are refreshed: the grid gains the new app and this catalogue
                        // item switches to the added icon.
                        updateAllInnerAppsView();
                    } else {
                        ToastUtil.showToast(this, String.format("最多可以添加%d个服务", 9 - fixedInnerAppNum));
                    }
                }
            }
        } else {
            InnerAppForwardHelper.getInstance().requestForwardApp(innerApp.innerAppId, null, this);
        }
    };

    private void onEditButtonClick() {
        // A logged-out user is sent to the login page instead of the edit mode; onResume then
        // reloads when the login state has changed.
        if (!AppSpecializedInfoStoreManager.isUserLogin()) {
            Intent intent = getForwardIntent(this, LoginActivity.class);
            LoginActivity.openLoginActivity(this, intent);
        } else {
            switchToEidtedStatusUI();
        }
    }

    @Override
    public void onBackPressed() {
        // When shortcuts differ from the baseline, a dialog is shown. The first listener leaves
        // without saving. The second starts the save, leaves the edit mode and then performs the
        // normal back action.
        if (isMyInnerAppsChanged()) {//做出异常情况的提示
            String title = "是否保存已编辑的内容";
            DialogsHelper.showEnsureDialog(this, title, null, (View.OnClickListener) view -> {
                isEditStatus = false;
                finish();
            }, null, (View.OnClickListener) view -> {
                saveMySelectedApps();
                switchToUnEidtedStatusUI();
                MoreAppsActivity.super.onBackPressed();
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Dispatches head-bar taps by view id: back, search, and the edit head's cancel and confirm.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pageBack:
                finish();
                break;
            case R.id.searchTypeSearchArea:
                startActivity(new Intent(MoreAppsActivity.this,
                        SearchActivity.class));
                break;
            case R.id.editTypeHeadCancelButton:
                // With unsaved changes, cancel asks first. The first listener discards the edits
                // by leaving the edit mode and reloading from the server, which restores the saved
                // shortcuts. The second leaves the edit mode and saves.
                if (isMyInnerAppsChanged()) {//做出异常情况的提示
                    String title = "是否保存已编辑的内容";
                    DialogsHelper.showEnsureDialog(this, title, null, (View.OnClickListener) view1 -> {
                        // 取消
                        isEditStatus = false;
                        switchHeadStyle(true);
                        requestApps();
                    }, null, (View.OnClickListener) view1 -> {
                        // 确定
                        switchToUnEidtedStatusUI();
                        saveMySelectedApps();
                    });
                } else {
                    // With no changes, cancel just leaves the edit mode.
                    switchToUnEidtedStatusUI();
                }
                break;
            case R.id.editTypeHeadConfirmButton:
                // Confirm always sends the save request, even when nothing changed.
                switchToUnEidtedStatusUI();
                saveMySelectedApps();
                break;
        }
    }

    /**
     * Replaces the baseline with the given ids in list order; the parameter hides the field of the
     * same name.
     */
    private void recordConfirmedMyInnerApps(List<InnerApp> myInnerApps) {
        lastConfirmedInnerAppIds.clear();
        for (InnerApp item : myInnerApps) {
            lastConfirmedInnerAppIds.add(item.innerAppId);
        }
    }

    /**
     * True when the size differs or any position differs, so order counts. Example: baseline [a,
     * b] and current [b, a] is a change, while [a, b] against [a, b] is not.
     */
    public boolean isMyInnerAppsChanged() {
        boolean changed = true;
        if (lastConfirmedInnerAppIds.size() != myInnerApps.size()) {
            changed = true;
        } else {
            changed = false;
            for (int i = 0; i < lastConfirmedInnerAppIds.size(); i++) {
                String existsId = lastConfirmedInnerAppIds.get(i);
                String latestId = myInnerApps.get(i).innerAppId;
                if (!existsId.equals(latestId)) {
                    changed = true;
                    break;
                }
            }
        }

        return changed;
    }

    /**
     * Sets isEditStatus first because renderMyAppArea and updateAllInnerAppsView both read it to
     * pick what to draw.
     */
    public void switchToUnEidtedStatusUI() {
        isEditStatus = false;
        switchHeadStyle(true);
        renderMyAppArea();
        updateAllInnerAppsView();
    }

    public void switchToEidtedStatusUI() {
        isEditStatus = true;
        switchHeadStyle(false);
        renderMyAppArea();
        updateAllInnerAppsView();
    }

    public void switchHeadStyle(boolean isSearchTypeHead) {
        if (isSearchTypeHead) {
            searchTypeHeadArea.setVisibility(View.VISIBLE);
            editTypeHeadArea.setVisibility(View.GONE);
        } else {
            searchTypeHeadArea.setVisibility(View.GONE);
            editTypeHeadArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 渲染【我的应用】的ui
     */
    private void renderMyAppArea() {
        //注：此处页面结构中的myAppInfoArea是稳定布局，其它布局全部放到子布局container中
        myAppInfoArea.removeAllViews();

        LinearLayout container = (LinearLayout) inflateViewGroup(this, R.layout.item_myappinfo_editstatus);
        container.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView tipText = (TextView) container.findViewById(R.id.textTip);
        TextView editButton = (TextView) container.findViewById(R.id.editButton);
        LinearLayout myAppThumbnailContainer = (LinearLayout) container.findViewById(R.id.myAppThumbnailContainer);
        View placeHolder = container.findViewById(R.id.placeHolder);

        editButton.setOnClickListener(view -> onEditButtonClick());
        tipText.setOnClickListener(view -> onEditButtonClick());
        myAppThumbnailContainer.setOnClickListener(view -> onEditButtonClick());
        placeHolder.setOnClickListener(view -> onEditButtonClick());

        myAppInfoArea.addView(container);

        // Outside the edit mode: the edit button, plus either the "add" tip when there are no
        // shortcuts or the thumbnail row. In the edit mode only the drag tip is set here, and the
        // grid comes from updateMyInnerAppsView.
        if (!isEditStatus) {
            editButton.setVisibility(View.VISIBLE);
            if (myInnerApps.size() == 0) {
                tipText.setVisibility(View.VISIBLE);
                tipText.setText("点击添加我的应用");
            } else {
                addMyInnerAppsThumbnails(myAppThumbnailContainer);
                myAppThumbnailContainer.setVisibility(View.VISIBLE);
            }
        } else {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText("长按拖拽进行排序");
        }

        updateMyInnerAppsView(myInnerApps);//渲染【我的应用】是否处于“编辑”全屏UI
    }

    /**
     * 为myAppThumbnailContainer填充数据，根据myInnerApps的尺寸分为两种情况：
     * <p>
     * 1、myInnerApps.size > 5
     * * #图标1   #图标2   #图标3   #图标4   #图标5   #右箭头
     * <p>
     * 2、myInnerApps.size <= 5
     * #图标1   #图标2   #图标3   #图标4   #图标5
     *
     * @param myAppThumbnailContainer
     */
    public void addMyInnerAppsThumbnails(LinearLayout myAppThumbnailContainer) {
        int filledIndex = 0;
        for (InnerApp app : myInnerApps) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ScreenUtil.dp2px(this, 18),
                    ScreenUtil.dp2px(this, 18));
            params.gravity = Gravity.CENTER_VERTICAL;
            params.rightMargin = ScreenUtil.dp2px(this, 12);
            imageView.setLayoutParams(params);
            if (filledIndex == 5) {//  >5只显示5个图标
                imageView.setImageResource(R.drawable.myapp_more);//右箭头icon
                myAppThumbnailContainer.addView(imageView);
                break;
            } else {
                Glide.with(this).load(app.picUrl).dontAnimate().into(imageView);
                myAppThumbnailContainer.addView(imageView);
                filledIndex++;
            }
        }
    }

    /**
     * 更新我的应用是否处于全屏的“编辑”UI模式
     */
    private void updateMyInnerAppsView(List<InnerApp> myInnerApps) {
        if (isEditStatus) {

            List<InnerApp> copyApps = new ArrayList<>(myInnerApps.size());
            for (int index = 0; index < myInnerApps.size(); index++) {
                // Collections.copy needs the target to be at least as long as the source, so the
                // copy is first filled with placeholders of the same count.
                copyApps.add(new InnerApp());//占位元素
            }
            Collections.copy(copyApps, myInnerApps);//从myInnerApps到copyApps中的拷贝

            //填充数据占位内容
            int nowedSize = myInnerApps.size();
            // Example: 2 fixed apps and 4 shortcuts give 9 - 2 - 4 = 3 blank cells, so 7 cells
            // fill a five-column grid.
            int fillInnerAppCount = 9 - fixedInnerAppNum - nowedSize;
            if (fillInnerAppCount > 0) {
                for (int index = 0; index < fillInnerAppCount; index++) {
                    copyApps.add(new InnerApp());//占位元素
                }
            }

            // First edit-mode render after a load: a five-column grid and a new drag helper, with
            // the old helper detached so two helpers never act on the same view.
            if (myInnerAppRecycleViewAdapter == null) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(MoreAppsActivity.this, 5);
                mySelectedAppRecyclerView.setLayoutManager(gridLayoutManager);

                MoreAppsItemDragHelperCallback itemDragHelperCallback = new MoreAppsItemDragHelperCallback();
                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragHelperCallback);
                if (myItemTouchHelper != null) {
                    myItemTouchHelper.attachToRecyclerView(null);
                }
                myItemTouchHelper = itemTouchHelper;
                itemTouchHelper.attachToRecyclerView(mySelectedAppRecyclerView);

                myInnerAppRecycleViewAdapter = new MyInnerAppRecycleViewAdapter(this, copyApps, itemTouchHelper, myInnerAppItemActionListener);
                mySelectedAppRecyclerView.setAdapter(myInnerAppRecycleViewAdapter);
            } else {
                // Later renders reuse the adapter and only hand it the new padded list.
                myInnerAppRecycleViewAdapter.updateDatas(copyApps);
            }

            mySelectedAppRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mySelectedAppRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新【所有内部应用】是否在“编辑”UI模式下的UI
     */
    public void updateAllInnerAppsView() {
        for (RelativeLayout innerAppView : allInnerAppViewList) {
            InnerApp appItem = (InnerApp) innerAppView.getTag();
            ImageView myNowEditStatus = (ImageView) innerAppView.findViewById(R.id.appStatus);//编辑模式下才展示的状态图标

            if (isEditStatus) {
                innerAppView.findViewById(R.id.appArea)
                        .setBackgroundColor(Color.parseColor("#F8F9FA"));
                myNowEditStatus.setVisibility(View.VISIBLE);
            } else {
                innerAppView.findViewById(R.id.appArea)
                        .setBackgroundResource(0);
                myNowEditStatus.setVisibility(View.GONE);
            }

            // The icon is chosen even when hidden, so it is already right when the edit mode is
            // entered: fixed apps and current shortcuts get the added icon, all others the add
            // icon.
            if (!appItem.canDel) {
                myNowEditStatus.setImageResource(R.drawable.app_adddone);
            } else {
                if (isIncluedInMyInnerApps(appItem.innerAppId)) {
                    myNowEditStatus.setImageResource(R.drawable.app_adddone);
                } else {
                    myNowEditStatus.setImageResource(R.drawable.app_add);
                }
            }
        }
    }

    /**
     * 【我的应用】操作回调[含：删除、移动]
     */
    private MyInnerAppRecycleViewAdapter.MyInnerAppItemActionListener myInnerAppItemActionListener = new MyInnerAppRecycleViewAdapter.MyInnerAppItemActionListener() {

        @Override
        public void onItemClick(String innerAppId) {
            // Removal works only in the edit mode and is followed by refreshing the grid and the
            // catalogue markers.
            if (isEditStatus) {
                boolean isSuc = deleteFromMyInnerApps(innerAppId);
                if (isSuc) {
                    updateMyInnerAppsView(myInnerApps);
                    updateAllInnerAppsView();
                }
            }
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            try {
                boolean enableMove = true;
                // Moves from or to positions at or beyond the real shortcut count are blank cells
                // and are ignored. Example: with 4 shortcuts, a move from 2 to 5 leaves the list
                // unchanged.
                if (fromPosition > myInnerApps.size() - 1) {
                    enableMove = false;
                }
                if (toPosition > myInnerApps.size() - 1) {
                    enableMove = false;
                }
                if (enableMove) {
                    InnerApp fromInnerApp = myInnerApps.get(fromPosition);
                    // Remove then insert: [a, b, c] moving 0 to 2 becomes [b, c] and then [b, c,
                    // a]. No view is refreshed here.
                    myInnerApps.remove(fromPosition);
                    myInnerApps.add(toPosition, fromInnerApp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
