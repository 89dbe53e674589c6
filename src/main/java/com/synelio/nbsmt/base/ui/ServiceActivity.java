/*
 * Shows a map of nearby service points, looked up by keyword or by a category tile, and lets the
 * user list, inspect, save and dial them. onCreate reads optional extras, builds the map fragment,
 * the search box, the result list popup and the category grid, and snapshots the installed package
 * names. The map fragment reports the current position through locationSearchListener, which
 * stores it and reruns the search. searchNearby sends an HTTP geosearch request; results become
 * markers and list rows, and an empty answer falls back to the fragment's POI search, which
 * reports back through poiSearchComplete. State shared across these calls is kept in posType,
 * currentPoint and serviceResult.
 */
package com.synelio.nbsmt.base.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.obtevo.MyGridView;
import com.obtevo.panel.ExpandablePanel;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.callback.ActionCallback;
import com.synelio.nbsmt.base.entity.ServPosCollectionResult;
import com.synelio.nbsmt.base.entity.ServiceObj;
import com.synelio.nbsmt.base.entity.ServiceResultInfo;
import com.synelio.nbsmt.base.map.CollectionListener;
import com.synelio.nbsmt.base.map.DetailListener;
import com.synelio.nbsmt.base.map.LocationSearchListener;
import com.synelio.nbsmt.base.map.PoiSearchListener;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.nbsmt.base.ui.adapter.ServiceGridAdapter;
import com.synelio.nbsmt.base.ui.adapter.ServiceListAdapter;
import com.synelio.nbsmt.base.ui.fragment.ServiceFragment;
import com.synelio.nbsmt.base.ui.widget.DialogUtils;
import com.synelio.nbsmt.base.ui.widget.MapAppSelectWindow;
import com.synelio.nbsmt.base.ui.widget.MyAutoCompleteTextView;
import com.synelio.nbsmt.base.ui.widget.WindowItemClickListener;
import com.synelio.nbsmt.core.businessmodules.publicbike.utils.MapTranslateUtils;
import com.synelio.nbsmt.base.utils.db.AppDataManager;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PermissionsDispatcher generates ServiceActivityPermissions from these annotations; showDetail
 * dials through its callPhoneWithCheck and onRequestPermissionsResult forwards to it. T is only
 * the item type handed to MapAppSelectWindow.
 */
@RuntimePermissions
/**
 * <p>Description:人民服务</P>
 */
public class ServiceActivity<T> extends BaseActivity implements OnClickListener,
		OnItemClickListener, LocationSearchListener, PoiSearchListener, DetailListener, CollectionListener, WindowItemClickListener {
	private ServiceFragment mapFragment;
	private LinearLayout childAppContainer;
	private ListView parkListView;
	private ServiceListAdapter parkAdapter;
	private PopupWindow listPopupWindow;// 列表
	/**
	 * Letter code set by setPosTypeFromSource; "Z" means no tile matched, and searchNearby then
	 * queries by the keyword itself instead of the code.
	 */
	private String posType;
	private String pointName;
	private double latitude;
	private double longitude;
	/**
	 * Set when the extras carry a TYPE key; the first location callback then shows the passed
	 * point instead of searching, and clears the flag.
	 */
	private boolean isPointMode = false;
	private String phone = null;
	private String address = null;
	private PopupWindow detailPopupWindow;// 详细信息
	private TextView detailTitleView;// 标题
	private TextView detailAddressView; // 地址
	private LinearLayout phoneAddLayout;
	/**
	 * Null means there is nothing to list, which makes the list button show a toast instead of the
	 * popup.
	 */
	private ServiceResultInfo serviceResult;// 数据
	private ExpandablePanel dropdownPanel;// 下拉
	/**
	 * Stays null until the map fragment's first location callback; a search before that only shows
	 * a dialog.
	 */
	private LatLng currentPoint;// 经纬度
	private MyAutoCompleteTextView searchInput = null;// 搜索框
	private String searchKeyword;// 搜索关键字
	/**
	 * Filled once in onCreate, so apps installed later are not seen by hasPackage.
	 */
	private List<String> installedPackages = new ArrayList<>();
	/**
	 * Only the first (origin) and last (destination) points are read, in windowItemClickListener.
	 */
	private ArrayList<LatLng> routePoints; // 路线坐标
	private MapAppSelectWindow<T> mapAppWindow; // 地图应用选择器
	private String originName;
	private String destName;
	/**
	 * Parallel to labelIds: the same index gives one grid tile, and the loop in initChildAppGrid
	 * runs over this array's length.
	 */
	private int[] iconIds = new int[] { R.drawable.icon_conv_card,
			R.drawable.icon_conv_airplane, R.drawable.icon_conv_train,
			R.drawable.icon_conv_yidong, R.drawable.icon_conv_dianxin,
			R.drawable.icon_conv_liantong, R.drawable.icon_conv_telaidian,
			R.drawable.icon_conv_dudubao, };
	private int[] labelIds = new int[] { R.string.conv_app_8,R.string.conv_app_2,
			R.string.conv_app_7, R.string.conv_app_9,
			R.string.conv_app_10, R.string.conv_app_11,
			R.string.conv_app_12,R.string.conv_app_13 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service);
		Bundle bundle = getIntent().getExtras();
		// Default for when there are no extras; if extras exist without POS_TYPE, getString gives
		// null, and the next search resets it.
		posType = "Z";
		if (bundle != null) {
			pointName = bundle.getString("POINTNAME");
			latitude = bundle.getDouble("LATITUDE");
			longitude = bundle.getDouble("LONGITUDE");
			phone = bundle.getString("TEL");
			address = bundle.getString("ADDRESS");
			posType = bundle.getString("POS_TYPE");
			// Only the presence of TYPE matters, not its value.
			String paramType = bundle.getString("TYPE");
			if (paramType != null) {
				isPointMode = true;
			} else {
				isPointMode = false;
			}
		}
		// initView must come first: it creates mapFragment and parkAdapter, which the callbacks
		// and showServiceResult use.
		initView();
		initProgressView();
		initChildAppGrid();
		loadInstalledPackages();
	}

	// 加载安装应用链表
	private void loadInstalledPackages() {
		PackageManager packageManager = getPackageManager();
		// Flag 0 asks only for basic package info; just the package names are kept.
		List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
		if (packageInfos!=null) {
			for (int i = 0; i < packageInfos.size(); i++) {
				PackageInfo packageInfo = packageInfos.get(i);
				String packageName = packageInfo.packageName;
				installedPackages.add(packageName);
			}
		}
	}

	@Override
	protected void onResume() {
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

	private void showServiceResult(ServiceResultInfo data) {
		// On an empty list serviceResult keeps whatever it held; searchNearby clears it
		// beforehand, so the list button then reports no data.
		if (data.getcontents().size() > 0) {
			for (ServiceObj obj : data.getcontents()) {
				// The location array is stored longitude first, so {121.5, 29.8} becomes
				// LatLng(29.8, 121.5).
				LatLng pt = new LatLng(obj.getlocation()[1], obj.getlocation()[0]);
				obj.setlatlng(pt);
				// Each marker carries the current type code, which collection later sends as
				// servPosType.
				obj.setfType(posType);
				mapFragment.addItemMarker(obj);
			}
			// The map centres on the first result, not on the user.
			mapFragment.mapMoveStatus(data.getcontents().get(0).getlatlng());
			serviceResult = data;
			parkAdapter.setData(data);
			parkAdapter.notifyDataSetChanged();
		}else {
			DialogUtils.info(this, getString(R.string.convenience_str6));
		}
	}

	/*
	 * 初始化界面
	 */
	public void initView() {
		mapFragment = ServiceFragment.newInstance("service_map");
		// 地图
		FragmentManager fragMag = getSupportFragmentManager();
		FragmentTransaction transaction = fragMag.beginTransaction();
		// commit() is asynchronous; the setter on the next line is called on the fragment object
		// before it is attached.
		transaction.replace(R.id.service_map_ll, mapFragment).commit();
		mapFragment.setLocationInfoStopUIUpdate(true);
		// 返回
		findViewById(R.id.app_left_textview).setOnClickListener(this);
		findViewById(R.id.conv_list_btn).setOnClickListener(this);
		findViewById(R.id.conv_input_button_relativelayout).setOnClickListener(this);
		findViewById(R.id.conv_search_btn2).setOnClickListener(this);
		// 标题
		TextView titleTextView = (TextView) findViewById(R.id.app_title_textview);
		titleTextView.setText(getString(R.string.function_people_service));
		// 初始化搜索框
		initSearchInput();
		// 初始化弹出列表
		initListPopup();

	}

	// 初始化弹出列表
	private void initListPopup() {
		// Built once; the adapter starts with serviceResult, which is still null at this point.
		if (listPopupWindow == null) {
			LayoutInflater mLayoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = mLayoutInflater.inflate(R.layout.park_list, null);
			parkListView = (ListView) v.findViewById(R.id.parkListView2);
			parkAdapter = new ServiceListAdapter(this, serviceResult);
			parkListView.setAdapter(parkAdapter);
			parkListView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> adapterView, View view,
								int position, long id) {
							ServiceObj obj = (ServiceObj) adapterView.getItemAtPosition(position);
							// The popup is closed before the map highlights the chosen point.
							listPopupWindow.dismiss();
							mapFragment.showSelectedOverlayByListItem(obj);
						}
					});
			// DialogUtils wraps the inflated view; onClick later shows it centred over the search
			// box.
			listPopupWindow = DialogUtils.createPopWindow(this, v);
		}
	}

	// 初始化子应用
	private void initChildAppGrid() {
		childAppContainer = (LinearLayout) this.findViewById(R.id.conv_child_app_linearlayout);
		LayoutInflater mChildAppLayoutInflater = LayoutInflater.from(this);
		View gridViewLinearLayout = mChildAppLayoutInflater.inflate(
				R.layout.child_app_gridview, null);
		MyGridView gridView = (MyGridView) gridViewLinearLayout.findViewById(R.id.child_gridView);
		childAppContainer.addView(gridViewLinearLayout);
		// "name" holds a string resource id rather than text; onItemClick turns it back into text
		// with getString.
		ArrayList<Map<String, Object>> localData = new ArrayList();
		for (int i = 0; i < iconIds.length; i++) {
			Map<String, Object> map = new HashMap();
			map.put("name", labelIds[i]);
			map.put("img", iconIds[i]);
			localData.add(map);
		}

		ServiceGridAdapter gridAdapter = new ServiceGridAdapter(this, localData);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(this);

		int dropViewHeight = 0;
		DisplayMetrics dm = getResources().getDisplayMetrics(); 
		// Screens 480 pixels tall or less use the full height; taller ones leave 150 pixels, e.g.
		// 1920 gives 1770.
		if(dm.heightPixels <= 480){
			dropViewHeight = dm.heightPixels;
		}else{
			dropViewHeight = dm.heightPixels - 150;
		}
		
		dropdownPanel = new ExpandablePanel(this, gridViewLinearLayout,
				-1, dropViewHeight,
				null, R.drawable.icon_dropdown_001,
				R.drawable.icon_dropdown_002, false);
		childAppContainer.addView(dropdownPanel);
		// In point mode the category grid stays collapsed so the single passed point remains
		// visible.
		if (!isPointMode) {
			dropdownPanel.expanded();
		}
	}

	// 初始化搜索框
	private void initSearchInput() {
		searchInput = (MyAutoCompleteTextView) findViewById(R.id.conv_text_search);
		searchInput.setHint(this.getString(R.string.hint_service));
		searchInput.setSelection(searchInput.length());
		// Suggestions appear after one typed character.
		searchInput.setThreshold(1);
		searchInput.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				String str = (String) arg0.getItemAtPosition(arg2);
				// 清除所有历史记录
				if (str.equals("清除历史")) {
					// 清除所有搜索历史记录
					AppDataManager.getInstance().getConvenienceHistoryOperator().deleteHistory();
					searchInput.setText(null);
					searchInput.addData();
				}
			}
		});

	}

	// 周边服务网点搜索
	private void searchNearby(LatLng pt, final String keyword) {
		String lbsKey;
		if (pt == null) {
			DialogUtils.confirm_ex(this, this.getString(R.string.sure_title), this.getString(R.string.convenience_str14), this.getString(R.string.sure));
		} else {
			// Must run before the "Z" check below, since it decides whether the keyword or a type
			// code is sent as q.
			setPosTypeFromSource(keyword);
			String finalKeyword;
			// The conv_app_2 tile searches with the convenience_str16 text instead of its own
			// label.
			if (this.getString(R.string.conv_app_2).equals(keyword)) {
				finalKeyword = this.getString(R.string.convenience_str16);
			} else {
				finalKeyword = keyword;
			}
			// Example: the conv_app_7 label sets posType "C", so q=C; free text that matches no
			// tile keeps "Z", so q is the typed text.
			if ("Z".equals(posType)) {
				lbsKey = finalKeyword;
			} else {
				lbsKey = posType;
			}
			searchKeyword = finalKeyword;
			String baseUrl = "http://api.map.baidu.com/geosearch/v3/nearby?radius=5000&geotable_id="
					+ MainApplication.imageBaseUrl + "&ak=" + MainApplication.baseUrl + "&location=";
			showProgressView();
			// The service takes "longitude,latitude", the reverse of LatLng's field order.
			String location = String.valueOf(pt.longitude) + "," + String.valueOf(pt.latitude);
			String url = baseUrl + location + "&q=" + lbsKey + "&page_size=50";
			// 调接口，集成有返回值和异常检测
			OkHttpUtils.get().url(url).tag(this).build().execute(new GenericsCallback<ServiceResultInfo>(new ResponseParser()) {
				@Override
				public void onError(Call call, Exception e, int id) {
					dismissProgressView();
					clearResults();
					showResult(getString(R.string.no_network_message2));
				}

				@Override
				public void onResponse(ServiceResultInfo response, int id) {
					dismissProgressView();
					// Old markers and list rows are removed before either the new results or the
					// fallback search fill them.
					mapFragment.clearAllItemData();
					clearResults();
					if ((response.getcontents() != null) && (response.getcontents().size() > 0)) {
						showServiceResult(response);
					} else {
						// With no geosearch hits, the fragment's POI search runs for the same
						// keyword; its results arrive in poiSearchComplete.
						mapFragment.poiNearbySearch(searchKeyword, pt);
					}
					// The keyword is saved whether or not anything was found; it is not saved on a
					// network error.
					saveHistory(searchKeyword, searchKeyword);
				}
			});
		}
	}

	// 保存历史记录
	private void saveHistory(final String key1, String key2) {
		// 保存地点搜索记录
		if (!key1.equals("")) {
			// Empty keys are skipped; key1 must not be null, since equals is called on it.
			AppDataManager.getInstance().getConvenienceHistoryOperator().insertHistory(key1);
		}
		// Reloads the suggestions so the new entry shows at once.
		if (searchInput != null)
			searchInput.addData();
	}

	// 添加收藏夹
	private void saveCollection(final String userId, final LatLng position,
			final String titleName, final String address, final String phone,
			final String type, final String posType) {
		showProgressView();
		String lat = String.valueOf(position.latitude);
		String lng = String.valueOf(position.longitude);
		// Position and text fields are sent as strings; address and phone may be null when the
		// point lacks them.
		OkHttpUtils.post()
				.url(ApiConfig.SERVER_URL + "api/collect/saveServPosWithType.json")
				.tag(this)
				.addParams("appId", type)
				.addParams("servPosName", titleName)
				.addParams("geoLat", lat)
				.addParams("geoLon", lng)
				.addParams("address", address)
				.addParams("officePhone", phone)
				.addParams("servPosType", posType)
				.build()
				.execute(
						new GenericsCallback<ServPosCollectionResult>(
								new ResponseParser()) {
							@Override
							public void onError(Call call, Exception e, int id) {
								dismissProgressView();
								showResult(getString(R.string.no_network_message2));
							}
							@Override
							public void onResponse(
									ServPosCollectionResult response, int id) {
								dismissProgressView();
								// Only a failed reply flagged as a timeout asks for login; every
								// other reply, success or failure, shows the server's message.
								if(!response.getsuccess() && response.gettimeout()){
									showLoginDialog();
								}else{
									Toast.makeText(
											ServiceActivity.this,
											response.getmessage(),
											Toast.LENGTH_LONG).show();
								}
							}
						});
	}

	@Override
	public void onDestroy() {
		// Cancels this screen's pending requests before teardown so their callbacks do not update
		// released views.
		OkHttpUtils.getInstance().cancelTag(this);
		super.onDestroy();
	}

	// 得到搜索内容
	private String getSearchText() {
		// Returns null for an empty box, which makes searchByKey skip the search.
		String text = null;
		if (searchInput.length() != 0) {
			text = searchInput.getText().toString();
		}
		return text;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.app_left_textview:
			finish();
			break;
		case R.id.conv_list_btn:
			// After a search with no results serviceResult is null, so the toast replaces the
			// empty popup.
			if (serviceResult == null) {
				Toast.makeText(this, getString(R.string.convenience_str6),
						Toast.LENGTH_LONG).show();
			} else {
				listPopupWindow.showAtLocation(searchInput, Gravity.CENTER, 0, 0);
			}
			break;
		case R.id.conv_input_button_relativelayout:
			if (searchInput.length() != 0) {
				searchInput.setText(null);
			}
			break;
		case R.id.conv_search_btn2:
			if (searchInput.length() == 0) {
				DialogUtils.confirm_ex(this, this.getString(R.string.sure_title), this.getString(R.string.convenience_str8), this.getString(R.string.sure));
			} else {
				searchByKey(searchInput.getText().toString());
			}
			break;
		}

	}
	
	//根据键值搜索附近
	private void searchByKey(String key){
		// A null key, as from an empty search box, starts no search.
		if (key != null)
			searchNearby(currentPoint, key);
	}

	// 数据来源转换
	private void setPosTypeFromSource(String str) {
		// Resets to "Z" first, so free text never keeps the previous tile's code; the first exact
		// label match wins and str must be non-null.
		posType = "Z";
		if (str.equals(getString(R.string.conv_app_7))) {
			posType = "C";
		} else if (str.equals(getString(R.string.conv_app_2))) {
			posType = "F";
		} else if (str.equals(getString(R.string.conv_app_1))) {
			posType = "K";
		} else if (str.equals(getString(R.string.conv_app_8))) {
			posType = "P";
		} else if (str.equals(getString(R.string.conv_app_3))) {
			posType = "H";
		} else if (str.equals(getString(R.string.conv_app_9))) {
			posType = "Q";
		} else if (str.equals(getString(R.string.conv_app_10))) {
			posType = "R";
		} else if (str.equals(getString(R.string.conv_app_11))) {
			posType = "S";
		} else if (str.equals(getString(R.string.conv_app_12))) {
			posType = "T";
		} else if (str.equals(getString(R.string.conv_app_13))) {
			posType = "U";
		}
	}
	
	//清空results数据
	private void clearResults() {
		// Passing null makes the list adapter drop its rows.
		serviceResult = null;
		parkAdapter.setData(serviceResult);
		parkAdapter.notifyDataSetChanged(); 
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Only the category grid uses this listener, so the cast holds.
		GridView gridView = (GridView) arg0;
		// The stored Integer id goes through toString and Integer.valueOf to get back a resource
		// id for getString.
		String name = getString(
				Integer.valueOf(((Map<String, Object>) gridView.getItemAtPosition(arg2))
						.get("name").toString())).toString();
		searchInput.setText(name);
		searchInput.setSelection(searchInput.length());
		if (dropdownPanel != null) {
			// The grid folds up so the map is visible for the new results.
			dropdownPanel.shrink();
		}
		// Before the first location fix currentPoint is null and searchNearby only shows a dialog.
		searchNearby(currentPoint, name);
	}

	@Override
	public void locationSearchListener(LatLng pt) {
		if (isPointMode) {
			ServiceResultInfo data = new ServiceResultInfo();
			ServiceObj obj = new ServiceObj();
			// Built longitude first, matching how showServiceResult reads the location array.
			double[] location = new double[]{this.longitude, this.latitude};
			obj.setServiceInfo(pointName, address, phone, location);
			ArrayList<ServiceObj> list = new ArrayList<ServiceObj>();
			list.add(obj);
			data.setcontents(list);
			ServiceActivity.this.showServiceResult(data);
			// showServiceResult already centred on this point; this moves to the exact extras
			// coordinates again.
			mapFragment.mapMoveStatus(new LatLng(latitude, longitude));
			// Later location updates run a normal search.
			isPointMode = false;
		} else {
			currentPoint = pt;
			// Each position update reruns the search for the current box text; an empty box starts
			// nothing.
			searchByKey(getSearchText());
		}
	}

	@Override
	public void showDetail(Object obj) {
		if (obj != null) {
			ServiceObj serviceObj = (ServiceObj) obj;
			// The popup and its views are built once and reused; each call only rewrites their
			// contents.
			if (detailPopupWindow == null) {
				LayoutInflater mLayoutInflater = LayoutInflater.from(this);
				View v = mLayoutInflater.inflate(R.layout.convenience_detail_info, null);
				detailTitleView = (TextView) v.findViewById(R.id.conv_detail_title_textview);
				detailAddressView = (TextView) v.findViewById(R.id.conv_detail_address_textview);
				phoneAddLayout = (LinearLayout) v.findViewById(R.id.phone_add_linearlayout);
				detailPopupWindow = DialogUtils.createPopWindow(this, v);
			}
			detailTitleView.setText(this.getString(R.string.bicycle_name) + ": "
					+ serviceObj.gettitle());
			String address = serviceObj.getaddress();
			if (address != null) {
				// The text "null" or an empty string counts as no address, as does a null value.
				if (address.equals("null") || "".equals(address)) {
					detailAddressView.setText(null);
				} else {
					detailAddressView.setText(this.getString(R.string.bicycle_address) + ": "
							+ address);
				}
			} else {
				detailAddressView.setText(null);
			}
			if (serviceObj.gettel() != null) {
				if (serviceObj.gettel().equals("null") || "".equals(serviceObj.gettel())) {
					phoneAddLayout.setVisibility(View.GONE);
				} else {
					phoneAddLayout.setVisibility(View.VISIBLE);
					// Semicolons and commas both separate numbers; e.g. "123/456;789" gives
					// "123/456" and "789".
					String str = serviceObj.gettel().replaceAll(";", ",");
					String[] phoneNumber = str.split(",");
					LinearLayout ll = (LinearLayout) detailPopupWindow.getContentView().findViewById(R.id.phone_linearlayout);
					// Clears the previous point's numbers before adding this one's.
					ll.removeAllViews();
					for (String s : phoneNumber) {
						// Each slash becomes a line break, so "123/456" shows as two lines.
						s = s.replaceAll("/", "\\\n");
						SpannableStringBuilder style = new SpannableStringBuilder(s);
						style.setSpan(new ForegroundColorSpan(Color.BLUE), 0, s.length(),
								Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
						style.setSpan(new UnderlineSpan(), 0, s.length(),
								0);
						TextView tv = new TextView(this);
						tv.setText(style);
						// The tag keeps the first number of the displayed text, which is what gets dialed.
						tv.setTag(s.split("\n")[0]);
						tv.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								final String number = (String) v.getTag();
								// A confirm dialog comes first; the call only starts after the
								// user accepts.
								showConfirmAndDosomething(number, "取消", "呼叫", new ActionCallback() {
									@Override
									public void doSomething() {
										// Goes through the generated helper, which asks for
										// CALL_PHONE if needed before reaching callPhone.
										ServiceActivityPermissions.callPhoneWithCheck(ServiceActivity.this, number);
									}
								});
							}
						});
						ll.addView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
					}
				}
			} else {
				phoneAddLayout.setVisibility(View.GONE);
			}
			detailPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			detailPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			detailPopupWindow.showAtLocation(childAppContainer, Gravity.CENTER, 0, 0);
		}

	}

	@Override
	public void collection(Object obj) {
		if (obj != null) {
			ServiceObj serviceObj = (ServiceObj) obj;
			// No user id is passed, and the fixed "226" is sent as appId; the point's own type
			// code goes as servPosType.
			saveCollection(null, serviceObj.getlatlng(), serviceObj.gettitle(),
					serviceObj.getaddress(), serviceObj.gettel(), "226", serviceObj.getfType());
		}
	}

	@Override
	public void poiSearchComplete(List<PoiInfo> data) {
		ServiceResultInfo resultInfo = new ServiceResultInfo();
		ArrayList<ServiceObj> list = new ArrayList<ServiceObj>();
		// POIs without coordinates are skipped, so the list can be shorter than data.
		for (PoiInfo poi : data) {
			if (poi.location != null) {
				ServiceObj obj = new ServiceObj();
				obj.setaddress(poi.address);
				obj.settitle(poi.name);
				obj.settel(poi.phoneNum);
				obj.setlatlng(poi.location);
				LatLng point = poi.location;
				// Stored longitude first, the same order the geosearch results use.
				obj.setlocation(new double[]{point.longitude, point.latitude});
				obj.setfType(posType);
				mapFragment.addItemMarker(obj);
				list.add(obj);
			}
		}
		resultInfo.setcontents(list);
		// An empty data list still leaves serviceResult non-null, so the list button opens an
		// empty popup; the map is not moved here.
		serviceResult = resultInfo;
		parkAdapter.setData(resultInfo);
		parkAdapter.notifyDataSetChanged();
	}

	/**
	 * 第三方地图导航应用
	 */
	public void createMapSelectionWindow(View parentView, ArrayList<LatLng> mapData, String originName, String destName) {
		// Kept for windowItemClickListener, which builds the navigation request after the user
		// picks an app.
		this.routePoints = mapData;
		this.originName = originName;
		this.destName = destName;
		if (mapAppWindow == null) {
			mapAppWindow = new MapAppSelectWindow<T>(ServiceActivity.this, ServiceActivity.this);
		}
		ArrayList<String> data = new ArrayList<>();
		if (hasPackage("com.baidu.BaiduMap")) {
			data.add("百度地图");
		}
		if (hasPackage("com.autonavi.minimap")) {
			data.add("高德地图");
		}
		if (hasPackage("com.tencent.map")) {
			data.add("腾讯地图");
		}
		// Only the app labels go into the window; the chosen label comes back to
		// windowItemClickListener.
		if (data.size() == 0) {
			showResult("您手机上未安装导航软件");
		} else {
			// The labels are Strings; the cast to ArrayList<T> is unchecked.
			mapAppWindow.showDropWindow(parentView, (ArrayList<T>) data);
		}
	}

	// 是否安装指定应用
	private boolean hasPackage(String appPackage) {
		// Checks the snapshot taken in onCreate, not the live package list.
		return installedPackages.contains(appPackage);
	}

	@NeedsPermission(Manifest.permission.CALL_PHONE)
	public void callPhone(String phone) {
		// ACTION_CALL starts the call directly without opening the dialer; it is started only if
		// the permission is held.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
			startActivity(intent);
		}
	}

	@OnShowRationale(Manifest.permission.CALL_PHONE)
	void showCallPhoneRationale(PermissionRequest request) {
		DialogUtils.showRationaleDialog(this, R.string.permission_call_phone_rationale, request);
	}

	@OnPermissionDenied(Manifest.permission.CALL_PHONE)
	void onCallPhoneDenied() {
		Toast.makeText(this, R.string.permission_call_phone_denied, Toast.LENGTH_SHORT).show();
	}

	@OnNeverAskAgain(Manifest.permission.CALL_PHONE)
	void onCallPhoneNeverAskAgain() {
		Toast.makeText(this, R.string.permission_call_phone_never_askagain, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The generated helper decides, from grantResults, whether to run callPhone or one of the
		// denial handlers.
		ServiceActivityPermissions.handleRequestPermissionsResult(this,requestCode,grantResults);
	}

	/**
	 * 地图应用选择回调
	 */
	@Override
	public void windowItemClickListener(Object object) {
		String pkgName = (String)object;
		String startPt = null,endPt = null;
		double[] txDesLatLng = null, txNowLatLng = null;
		//获得起点和終点坐标串
		if (routePoints != null && !routePoints.isEmpty()) {
			// Origin is the first route point and destination the last, each as
			// "latitude,longitude".
			startPt = routePoints.get(0).latitude + "," + routePoints.get(0).longitude;
			endPt = routePoints.get(routePoints.size()-1).latitude + "," + routePoints.get(routePoints.size()-1).longitude;
			//拾取終点和起点经纬度坐标并进行纠偏
			txDesLatLng = MapTranslateUtils.map_bd2hx(
					routePoints.get(routePoints.size()-1).latitude, routePoints.get(routePoints.size()-1).longitude);
			txNowLatLng = MapTranslateUtils.map_bd2hx(
					routePoints.get(0).latitude, routePoints.get(0).longitude);
		}
		// The label is matched by substring; this branch uses the unconverted coordinates.
		if (pkgName.contains("百度")) {
			Intent intent = new Intent();
			intent.setData(Uri.parse("baidumap://map/direction?origin=name:" + originName
					+ "|latlng:" + startPt + "&destination=name:" + destName
					+ "|latlng:" + endPt + "&mode=driving"));
			startActivity(intent);
		} else if (pkgName.contains("高德")) {
			// The two other apps are launched only when a route was given, since they need the
			// converted coordinates.
			if (txNowLatLng != null) {
				Intent intent = new Intent();
				intent.setData(Uri.parse("androidamap://route?sourceApplication=示例应用"
						+ "&slat=" + txNowLatLng[0] + "&slon=" + txNowLatLng[1] +"&sname=" + originName
						+ "&dlat=" + txDesLatLng[0] + "&dlon=" + txDesLatLng[1] + "&dname=" + destName
						+ "&dev=0" + "&m=0" + "&t=0"));
				startActivity(intent);
			}
		} else if (pkgName.contains("腾讯") && txNowLatLng != null) {
			Intent intent = new Intent();
			intent.setData(Uri.parse("qqmap://map/routeplan?type=drive"
					+ "&from=" + originName + "&fromcoord=" + txNowLatLng[0] + "," + txNowLatLng[1]
					+ "&to=" + destName + "&tocoord=" + txDesLatLng[0] + "," + txDesLatLng[1]
					+ "&referer=示例应用"));
			startActivity(intent);
		}
	}

}
