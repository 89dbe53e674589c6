package com.synelio.nbsmt.core.businessmodules.basebusiness.publicinterfaces;

import android.view.View;

/**
 * Click callback shared by the list adapters.
 */
public interface UniformItemClickListener {

    /**
     * @param position position of the item in the list
     * @param view     the clicked view, or null
     * @param data     extra data of the click, or null
     */
    void onItemClick(int position, View view, Object data);
}
