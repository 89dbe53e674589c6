/*
 * Inflates the same fragment_enable_app layout as EnableAppFragment but adds nothing to it after
 * binding.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.pagebase.fragment.NBSMTPageBaseFragment;

public class NFCAppFragment extends NBSMTPageBaseFragment {
    @Override
    protected ViewGroup onInitContentView(LayoutInflater inflater, ViewGroup pageContentContainer, Bundle savedInstanceState) {
        return inflateViewGroup(inflater, R.layout.fragment_enable_app);
    }

    @Override
    protected void onFinishBindView() {

    }
}
