/*
 * Shows the recharge records held by the hosting NFCTradeActivity in a list. onCreateView takes
 * the activity's record list and binds the list view, and onViewCreated attaches an adapter over
 * that list. onDestroyView releases the bindings, so the list view field can only be used between
 * view creation and view destruction.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.NFCTradeInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity.NFCTradeActivity;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.adpter.NFCRechargeRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists recharge records. It must be hosted by NFCTradeActivity.
 */
public class RechargeRecordFragment extends Fragment {

    @BindView(R.id.lv_consum_record)
    ListView lvRechargeRecord;
    private Context context;
    private List<NFCTradeInfo> records = new ArrayList<>();
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        NFCTradeActivity activity = (NFCTradeActivity) getActivity();
        // The field is pointed at the activity's own list object, not a copy, so the fragment and
        // the activity share one list.
        records = activity.rechargeRecord;
        View view = View.inflate(context, R.layout.fragment_recharge_record, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NFCRechargeRecordAdapter adapter = new NFCRechargeRecordAdapter(context, records);
        lvRechargeRecord.setAdapter(adapter);
        // A divider height of 0 removes the gap the list would otherwise draw between rows.
        lvRechargeRecord.setDividerHeight(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
