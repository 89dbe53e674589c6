/*
 * Shows public-bike stations on a Baidu map and in a list, and opens a station's detail or the
 * card-opening screen from server replies. RentRecordService and LocationHelper both post their
 * results to the one handler field as Message codes, so every query, location fix and error is
 * handled in handleMessage on the main thread. A station list query starts in three ways: from the
 * first location fix (code 31), from the end of a map drag, or from a keyword search. The
 * searching flag, the static current coordinates and viewDestroyed are shared between these paths
 * and the handler, and each path's behaviour depends on them.
 */
package com.synelio.nbsmt.rent.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.db.CacheHolder;
import com.synelio.nbsmt.base.map.LocationHelper;
import com.synelio.nbsmt.base.ui.MainApplication;
import com.synelio.repository.base.utils.LogUtil;
import com.fenvator.citylib.utils.customtoast.CustomToast;
import com.synelio.nbsmt.login.LoginActivity;
import com.synelio.nbsmt.rent.service.RentRecordService;
import com.synelio.nbsmt.rent.entity.CardInfo;
import com.synelio.nbsmt.rent.entity.Station;
import com.synelio.nbsmt.rent.entity.StationInfoQueryBean;
import com.synelio.nbsmt.rent.entity.StationShow;
import com.synelio.nbsmt.rent.ui.BikeMainActivity;
import com.synelio.nbsmt.rent.ui.RentBaseActivity;
import com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity.RentOpenActivity;
import com.synelio.nbsmt.rent.ui.RentStationActivity;
import com.synelio.nbsmt.rent.ui.adapter.BikeStationListAdapter;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.usercenter.ui.MyCollectionActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BikeFragment extends Fragment implements AdapterView.OnItemClickListener {

	@BindView(R.id.numTxt)
	ImageView numTxt;
	@BindView(R.id.idnumEdt)
	EditText searchEdt;
	@BindView(R.id.collectFolderBtn)
	ImageButton ibCollection;

	/**
	 * The user's last position, written only by the location case of the handler and sent as the
	 * user's position in every station query. Both read 0.0 until the first fix arrives.
	 */
	public static double currentLongitude;
	public static double currentLatitude;

	@BindView(R.id.nearbyLv)
	ListView nearbyLv;

	private UserSession user;

	private RentRecordService stationQueryService;

	private BaiduMap baiduMap;
	private MapView mapView;
	/**
	 * Stays true until the first location message that starts a station query. After that, later
	 * fixes no longer query or move the map to the user.
	 */
	public boolean firstLocate = true;
	private static final String TAG = "BikeFragment";

	/**
	 * The map centre that showCenterMarker draws. It is kept so the marker can be redrawn after
	 * the station overlays are cleared in the list result.
	 */
	private LatLng currentLatLng;
	/**
	 * Filled from the adapter on each list result. onItemClick and the detail reply both index it
	 * by list position, so it must match the rows currently shown.
	 */
	private ArrayList<StationShow> stationShowList;
	private TimerTask refreshTask;
	private Timer refreshTimer;
	private CacheHolder stationDb;
	private String rentStatus;
	private BikeMainActivity activity;
	/**
	 * Ten icons matched to stations by index. Only the first ten stations of a result get a map
	 * marker, even though more can appear in the list.
	 */
	private int[] markerIcons = { R.drawable.icon_marka, R.drawable.icon_markb,
			R.drawable.icon_markc, R.drawable.icon_markd, R.drawable.icon_marke,
			R.drawable.icon_markf, R.drawable.icon_markg, R.drawable.icon_markh,
			R.drawable.icon_marki, R.drawable.icon_markj };
	/**
	 * True while a keyword search is in flight. It blocks the drag-end query and the
	 * first-location query, so the map move after a search does not replace the search result with
	 * a centre query.
	 */
	private boolean searching = false;
	BitmapDescriptor locationIcon = null;
	/**
	 * Set in onDestroyView so late handler messages return before touching unbound views.
	 */
	private boolean viewDestroyed = false;

	@BindView(R.id.versionLay)
	AutoRelativeLayout versionLay;
	private Unbinder unbinder;

	/**
	 * Builds the session and a RentRecordService that reports back through handler. stationDb is
	 * created only when MainApplication.foregroundCount is 2, and the list result reads it only
	 * under the same condition.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (BikeMainActivity) getActivity();
		user = new UserSession(activity);
		rentStatus = user.getRentStatus();
		stationQueryService = new RentRecordService(activity, handler);
		if (MainApplication.foregroundCount == 2)
			stationDb = CacheHolder.getInstance(activity, user.getUsername());
		LogUtil.e("BikeFragment", "onCreate");
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup bact, Bundle arg2) {
		viewDestroyed = false;
		// Inflated with a null parent, so the layout's root layout params are not applied from a
		// container.
		View view = inflater.inflate(R.layout.bikefragment, null);
		unbinder = ButterKnife.bind(this, view);
		nearbyLv.setOnItemClickListener(this);
		// Handles only IME_ACTION_SEARCH and returns true just for it, so other editor actions
		// keep their default behaviour. An empty query shows a prompt instead of calling the
		// service.
		OnEditorActionListener onEditorActionListener = new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean flag = false;
				switch (actionId) {
				case EditorInfo.IME_ACTION_SEARCH:
					InputMethodManager imm = (InputMethodManager) searchEdt
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(activity.getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					String netLocation = searchEdt.getText().toString().trim();
					if (netLocation.isEmpty())
						activity.showResult("请输入搜索内容");
					else {
						// Formats with one to six fraction digits, for example 121.5 gives "121.5"
						// and 121.56091789 gives "121.560918". The search sends the user's
						// position both as the query centre and as the user position.
						DecimalFormat df = new DecimalFormat("###0.0#####");
						searching = true;
						stationQueryService.queryStationList(user.getUsername(),
								df.format(currentLongitude),
								df.format(currentLatitude), netLocation,
								df.format(currentLongitude),
								df.format(currentLatitude));
					}
					flag = true;
					break;

				default:
					break;
				}

				return flag;
			}
		};
		searchEdt.setOnEditorActionListener(onEditorActionListener);

		mapView = (MapView) view.findViewById(R.id.bmapView);
		
		mapView.showZoomControls(false);
		baiduMap = mapView.getMap();

		// A fixed start centre at zoom 18, used until a location fix or drag changes it.
		currentLatLng = new LatLng(Double.parseDouble("29.840646"),
				Double.parseDouble("121.560917"));
		MapStatus mMapStatus = new MapStatus.Builder().target(currentLatLng)
				.zoom(18).build();
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(mMapStatus);
		baiduMap.setMapStatus(mMapStatusUpdate);

		MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				mCurrentMode, true, locationIcon));

		baiduMap.setMyLocationEnabled(true);
		// The handler is registered before updates are requested so the first fix arrives as
		// message 31.
		LocationHelper.setMsgHandler(handler);
		LocationHelper.requestLocationUpdates();

		LogUtil.e("BikeFragment", "onCreateView");
		// Reads back the centre just set so the destination marker sits on it before any fix.
		currentLatLng = baiduMap.getMapStatus().target;
		showCenterMarker(currentLatLng);
		initMapStatusListener();
		return view;
	}

	/**
	 * 监听地图状态改变，拖动结束后按地图中心请求站点列表
	 */
	private void initMapStatusListener() {
		// After a drag or animation finishes, queries stations around the new map centre with an
		// empty keyword, passing the user's position separately. searching is reset on every
		// finish, so exactly one finish after a search, the one from the animation to the first
		// result, is skipped.
		baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

			@Override
			public void onMapStatusChangeStart(MapStatus arg0) {

			}

			@Override
			public void onMapStatusChangeFinish(MapStatus arg0) {
				LogUtil.e(TAG, "拖拽请求站点列表");
				if (!searching) {
					currentLatLng = baiduMap.getMapStatus().target;
					showCenterMarker(currentLatLng);
					DecimalFormat df = new DecimalFormat("###0.0#####");
					stationQueryService.queryStationList(user.getUsername(),
							df.format(currentLatLng.longitude),
							df.format(currentLatLng.latitude), "",
							df.format(currentLongitude),
							df.format(currentLatitude));
				}
				searching = false;
			}

			@Override
			public void onMapStatusChange(MapStatus mapStatus) {

			}

		});
	}

	/**
	 * Looks up the station code through stationShowList at the tapped position and passes that
	 * position along, so the detail reply in case 7 can find the same row again.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		StationInfoQueryBean stationInfoTest = new StationInfoQueryBean();
		stationInfoTest.setPhonenum(user.getUsername());
		stationInfoTest.setLocationCode(stationShowList.get(position)
				.getStationCode());
		stationQueryService.queryStationInfo(stationInfoTest, position);
		((RentBaseActivity) getActivity()).showProgressDialog("正在处理...");
	}

	/**
	 * Clears every overlay, station markers included, before adding the centre marker. A null
	 * point falls back to the fixed start coordinate.
	 */
	private void showCenterMarker(LatLng point) {

		LatLng llStart = null;
		if (point == null)
			llStart = new LatLng(29.840646, 121.560917);
		else
			llStart = point;
		OverlayOptions ooStart = new MarkerOptions().position(llStart).icon(
				BitmapDescriptorFactory.fromResource(R.drawable.destination));
		baiduMap.clear();
		baiduMap.addOverlay(ooStart);

	}

	@Override
	public void onStart() {
		super.onStart();
		user.getGreenAccountStatus();
		LogUtil.e("BikeFragment", "onStart");
	}

	/**
	 * Re-reads stationDb here because foregroundCount may have changed while the fragment was
	 * paused, for example after the login screen opened from the collection button.
	 */
	@Override
	public void onResume() {
		super.onResume();
		viewDestroyed = false;
		mapView.onResume();
		LogUtil.e("BikeFragment", "onResume");
		if (MainApplication.foregroundCount == 2)
			stationDb = CacheHolder.getInstance(activity, user.getUsername());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.e("BikeFragment", "onDestroy");
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.e("BikeFragment", "onPause");
		mapView.onPause();
	}

	/**
	 * viewDestroyed is set first so queued messages bail out. Location updates then stop, and
	 * nulling mapView makes the location case skip all map work.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		viewDestroyed = true;
		LogUtil.e("BikeFragment", "onDestroyView");
		LocationHelper.stopLocationUpdates();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		unbinder.unbind();
	}

	private void cancelTimers() {
		if (refreshTask != null) {
			refreshTask.cancel();
			refreshTask = null;
		}
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
	}

	/**
	 * The collection button sends the user to LoginActivity unless foregroundCount is 2. numTxt
	 * runs the same keyword search as the keyboard search action.
	 */
	@OnClick({ R.id.backBtn, R.id.collectFolderBtn, R.id.numTxt })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBtn:
			getActivity().finish();
			break;
		case R.id.collectFolderBtn:
			if (MainApplication.foregroundCount != 2) {
				CustomToast.makeText(activity, "请先登录", 5000).show();
				Intent intent2 = new Intent(activity, LoginActivity.class);
				startActivity(intent2);
				return;
			}

			Intent intent = new Intent(activity, MyCollectionActivity.class);
			intent.putExtra("type", 2);
			startActivity(intent);
			break;
		case R.id.numTxt:
			String netLocation = searchEdt.getText().toString().trim();
			if (netLocation.isEmpty())
				activity.showResult("请输入搜索内容");
			else {
				DecimalFormat df = new DecimalFormat("###0.0#####");
				searching = true;
				stationQueryService.queryStationList(user.getUsername(),
						df.format(currentLongitude),
						df.format(currentLatitude), netLocation,
						df.format(currentLongitude),
						df.format(currentLatitude));
			}
			break;

		}
	}

	/**
	 * Receives every result: 6 station list, 7 station detail, 17 card info, 21 service opened, 0
	 * failure with an error string in obj, 31 location fix.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			int what = msg.what;
			switch (what) {
			case 6: // 站点列表查询成功
				if (viewDestroyed)
					return;
				((RentBaseActivity) getActivity()).dismissProgressDialog();
				cancelTimers();
				// Holds only stations that stationDb reports as existing for this user, each
				// keeping its original index i. It stays empty when foregroundCount is not 2.
				ArrayList<StationShow> stationList_show = new ArrayList<StationShow>();
				ArrayList<Station> stationList = (ArrayList<Station>) msg.obj;
				// An empty result hides the list and ends any search, leaving the old markers on
				// the map.
				if (stationList.size() <= 0) {
					nearbyLv.setVisibility(View.GONE);
					searching = false;
					break;
				}
				if (user.isFirstBikeMap()) {
					activity.showResult("如要租车，请选择站点");
					user.setIsFirstBikeMap(false);
				}
				List<OverlayOptions> options = new ArrayList<OverlayOptions>();

				for (int i = 0; i < stationList.size(); i++) {
					if (viewDestroyed)
						return;
					if (i >= 26)
						return;
					if (MainApplication.foregroundCount == 2)
						if (stationDb.whetherExsist(stationList.get(i),
								user.getUsername())) {
							StationShow show = new StationShow(
									stationList.get(i));
							show.setIndex(i);
							stationList_show.add(show);
						}

					Station station = stationList.get(i);
					LatLng lat = new LatLng(Double.parseDouble(station
							.getLatitude()), Double.parseDouble(station
							.getLongitude()));

					if (i < markerIcons.length) {
						OverlayOptions option = new MarkerOptions().position(lat)
								.icon(BitmapDescriptorFactory
										.fromResource(markerIcons[i]));
						options.add(option);
					}
				}
				// The map is cleared and the centre marker redrawn before adding the new markers,
				// so markers from earlier queries do not stack up.
				baiduMap.clear();
				showCenterMarker(currentLatLng);
				baiduMap.addOverlays(options);
				// 处理相应的适配器。
				BikeStationListAdapter mAdapter = new BikeStationListAdapter(
						stationList, activity, stationList_show);
				if (nearbyLv != null) {
					nearbyLv.setAdapter(mAdapter);
					nearbyLv.setVisibility(View.VISIBLE);
					stationShowList = mAdapter.getSiteListShow();
				}
				// Only a keyword search moves the map, to the first returned station. The finish
				// of that animation is the one the drag listener skips.
				if (stationList.size() > 0 && searching) {
					MapStatus.Builder builder = new MapStatus.Builder();
					LatLng ll = new LatLng(Double.parseDouble(stationList.get(0)
							.getLatitude()), Double.parseDouble(stationList
							.get(0).getLongitude()));
					builder.target(ll);
					baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
				}

				break;
			case 0: // 请求失败
				searching = false;
				if (getActivity() == null)
					break;
				((RentBaseActivity) getActivity()).dismissProgressDialog();
				String errMsg = (String) msg.obj;
				activity.showResult(errMsg);
				break;
			// Opens RentOpenActivity with the card number and type taken from the reply.
			case 17:
				((RentBaseActivity) getActivity()).dismissProgressDialog();
				CardInfo cardInfo = (CardInfo) msg.obj;
				Intent activeIntent = new Intent();
				activeIntent.setClass(activity, RentOpenActivity.class);
				activeIntent.putExtra("cardNo", cardInfo.getCardNo());
				activeIntent.putExtra("cardType", cardInfo.getCardType());
				startActivity(activeIntent);
				break;
			case 21:
				((RentBaseActivity) getActivity()).dismissProgressDialog();
				// Stores the rent status the service reports after opening, so later screens read
				// the updated value from the session.
				user.setRentStatus("00");
				activity.showResult("自行车已开通");
				break;
			// The position echoed back from onItemClick selects the row, and its distance is
			// copied onto the detail before both are passed to RentStationActivity.
			case 7: // 站点详情查询成功
				Station stationBean = (Station) msg.obj;
				((RentBaseActivity) getActivity()).dismissProgressDialog();
				int position = stationBean.getPosition();
				stationBean.setDistance(stationShowList.get(position)
						.getDistance());
				Intent intent = new Intent();
				intent.setClass(activity, RentStationActivity.class);
				intent.putExtra("size", stationBean.getList().size());
				intent.putParcelableArrayListExtra("list", stationBean.getList());
				intent.putExtra("stationinfo", (Parcelable) stationShowList.get(position));
				startActivity(intent);
				break;
			case 31: // 定位结果
				BDLocation location = (BDLocation) msg.obj;
				if (location != null && mapView != null) {
					LatLng ll = null;
					// A fix is used only when its city equals the literal "宁波市". Otherwise a fixed
					// coordinate replaces the current position and no my-location dot is set.
					if("宁波市".equals(location.getCity())){
						ll = new LatLng(location.getLatitude(), location.getLongitude());
						MyLocationData locData = new MyLocationData.Builder()
								.accuracy(location.getRadius())
						// 此处设置开发者获取到的方向信息，顺时针0-360
								.direction(100).latitude(location.getLatitude())
								.longitude(location.getLongitude()).build();
		
						baiduMap.setMyLocationData(locData);
						currentLongitude = location.getLongitude();
						currentLatitude = location.getLatitude();
					}else{
						ll = new LatLng(29.87572,121.560335);
						currentLatitude = 29.87572;
						currentLongitude = 121.560335;
					}
					MapStatus.Builder builder = new MapStatus.Builder();
					// Only the first fix, and only when no search is pending, queries stations and
					// targets the map at zoom 18. Later fixes animate with an empty builder.
					if (firstLocate && !searching) {
						LogUtil.e(TAG, "定位后请求站点列表");
						DecimalFormat df = new DecimalFormat("###0.0#####");
						searching = false;
						((RentBaseActivity) getActivity()).showProgressDialog("正在处理...");
						stationQueryService.queryStationList(
								user.getUsername(),
								df.format(currentLongitude),
								df.format(currentLatitude), "",
								df.format(currentLongitude),
								df.format(currentLatitude));
						builder.target(ll);
						firstLocate = false;
						builder.zoom(18.0f);
					}
					baiduMap.animateMapStatus(MapStatusUpdateFactory
							.newMapStatus(builder.build()));
				}

			default:
				break;
			}
		};
	};

}
