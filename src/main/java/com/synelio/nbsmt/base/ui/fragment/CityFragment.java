/*
 * City services screen: a weather card, a located district title, and groups of service columns.
 * Weather for the default city is requested at once, then requested again for the district from
 * the first location fix, or for a district chosen in the picker. Columns are drawn first from the
 * local database cache. A server request always follows: it replaces the cache, and its data is
 * drawn only when the cache was empty. onDestroy cancels requests tagged with this fragment, stops
 * location updates, detaches the handler and unbinds the views.
 */
package com.synelio.nbsmt.base.ui.fragment;

import android.content.Context;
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
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.ColumnDto;
import com.synelio.nbsmt.base.entity.ColumnResultDto;
import com.synelio.nbsmt.base.entity.WeatherDto;
import com.synelio.nbsmt.base.entity.WeatherResultDto;
import com.synelio.nbsmt.base.map.LocationHelper;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.adapter.ColumnAdapter;
import com.synelio.nbsmt.base.ui.adapter.ColumnAdapter2;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.nbsmt.base.ui.widget.CustomGridLayoutManager;
import com.synelio.nbsmt.base.utils.db.AppDataManager;
import com.synelio.nbsmt.base.utils.db.ColumnOperator;
import com.synelio.nbsmt.setting.view.DatePickerDialog2;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.builder.PostFormBuilder;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 城市服务界面
 */
public class CityFragment extends BaseFragment {

	/**
	 * Bound by ButterKnife in onCreateView and released by unbinder in onDestroy.
	 */
	@BindView(R.id.city_column_parent)
	LinearLayout parent;

	@BindView(R.id.weather_icon)
	ImageView weatherIcon;

	@BindView(R.id.weather_text)
	TextView weatherText;

	@BindView(R.id.weather_temp)
	TextView temperature;

	@BindView(R.id.weather_pm25)
	TextView weatherPm25;
	@BindView(R.id.app_city_title_textview)
	TextView titleView;
	private Unbinder unbinder;

	private View rootView;
	private Context context;
	/**
	 * Children of the first folder, shown as the horizontal hot row.
	 */
	private List<ColumnDto> hotColumns;
	/**
	 * Last located district; stays null until a fix arrives.
	 */
	public String district = null;
	private ColumnOperator columnOperator = AppDataManager.getInstance().getCityColumnOperator();
	/**
	 * Holds the cached folders read in initView; loadColumns later uses its size to decide whether
	 * to render network data.
	 */
	private List<ColumnDto> parentColumns = new ArrayList<>();
	private DatePickerDialog2 datePicker;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_city, null);
		context = getActivity();
		unbinder = ButterKnife.bind(this, rootView);
		initView();
		return rootView;
	}

	public void initView() {
		// Placeholder title until a location fix arrives; the failure path sets the same text.
		titleView.setText("定位失败，请选择");
		// Weather is requested for the default city before any fix, so the card fills even if
		// location fails.
		getWeatherData("宁波");
		// The handler is registered before updates are requested, so location results are
		// delivered to locationHandler.
		LocationHelper.setMsgHandler(locationHandler);
		LocationHelper.requestLocationUpdates();
		parentColumns = columnOperator.getParentDate();
		// Each cached parent gets its children attached by folder id, giving renderColumns the
		// same shape as the server result.
		for (ColumnDto obj : parentColumns) {
			List<ColumnDto> childrenList = columnOperator.getDate(obj.getFolderId());
			obj.setChildren(childrenList);
		}
		// Renders only a non-empty cache, because renderColumns reads index 0.
		if (parentColumns.size() > 0) {
			renderColumns(parentColumns);
		}
		// Always fetched, so the cache is refreshed even when cached data was drawn.
		loadColumns();
		initDatePicker();
	}

	/**
	 * Requests folders for folder code "APP_2"; the request is tagged with this fragment so
	 * onDestroy can cancel it.
	 */
	private void loadColumns() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("folderCode", "APP_2");
		((PostFormBuilder) OkHttpUtils.post()
				.url(ApiConfig.BASE_URL + "api/column/find/queryFoldersForApp.json")
				.tag(this))
				.params(params)
				.build()
				.execute(new GenericsCallback<ColumnResultDto>(new ResponseParser()) {

					@Override
					public void onError(Call call, Exception e, int id) {
						// The fragment may already be detached when the failure arrives; the cast
						// assumes the host is a BaseActivity.
						if (getActivity() != null) {
							((BaseActivity) getActivity()).showResult(getString(R.string.no_network_message2));
						}
					}

					@Override
					public void onResponse(ColumnResultDto response, int id) {
						// An unsuccessful or empty result leaves the cache untouched.
						if (response.isSuccess() && response.getResult().size() > 0) {
							// 数据库缓存所有数据
							List<ColumnDto> result = response.getResult();
							// Both tables are cleared before saving, so the cache then holds only
							// this response: each parent row followed by its children.
							columnOperator.deleteParentAllData();
							columnOperator.deleteAllData();
							for (ColumnDto obj : result) {
								columnOperator.saveParent(obj);
								for (ColumnDto dto : obj.getChildren()) {
									columnOperator.save(dto);
								}
							}
							// 无缓存数据时才用网络数据渲染
							if(parentColumns.size()<=0){
								// Skipped when cached columns were drawn, because renderColumns
								// appends views and would duplicate them; fresh data then appears
								// the next time initView runs.
								renderColumns(result);
							}
						}
					}
				});
	}

	/**
	 * Precondition: a non-empty list. Index 0 becomes a horizontal hot row using ColumnAdapter2.
	 * Every later folder becomes a titled 2-column grid holding at most four children, with a
	 * button that toggles the rest in and out. Views are appended to parent, so each call adds
	 * another full set.
	 */
	private void renderColumns(List<ColumnDto> result) {
		// 索引为0的栏目作为热门栏目横向展示
		final int length = result.size();
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		hotColumns = result.get(0).getChildren();
		ColumnAdapter2 hotcolumnAdapter = new ColumnAdapter2(context, hotColumns);
		View hotView = inflater.inflate(R.layout.layout_city_hot_column, null);
		final RecyclerView hotRecyclerView = (RecyclerView) hotView.findViewById(R.id.city_hot_column_recyclerview);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		hotRecyclerView.setLayoutManager(linearLayoutManager);
		hotRecyclerView.setAdapter(hotcolumnAdapter);
		hotcolumnAdapter.setmOnItemClickListener(new ColumnAdapter2.ItemClickListener() {
			@Override
			public void onItemClick(View view, int Position) {
				// The clicked item view's tag holds the ColumnDto to open.
				ColumnDto dto = (ColumnDto) view.getTag();
				columnClick(dto);
			}
		});
		parent.addView(hotView);
		for (int i = 1; i < length; i++) {
			View itemView = inflater.inflate(R.layout.layout_list_column, null);
			final List<ColumnDto> children = result.get(i).getChildren();
			TextView title = (TextView) itemView.findViewById(R.id.title_folder_name);
			final TextView morebtn = (TextView) itemView.findViewById(R.id.more_column_btn);
			RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.column_detail_recyclerview);
			title.setText(result.get(i).getFolderName());
			// The tag holds the state: true means collapsed, false means expanded.
			morebtn.setTag(true);// true 表示收起,false表示展示更多
			int clength = children.size();
			List<ColumnDto> datalist;
			// Example: 3 children give subList(0, 3); 7 children give subList(0, 4). The adapter
			// starts with this sublist view of children.
			if (clength < 4) {
				datalist = children.subList(0, clength);
			} else {
				datalist = children.subList(0, 4);
			}
			final ColumnAdapter adapter = new ColumnAdapter(context, datalist);
			CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(context, 2);
			// Scrolling is disabled on the grid.
			gridLayoutManager.setScrollEnabled(false);
			recyclerView.setLayoutManager(gridLayoutManager);
			recyclerView.setAdapter(adapter);
			adapter.setmOnItemClickListener(new ColumnAdapter.ItemClickListener() {
				@Override
				public void onItemClick(View view, int Position) {
					ColumnDto dto = (ColumnDto) view.getTag();
					columnClick(dto);
				}
			});
			// Keeps the initial sublist so collapsing passes the same list the adapter started
			// with.
			final List<ColumnDto> list = datalist;
			morebtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					boolean expandStatus = (boolean) v.getTag();
					// With 7 children, expanding calls inserted(children, 4, 7) and collapsing
					// calls rangeRemoved(list, 4, 6). With four or fewer children, only the label
					// and tag flip.
					if (expandStatus) {
						int length = children.size();
						if (length > 4) {
							adapter.inserted(children, 4, length);
						}
						v.setTag(false);
						morebtn.setText("收起");
					} else {
						int length = children.size();
						if (length > 4) {
							adapter.rangeRemoved(list, 4, length - 1);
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
	 * Posts the city name as "cityName", tagged with this fragment. onError is empty, so on
	 * failure the card keeps its previous contents.
	 */
	public void getWeatherData(String city) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("cityName", city);
		((PostFormBuilder) OkHttpUtils.post()
				.url(ApiConfig.BASE_URL + "weather.json")
				.tag(this))
				.params(params)
				.build()
				.execute(new GenericsCallback<WeatherResultDto>(new ResponseParser()) {

					@Override
					public void onError(Call call, Exception e, int id) {
					}

					@Override
					public void onResponse(WeatherResultDto response, int id) {
						if (response.isSuccess()) {
							WeatherDto weather = response.getResult();
							int coin = weather.getWeatherCoin();
							// Icon choice by code: 1, 2 and 3 map to icons 1–3; 5–19 map to icon4
							// (e.g. 12); 20–28 map to icon5; anything else, including 4 and 0,
							// maps to icon6.
							if (coin == 1) {
								weatherIcon.setBackgroundResource(R.drawable.weather_icon1);
							} else if (coin == 2) {
								weatherIcon.setBackgroundResource(R.drawable.weather_icon2);
							} else if (coin == 3) {
								weatherIcon.setBackgroundResource(R.drawable.weather_icon3);
							} else if (coin >= 5 && coin <= 19) {
								weatherIcon.setBackgroundResource(R.drawable.weather_icon4);
							} else if (coin >= 20 && coin <= 28) {
								weatherIcon.setBackgroundResource(R.drawable.weather_icon5);
							} else {
								weatherIcon.setBackgroundResource(R.drawable.weather_icon6);
							}
							weatherText.setText(weather.getWeather());
							// Example: low 5 and high 12 give "5°C~12°C".
							String temp =  weather.getLowtemperature()+ "°C~" + weather.getHightTemperature() + "°C";
							temperature.setText(temp);
							weatherPm25.setText(weather.getPm25());
						}
					}
				});
	}

	/**
	 * Message 31 carries a BDLocation in obj and leads to the district-based weather request;
	 * message 8 restores the prompt title and the default city weather.
	 */
	Handler locationHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 31:

					BDLocation location = (BDLocation) msg.obj;
					district = location.getAddress().district;
					// One district name is replaced by another before it is shown or used in the
					// weather query.
					if ("江东区".equals(district)){
						district = "鄞州区";
					}
					titleView.setText(district);
					// Weather is requested only for a non-null district, prefixed with the city
					// name.
					if(district!=null){
						getWeatherData("宁波"+district);
					}
					// Updates stop after the first successful fix. The code 8 path leaves them
					// running until onDestroy.
					LocationHelper.stopLocationUpdates();
					break;
				case 8:


					titleView.setText("定位失败，请选择");
					getWeatherData("宁波");
					break;

				default:
					break;
			}
		}

	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// super.onDestroy runs first. Then pending tagged requests are cancelled before unbinding,
		// so their callbacks stop reaching views. Clearing the handler keeps late location
		// messages from arriving here.
		OkHttpUtils.getInstance().cancelTag(this);
		LocationHelper.stopLocationUpdates();
		LocationHelper.setMsgHandler(null);
		unbinder.unbind();
	}

	private void initDatePicker() {
		// Fixed list of ten districts offered in the picker.
		ArrayList<String> whellList = new ArrayList<>();
		whellList.add("海曙区");
		whellList.add("江北区");
		whellList.add("北仑区");
		whellList.add("镇海区");
		whellList.add("鄞州区");
		whellList.add("奉化区");
		whellList.add("余姚市");
		whellList.add("慈溪市");
		whellList.add("象山县");
		whellList.add("宁海县");
		// The picker is tied to titleView; a non-null selection reloads weather for the city name
		// plus that district, and null is ignored.
		datePicker = new DatePickerDialog2(getActivity(), titleView,whellList, null, new DatePickerDialog2.DataSelectListener() {
			@Override
			public void getTvData(String data) {
				if (data!=null){
					getWeatherData("宁波"+data.toString());
				}
			}
		});
	}

	@OnClick({ R.id.app_city_title_textview })
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.app_city_title_textview:
				// datePicker is built in initView, so it exists whenever the bound title view can
				// be clicked.
				datePicker.createDatePopupDialog();
				break;
		}
	}
}
