/*
 * Hosts two child list fragments, one for unfinished and one for finished rental records, in a
 * single container and switches between them with two tabs. Each onStart asks RentRecordService
 * for records, and the service replies through the handler. The handler sorts the records by
 * status into two lists shared by reference with the children, then selects the unfinished tab if
 * it has entries and the finished tab otherwise. The finished tab is disabled while a query is
 * pending and re-enabled on either reply code.
 */
package com.synelio.nbsmt.rent.ui.fragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.utils.LogUtil;
import com.synelio.nbsmt.rent.service.RentRecordService;
import com.synelio.nbsmt.rent.entity.RentRecord;
import com.synelio.nbsmt.rent.ui.RentBaseActivity;
import com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity.RentManagerMoreActivity;
import com.synelio.nbsmt.rent.ui.RentPayActivity;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class RentManagerFragment extends Fragment {
	@BindView(R.id.ar_finished)
	public AutoRelativeLayout    arFinished;
	@BindView(R.id.tv_title_text)
	TextView                     tvTitleText;
	@BindView(R.id.tv_right_title_text)
	TextView                     tvRightTitleText;
	@BindView(R.id.tv_unfinished)
	TextView                     tvUnfinished;
	@BindView(R.id.view_unfinished)
	View                         viewUnfinished;
	@BindView(R.id.ar_unfinished)
	AutoRelativeLayout           arUnfinished;
	@BindView(R.id.tv_finished)
	TextView                     tvFinished;
	@BindView(R.id.view_finished)
	View                         viewFinished;
	@BindView(R.id.fl_rent_task_container)
	FrameLayout                  flRentTaskContainer;
	private Unbinder unbinder;
	public int                   tabState        = 1;
	private RentRecordService          rentRecordService;
	private UserSession         userAccount;
	/**
	 * Each child is created once per instance and reused, so every tab switch re-attaches the same
	 * object with its fields intact.
	 */
	private RentOrderUnFinishFragment unfinishedFragment = new RentOrderUnFinishFragment();
	private RentOrderFinishedFragment finishedFragment   = new RentOrderFinishedFragment();
	/**
	 * The children hold these same list objects, so clearing and refilling them here changes what
	 * the children show without a new assignment.
	 */
	private ArrayList<RentRecord>            unfinishedList  = new ArrayList<>(2);                                   //未完成订单
	private ArrayList<RentRecord>            finishedList    = new ArrayList<>(10);                                  //已完成订单
	/**
	 * Set in onDestroy so showFragment starts no transaction after that point.
	 */
	private boolean                     destroyed       = false;
	/**
	 * Static, so its value is shared by every instance; showFragment hands over the unfinished
	 * list only while it is 1.
	 */
	public static int                    listType = 1;
	/**
	 * The no-argument Handler binds to the looper of the thread that creates the fragment, so
	 * replies are handled there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Once the view is gone, the bound fields cannot be used, so the reply is dropped
			// after the dialog is hidden.
			if (getView() == null) {
				if (getActivity() != null) {
					((RentBaseActivity)getActivity()).dismissProgressDialog();
				}
				return;
			}
			switch (msg.what) {
				case 13://租车记录查询结果
					((RentBaseActivity)getActivity()).dismissProgressDialog();
					finishedList.clear();
					// The finished list starts again from page one, so its next page is 2.
					finishedFragment.pageNo = 2;
					unfinishedList.clear();
					tabState = 2;
					ArrayList<RentRecord> orders = (ArrayList<RentRecord>)msg.obj;
					// On an empty reply, both lists stay cleared and no tab is switched, and only
					// the finished adapter is told to refresh.
					if(orders.size() == 0){
						notifyFinishedList();
						arFinished.setEnabled(true);
						break;
					}
					for(int i = 0;i < orders.size();i++) {
						// For statuses "01", "00" and "05", the first record goes to finished, the
						// second to unfinished, and the third to neither list.
						if(orders.get(i).getRentStatus().equals("01")){//完成订单
							finishedList.add(orders.get(i));
						}else if(orders.get(i).getRentStatus().equals("00")||orders.get(i).getRentStatus().equals("02")||orders.get(i).getRentStatus().equals("03")){
							unfinishedList.add(orders.get(i));
						}
						listType = 1;
					}
					notifyFinishedList();
					// The unfinished tab wins whenever at least one unfinished record exists, even
					// if finished records also came back.
					if(unfinishedList.size() > 0){
						resetTabs();
						tvUnfinished.setTextColor(getResources().getColor(R.color.app_topbar_color));
						viewUnfinished.setVisibility(View.VISIBLE);
						showFragment(unfinishedFragment, null, false);
					}else{
						resetTabs();
						tvFinished.setTextColor(getResources().getColor(R.color.app_topbar_color));
						viewFinished.setVisibility(View.VISIBLE);
						showFragment(finishedFragment, null, false);
					}
					arFinished.setEnabled(true);
					break;
				case 0://请求失败
					((RentBaseActivity)getActivity()).dismissProgressDialog();
					arFinished.setEnabled(true);
					// On this reply code, msg.obj is expected to be a String, which the activity
					// then displays.
					String data = (String) msg.obj;
					((RentBaseActivity)getActivity()).showResult(data);
					break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rentRecordService = new RentRecordService(getActivity(),handler);
		userAccount = new UserSession(getActivity());
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bike_rent_manager, null);
		unbinder = ButterKnife.bind(this, view);
		initView();
		return view;
	}

	private void initView() {
		tvTitleText.setText("公共自行车");
		tvRightTitleText.setText("服务");

		resetTabs();
		tvUnfinished.setTextColor(getResources().getColor(R.color.app_topbar_color));
		viewUnfinished.setVisibility(View.VISIBLE);
	}

	/**
	 * Greys both tab labels and hides both indicators while keeping their layout space, and
	 * callers then highlight one tab.
	 */
	private void resetTabs() {
		tvUnfinished.setTextColor(getResources().getColor(R.color.gray_text));
		viewUnfinished.setVisibility(View.INVISIBLE);
		tvFinished.setTextColor(getResources().getColor(R.color.gray_text));
		viewFinished.setVisibility(View.INVISIBLE);
	}

	@OnClick({R.id.iv_back, R.id.ar_unfinished, R.id.ar_finished, R.id.tv_right_title_text})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				getActivity().finish();
				break;
			case R.id.ar_unfinished:
				resetTabs();
				tvUnfinished.setTextColor(getResources().getColor(R.color.app_topbar_color));
				viewUnfinished.setVisibility(View.VISIBLE);
				// Resetting listType lets showFragment hand the shared unfinished list to the
				// child.
				listType = 1;
				showFragment(unfinishedFragment, null, false);
				break;
			case R.id.ar_finished:
				resetTabs();
				tvFinished.setTextColor(getResources().getColor(R.color.app_topbar_color));
				viewFinished.setVisibility(View.VISIBLE);
				listType = 1;
				showFragment(finishedFragment, null, false);
				break;
			case R.id.tv_right_title_text:
				Intent intent = new Intent(getActivity(), RentManagerMoreActivity.class);
				startActivity(intent);
				break;
		}
	}

	/**
	 * Tells the finished list's adapter that the shared list was refilled, as its list view, when
	 * shown, checks the count at its next layout.
	 */
	private void notifyFinishedList() {
		if (finishedFragment.adapter != null) {
			finishedFragment.adapter.notifyDataSetChanged();
		}
	}

	private void showFragment(Fragment f, String tag, boolean addToBackStack) {
		if (!destroyed) {
			final FragmentTransaction ft = getFragmentManager().beginTransaction();
			// The list is assigned before replace so the child already holds it when its view is
			// created.
			if (f instanceof RentOrderFinishedFragment) {
				((RentOrderFinishedFragment) f).rentRecords = finishedList;
			} else if (f instanceof RentOrderUnFinishFragment) {
				if (listType == 1) {
					((RentOrderUnFinishFragment) f).rentRecords = unfinishedList;
					// The child's updateUnfinished is called only when the shared unfinished list
					// is empty.
					if (unfinishedList.size() == 0) {
								((RentOrderUnFinishFragment)f).updateUnfinished();
					}
				}
			}

			// Replace removes whichever child currently sits in the container, and every shown
			// call passes a null tag and no back-stack entry.
			ft.replace(R.id.fl_rent_task_container, f, tag);
			if (addToBackStack) {
				ft.addToBackStack(null);
			}

			if (!destroyed) {
				// Unlike commit(), this does not throw after the host has saved its state, but the
				// transaction may then be lost on restore.
				ft.commitAllowingStateLoss();
			}
		}
	}

	public void cleanUnfinishList() {
		unfinishedList.clear();
	}

	public void rentRecordQuery() {
		((RentBaseActivity) getActivity()).showProgressDialog("正在处理...");
		rentRecordService.rentRecordQuery(userAccount.getUsername(), "1");
		// The tab stays disabled until the handler receives reply code 13 or 0.
		arFinished.setEnabled(false);
	}

	@Override
	public void onStart() {
		LogUtil.e("RentManagerFragment", "onStart");
		super.onStart();
		// The query runs on every onStart, so returning to this screen reloads both lists.
		rentRecordQuery();
	}

	@Override
	public void onResume() {
		LogUtil.e("RentManagerFragment", "onResume");
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}


	/**
	 * The caller's list is cleared and becomes the shared unfinished list, so the handler's later
	 * refill also changes the caller's list.
	 */
	public void modifyList(ArrayList<RentRecord> unfinishedOrders) {
		unfinishedOrders.clear();
		unfinishedList = unfinishedOrders;
		recordListCheck();
	}

	public void startPayActivity() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), RentPayActivity.class);
		// The unfinished records travel as a parcelable extra, and the result comes back under
		// request code 209.
		intent.putParcelableArrayListExtra("bean", unfinishedList);
		startActivityForResult(intent, 209);
	}

	public void recordListCheck() {
		// This runs the same query as rentRecordQuery, but disables the tab before the dialog is
		// shown.
		arFinished.setEnabled(false);
		((RentBaseActivity) getActivity()).showProgressDialog("正在处理...");
		rentRecordService.rentRecordQuery(userAccount.getUsername(), "1");
	}
}
