/*
 * Shows the consumption records held by the hosting trade activity in a list. onCreateView takes
 * the shared record list and binds the views, onViewCreated attaches an adapter over that list,
 * and onDestroyView releases the bindings.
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
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.adpter.NFCConsumRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConsumRecordFragment extends Fragment {

    @BindView(R.id.lv_consum_record)
    ListView lvConsumRecord;

    private Context context;
    /**
     * The empty initial list is only a placeholder until onCreateView swaps in the activity's
     * list.
     */
    private List<NFCTradeInfo> records=new ArrayList<>();
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context=getContext();

        // Must be hosted by NFCTradeActivity or this cast throws; records then refers to the
        // activity's own list rather than a copy.
        NFCTradeActivity activity=(NFCTradeActivity)getActivity();
        records=activity.conSumRecord;

        View view=View.inflate(context, R.layout.fragment_consum_record,null);
        // Binding must happen here, before onViewCreated, which uses lvConsumRecord.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter wraps the same list object the activity owns.
        NFCConsumRecordAdapter adapter=new NFCConsumRecordAdapter(context, records);
        lvConsumRecord.setAdapter(adapter);
        lvConsumRecord.setDividerHeight(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references once the view is destroyed.
        unbinder.unbind();
    }
}
