/*
 * Shows where the device is located, a list of partner cities and a grid of districts, and lets
 * the user switch to one of them. Binding starts two asynchronous requests: the partner-city list
 * through CLConfigure and the district list through an RPC. Both replies, and the location
 * results, come back through the single handler and are told apart by msg.what. Location is
 * requested only after the partner-city reply arrives, so processLocationInfo can compare the
 * located city with that list. A pick either finishes with a "district" result extra or opens a
 * web page or partner-city view, and onResume checks the located district against the district
 * list saved earlier.
 */
package com.synelio.nbsmt.core.businessmodules.position.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fenvator.citylib.base.CLConfigure;
import com.fenvator.citylib.base.UnionCitysCallBack;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.position.entity.Subregion;
import com.synelio.nbsmt.core.businessmodules.position.entity.UnionCities;
import com.synelio.nbsmt.core.businessmodules.position.entity.UnionCities.CityCell;
import com.synelio.nbsmt.core.businessmodules.position.ui.adapter.SubregionAdapter;
import com.synelio.nbsmt.core.businessmodules.position.ui.adapter.UnionCitiesAdapter;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.baidulocation.manager.BaiduLocationManager;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionActivity extends NBSMTPageBaseActivity {
    TextView pageTitle;
    TextView positionName;
    LinearLayout repositionClickArea;
    TextView repositionButton;
    ListView unionCitiesListView;
    GridView subregionGridView;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_position);
    }

    @Override
    protected void onFinishBindView() {
        // The partner-city request must come first, because its reply is what starts the first
        // location update.
        pageTitle.setText("定位");
        getUnionCities();

        getSubregionInfo();
    }

    /**
     * Private message codes for the handler; the handler reads 0 as location success and -1 as
     * location failure, so these codes must stay clear of both.
     */
    private final int REQUESTRELOCATION = 99;

    private final int REQUESTUNIONCITIES = 98;

    private final int REQUESTSUBREGIONINFO = 97;

    /**
     * Hands every message to the base result handler first and then dispatches on msg.what. Any
     * exception, such as a malformed reply, is printed and swallowed, so the screen stays as it
     * was.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {

            try {
                super.handleMessage(msg);

                switch (msg.what) {
                    case -1:
                        // onClick hides the reposition button while locating, so each location
                        // outcome shows it again.
                        repositionButton.setVisibility(View.VISIBLE);
                        showRequestPositionFailUI();
                        break;
                    case 0:
                        repositionButton.setVisibility(View.VISIBLE);
                        // Sets the text back to black after an earlier failure turned it blue.
                        positionName.setTextColor(getResources().getColor(R.color.black_text));
                        processLocationInfo();
                        break;
                    // Arrives 500 ms after the reposition tap, posted by onClick.
                    case REQUESTRELOCATION:
                        BaiduLocationManager.getInstance().requestLocationUpdates(handler);
                        break;
                    case REQUESTUNIONCITIES: {
                        String result = (String) msg.obj;
                        // The failure callback sends an empty string, so parsing is skipped but
                        // location is still requested below.
                        if (!TextUtils.isEmpty(result)) {
                            UnionCities unionCities = JSON.parseObject(result, UnionCities.class);
                            // Can be null if the reply has no unionCitysList; showUnionCityUI then
                            // returns early and processLocationInfo skips the city prompt.
                            unionCityList = unionCities.unionCitysList;
                            showUnionCityUI(unionCityList);
                        }
                        BaiduLocationManager.getInstance().requestLocationUpdates(handler);
                        break;
                    }
                    case REQUESTSUBREGIONINFO: {
                        // The district RPC reply is used only when the message is valid and the
                        // result reports success; otherwise the grid is left empty.
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject resultObj = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(resultObj)) {
                                JSONArray dataArr = RPCResultHelper.getRPCResultDataJSON(resultObj, JSONArray.class);

                                List<Subregion> subregionList = JSON.parseArray(dataArr.toString(), Subregion.class);
                                showSubregionUI(subregionList);

                                // Saved so that switchDistrictIfNeed can match the located
                                // district later, even after the activity is recreated.
                                AppSpecializedInfoStoreManager.setSubregionList(subregionList);
                            }
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows the located place and may offer a partner city. With no city name it shows the failure
     * text. When the city name contains 宁波, the district is shown, with 江东区 replaced by 鄞州区, or
     * the city when the district is missing. For any other city, it looks for the first partner
     * city whose name is contained in the located name and offers one switch dialog. For example,
     * a located "杭州市" matches cityName "杭州".
     */
    private void processLocationInfo() {
        String cityName = BaiduLocationManager.getInstance().getCity();
        String districtName = BaiduLocationManager.getInstance().getDistrict();
        if (cityName == null) {
            showRequestPositionFailUI();
            return;
        }

        if (cityName.contains("宁波")) {
            if (districtName != null) {
                if ("江东区".equals(districtName)) {
                    districtName = "鄞州区";
                }
                positionName.setText(districtName);
            } else {
                positionName.setText(cityName);
            }
        } else {
            positionName.setText(cityName);
            // Null when the partner-city reply failed or had no list, so no switch is offered.
            if (unionCityList == null) {
                return;
            }

            for (int i = 0; i < unionCityList.size(); i++) {
                CityCell cityCell = unionCityList.get(i);
                if (cityName.contains(cityCell.cityName)) {
                    DialogsHelper.showEnsureDialog(this, "当前定位为" + cityName + "，\n是否切换为当前城市", null, null, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A logged-out user gets the login dialog with a forward map, so the
                            // chosen city can be opened after login; homePageId is passed as a
                            // string.
                            if (!AppSpecializedInfoStoreManager.isUserLogin()) {
                                Map map = new HashMap();
                                map.put(NBSmtConstants.FORWARDACTIONTYPE, NBSmtConstants.OPENUNIONCITYUIREQUEST);
                                map.put(NBSmtConstants.UNIONCITYCODE, cityCell.cityCode);
                                map.put(NBSmtConstants.UNIONCITYHOMEPAGEID, cityCell.homePageId + "");
                                DialogsHelper.showNeedLoginDialog(PositionActivity.this, map);
                            } else {
                                CLConfigure.startUnionView(PositionActivity.this, cityCell.cityCode, cityCell.homePageId, AppSpecializedInfoStoreManager.getUserName(), NBSmtConstants.UNIONCITYKEY, AppSpecializedInfoStoreManager.getUserNickName());
                            }
                        }
                    });
                    // Stops at the first match so that at most one dialog is shown.
                    break;
                }
            }
        }
    }

    /**
     * Turns the text blue to mark the failure; the success case restores black.
     */
    private void showRequestPositionFailUI() {
        positionName.setTextColor(getResources().getColor(R.color.blue_text));
        positionName.setText("定位失败");
    }

    /**
     * Both callbacks post REQUESTUNIONCITIES, so the handler always goes on to request location
     * whatever the outcome.
     */
    private void getUnionCities() {
        CLConfigure.getUnionCitys(this, new UnionCitysCallBack() {
            @Override
            public void success(String result) {
                Message message = handler.obtainMessage();
                message.what = REQUESTUNIONCITIES;
                message.obj = result;
                handler.sendMessage(message);
            }

            @Override
            public void fail(int result, Exception e) {
                Message message = handler.obtainMessage();
                message.what = REQUESTUNIONCITIES;
                // An empty payload is the failure signal that the handler checks with
                // TextUtils.isEmpty.
                message.obj = "";
                handler.sendMessage(message);
            }
        });
    }

    /**
     * A null or empty list returns early, which leaves any earlier adapter and listener in place.
     * Otherwise the list is fed to a new or existing adapter. The click listener is set again each
     * time so that its captured datas matches the list the adapter shows.
     */
    private void showUnionCityUI(final List<CityCell> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }

        if (unionCitiesAdapter == null) {
            unionCitiesAdapter = new UnionCitiesAdapter(datas, this);
            unionCitiesListView.setAdapter(unionCitiesAdapter);
        } else {
            unionCitiesAdapter.updateDatas(datas);
        }

        unionCitiesListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityCell cityCell = datas.get(position);
                // The analytics label is the city name with 市 added.
                MobclickAgent.onEvent(PositionActivity.this, "CityClick", cityCell.cityName + "市");

                if (!AppSpecializedInfoStoreManager.isUserLogin()) {
                    // Unlike the location prompt, this login dialog gets no forward map, so the
                    // tapped city is not reopened after login.
                    DialogsHelper.showNeedLoginDialog(PositionActivity.this, null);
                } else {
                    DialogsHelper.showEnsureDialog(PositionActivity.this, "确认切换到" + cityCell.cityName + "市?", null, null, null, v -> CLConfigure.startUnionView(PositionActivity.this, cityCell.cityCode, cityCell.homePageId, AppSpecializedInfoStoreManager.getUserName(), NBSmtConstants.UNIONCITYKEY, AppSpecializedInfoStoreManager.getUserNickName()));
                }
            }
        });
    }

    /**
     * Fills the district grid the same way as the city list: an empty or null list changes
     * nothing, and the listener is rebound to the latest datas.
     */
    private void showSubregionUI(final List<Subregion> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }

        if (subregionAdapter == null) {
            subregionAdapter = new SubregionAdapter(datas, this);
            subregionGridView.setAdapter(subregionAdapter);
        } else {
            subregionAdapter.updateDatas(datas);
        }

        subregionGridView.setOnItemClickListener((parent, view, position, id) -> {
            Subregion subregion = datas.get(position);

            // A district without a url is returned to the caller by name, and the activity
            // finishes. A district with a url needs confirmation and then opens in a web view.
            if (TextUtils.isEmpty(subregion.url)) {
                finishAndNotifySwitchDistrictName(subregion.name);
            } else {
                MobclickAgent.onEvent(PositionActivity.this, "Contryclick", subregion.name);

                DialogsHelper.showEnsureDialog(PositionActivity.this, "确认切换到" + subregion.name, null, null, null, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Stored as "name;url". selectedDistrict is set so that
                        // switchDistrictIfNeed runs when this activity resumes after the web view.
                        AppSpecializedInfoStoreManager.setSelectedDistrict(subregion.name + ";" + subregion.url);
                        selectedDistrict = subregion.name;
                        Intent openNBSMTWebViewActivityIntent = NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(PositionActivity.this, subregion.name, subregion.url);
                        startActivity(openNBSMTWebViewActivityIntent);
                    }
                });
            }
        });
    }

    private SubregionAdapter subregionAdapter;

    private void getSubregionInfo() {
        // The RPC reply is delivered to the handler under REQUESTSUBREGIONINFO.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.system.districtList", null, this, REQUESTSUBREGIONINFO, handler);
    }

    private UnionCitiesAdapter unionCitiesAdapter;

    private List<CityCell> unionCityList;

    /**
     * Bound to the reposition button by the view binding. It hides the button, shows the
     * in-progress text and posts the relocation request 500 ms later; the location result then
     * shows the button again through case 0 or -1.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.repositionButton:
                repositionButton.setVisibility(View.GONE);
                positionName.setText("正在定位...");
                Message msg = handler.obtainMessage();
                msg.what = REQUESTRELOCATION;
                handler.sendMessageDelayed(msg, 500);
                break;
        }
    }

    /**
     * Set only after a district with a url is opened; while it is empty, switchDistrictIfNeed does
     * nothing.
     */
    String selectedDistrict;

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one, when selectedDistrict is still empty.
        switchDistrictIfNeed();
    }

    /**
     * Offers a switch only when a district was picked here, the located city is known and does not
     * contain that pick, it contains 宁波 and a district is known. It takes the first saved district
     * whose name contains the located district. With a url, confirming stores "name;url"; without
     * one, confirming clears the stored choice to "". Either way the activity then finishes with
     * that name.
     */
    private void switchDistrictIfNeed() {
        String cityName = BaiduLocationManager.getInstance().getCity();
        String districtName = BaiduLocationManager.getInstance().getDistrict();

        if (!TextUtils.isEmpty(selectedDistrict) && cityName != null && !cityName.contains(selectedDistrict)) {//原来为行政区的提供切换
            if (cityName.contains("宁波")) {
                if (districtName != null) {
                    List<Subregion> subregionList = AppSpecializedInfoStoreManager.getSubregionList(Subregion.class);
                    for (int i = 0; i < subregionList.size(); i++) {
                        Subregion subregion = subregionList.get(i);
                        if(subregion.name.contains(districtName)){
                            String name = subregion.name;
                            String url = subregion.url;
                            if(!TextUtils.isEmpty(url)) {
                                DialogsHelper.showEnsureDialog(this, "当前定位为" + name + "\n是否切换为当前城市?", null, null, null, v -> {
                                    AppSpecializedInfoStoreManager.setSelectedDistrict(name + ";" + url);
                                    finishAndNotifySwitchDistrictName(name);
                                });
                            } else {
                                DialogsHelper.showEnsureDialog(this, "当前定位为宁波市\n是否切换为当前城市?", null, null, null, v -> {
                                    AppSpecializedInfoStoreManager.setSelectedDistrict("");
                                    finishAndNotifySwitchDistrictName(name);
                                });
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the district name back to the starting activity under "district" with RESULT_OK, then
     * closes this screen.
     */
    private void finishAndNotifySwitchDistrictName(String districtName) {
        Intent intent = new Intent();
        intent.putExtra("district", districtName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
