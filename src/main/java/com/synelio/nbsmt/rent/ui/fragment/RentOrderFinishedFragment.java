/*
 * Shows the user's rental records in a list that loads more rows when pulled up from the bottom.
 * Each pull-up asks RentRecordService for page pageNo using the session username. The service
 * replies through the handler: what 13 carries a list of records and what 0 carries an error text.
 * A non-empty reply advances pageNo and appends only records with status "01" to rentRecords, the
 * list the adapter displays. Tapping a row opens OrderInfoActivity with that record.
 */
package com.synelio.nbsmt.rent.ui.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.synelio.nbsmt.R;
import com.fenvator.citylib.utils.customtoast.CustomToast;
import com.synelio.nbsmt.rent.service.RentRecordService;
import com.synelio.nbsmt.rent.entity.RentRecord;
import com.synelio.nbsmt.rent.ui.BikeMainActivity;
import com.synelio.nbsmt.rent.ui.OrderInfoActivity;
import com.synelio.nbsmt.rent.ui.adapter.RentRecordAdapter;
import com.synelio.nbsmt.usercenter.session.UserSession;

import java.util.ArrayList;

public class RentOrderFinishedFragment extends Fragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.rentRecordLv)
    PullToRefreshListView rentRecordLv;
    private Unbinder unbinder;
    /**
     * Starts empty and may be replaced before onCreateView hands it to the adapter. Case 13
     * appends to this same list, so notifyDataSetChanged shows the new rows.
     */
    public ArrayList<RentRecord> rentRecords = new ArrayList<>();
    private RentRecordService recordService;
    RentRecordAdapter adapter;
    private UserSession userInfo;
    /**
     * The first pull-up asks for page "2". Any non-empty reply moves pageNo to 3, even if none of
     * its records have status "01". An empty reply leaves pageNo unchanged, so the next pull asks
     * for the same page again.
     */
    public int pageNo = 2;
    private BikeMainActivity activity;

    /**
     * This no-argument Handler runs its messages on the looper of the thread that builds the
     * fragment, so list and adapter updates happen there.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 13: {
                    if (rentRecordLv != null) {
                        // The list is null-checked because ButterKnife's unbind clears bound
                        // views, and a reply may arrive after onDestroyView.
                        rentRecordLv.onRefreshComplete();
                    }
                    ArrayList<RentRecord> recordList_fin = (ArrayList<RentRecord>) msg.obj;
                    // An empty page only shows a toast for 5000 and stops the pull indicator,
                    // without touching pageNo or the list.
                    if (recordList_fin.size() == 0) {
                        CustomToast.makeText(activity, "已无更多数据。", 5000).show();
                    } else {
                        pageNo++;
                        for (int i = 0; i < recordList_fin.size(); i++) {
                            if (recordList_fin.get(i).getRentStatus().equals("01")) {
                                rentRecords.add(recordList_fin.get(i));
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }


                case 0: {
                    if (rentRecordLv != null) {
                        rentRecordLv.onRefreshComplete();
                    }
                    String errMsg = (String) msg.obj;
                    // On an error reply the page counter stays where it was, so pulling again
                    // retries the same page.
                    activity.showResult(errMsg);
                    break;
                }

                default:
                    break;
            }
        }
    };

    public RentOrderFinishedFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.finishedrent, null);
        unbinder = ButterKnife.bind(this, view);
        // The host activity must be a BikeMainActivity, or this cast throws ClassCastException.
        activity = (BikeMainActivity) getActivity();
        adapter = new RentRecordAdapter(activity, rentRecords);
        rentRecordLv.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The service is given the handler, so it is the only path by which query results come
        // back to this fragment.
        recordService = new RentRecordService(activity, handler);
        userInfo = new UserSession(activity);
        rentRecordLv.setOnItemClickListener(this);
        // Only pulling from the end is enabled, so the empty pull-down callback below never loads
        // anything.
        rentRecordLv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        rentRecordLv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        rentRecordLv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        rentRecordLv.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        rentRecordLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // The page number is sent as a string built from pageNo.
                recordService.rentRecordQuery(userInfo.getUsername(), "" + pageNo);
            }

        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The code treats list positions as one ahead of rentRecords indices, so row position 1
        // maps to rentRecords.get(0).
        RentRecord rentRecord = rentRecords.get(position - 1);
        Intent intent = new Intent(activity, OrderInfoActivity.class);
        // Passing the record as an extra needs RentRecord to be Serializable or Parcelable.
        intent.putExtra("record", rentRecord);
        startActivity(intent);
    }
}
