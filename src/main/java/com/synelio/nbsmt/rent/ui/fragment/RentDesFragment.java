/*
 * Shows a title bar and a fixed three-row list whose row positions decide what a tap opens: row 0
 * opens a web view of a bundled asset page, and rows 1 and 2 open the same description screen with
 * different content and phone extras. The back icon finishes the host activity, and views bound in
 * onCreateView are released in onDestroy.
 */
package com.synelio.nbsmt.rent.ui.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.ui.WebViewExitActivity;
import com.synelio.nbsmt.rent.ui.RentDescriptionActivity;

import java.util.ArrayList;

public class RentDesFragment extends Fragment implements AdapterView.OnItemClickListener {
	@BindView(R.id.tv_title_text)
	TextView titleText;
	@BindView(R.id.rent_des_list)
	ListView listView;
	@BindView(R.id.tv_right_title_text)
	TextView rightTitleView;
	private Unbinder unbinder;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing a null parent means the layout root's own layout params are not resolved against
		// the container.
		View view = inflater.inflate(R.layout.rent_des, null);
		// The Unbinder is kept so onDestroy can release the bound views.
		unbinder = ButterKnife.bind(this, view);
		initTitle();
		initList();
		return view;
	}

	private void initTitle() {
		titleText.setText("公共自行车");
		rightTitleView.setVisibility(View.GONE);
	}

	private void initList() {
		// The order of these rows sets positions 0 to 2, which onItemClick switches on, so
		// reordering them means changing that switch too.
		ArrayList<String> datas = new ArrayList<String>();
		datas.add("手机APP公共自行车租用服务须知");
		datas.add("宁波公共自行车服务热线");
		datas.add("宁波市民卡服务热线");
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_bike_des,
				R.id.des_textview, datas);
		listView.setAdapter(arrayAdapter);
		listView.setOnItemClickListener(this);
	}

	@OnClick({R.id.iv_back})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			getActivity().finish();
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = null;
		// A position outside 0 to 2 matches no case and starts nothing.
		switch (position) {
		case 0:
			intent = new Intent(getActivity(), WebViewExitActivity.class);
			intent.putExtra("title", "详情");
			intent.putExtra("url", "file:///android_asset/rent.html");
			startActivity(intent);
			break;
		case 1:
			intent = new Intent(getActivity(), RentDescriptionActivity.class);
			intent.putExtra("content", "    示例单车运营方，负责提供租还车帮助及租还车过程中相关问题的解释。");
			intent.putExtra("tel", "900001");
			startActivity(intent);
			break;
		case 2:
			intent = new Intent(getActivity(), RentDescriptionActivity.class);
			intent.putExtra("content", "    示例卡务运营方，负责手机APP使用功能、操作程序等的解释。");
			intent.putExtra("tel", "900002");
			startActivity(intent);
			break;
		}
	}
}
